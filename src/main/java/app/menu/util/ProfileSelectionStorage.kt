/*
 * Stores the selected profile filters as one string key in the default shared preferences.
 * saveFilters writes that key. selectedFiltersLiveData turns each string emitted by the observed
 * preference into a SelectedProfileFilters, while selectedFilters holds only the value read at
 * construction.
 */
package app.menu.util

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.preference.PreferenceManager
import app.util.SharedPrefsKt.observeString
import app.util.SharedPrefsKt.putString
import menu.SelectedProfileFilters

class ProfileSelectionStorage(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val selectedFilterKeyLiveData =
        observeString(preferences, KEY_SELECTED_FILTERS, "")

    /**
     * For each emitted key string, switchMap swaps in a new liveData block that emits one parsed
     * filter object.
     */
    val selectedFiltersLiveData: LiveData<SelectedProfileFilters> = selectedFilterKeyLiveData.switchMap {
        liveData {
            emit(SelectedProfileFilters(it))
        }
    }

    // Snapshot of the stored filters taken when the storage is created
    val selectedFilters = SelectedProfileFilters(
        preferences.getString(
            KEY_SELECTED_FILTERS,
            ""
        )
    )

    fun saveFilters(filters: SelectedProfileFilters) =
        putString(preferences, KEY_SELECTED_FILTERS, filters.filterKey)

    companion object {
        private const val KEY_SELECTED_FILTERS = "selected_filters"
    }
}
