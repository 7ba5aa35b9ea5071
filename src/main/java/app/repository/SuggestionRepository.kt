/*
 * Narrows stored suggestions to those that apply to the user now and lie near a given point, and
 * passes seen-state updates to the DAO. Both calls run on Dispatchers.IO. The DAO is built once
 * from the application and kept for the repository's lifetime.
 */
package app.repository

import android.app.Application
import android.location.Location
import app.favourites.SuggestionLocationKt
import app.suggestion.SuggestionDao
import app.util.UserLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.zenteto.data_and_sync.entity.Suggestion

class SuggestionRepository(val application: Application) {
    private val suggestionDao = SuggestionDao(application)

    suspend fun getActiveSuggestions(startingLocation: Location?): List<Suggestion> {
        return withContext(Dispatchers.IO) {
            val availableSuggestions = ArrayList<Suggestion>()
            // A null starting location skips the DAO query, so the result is an empty list.
            startingLocation?.let { location ->
                val suggestions = suggestionDao.getActiveSuggestions()
                suggestions.forEach {
                    // UserLocation is read again for each suggestion. A suggestion is kept only if
                    // it is active, its point is within its radius of the starting location, and
                    // it is enabled. For example, a radius of 500 keeps a distance of 480 but
                    // drops 520.
                    if (it.isActiveFor(UserLocation.get(application))) {
                        if (SuggestionLocationKt.toLocation(it).distanceTo(location) <= it.radius) {
                            if (it.isEnabled) {
                                availableSuggestions.add(it)
                            }
                        }
                    }
                }
            }
            return@withContext availableSuggestions
        }
    }

    suspend fun updateSuggestion(suggestion: Suggestion): Boolean {
        return withContext(Dispatchers.IO) {
            // The DAO's Boolean is returned unchanged.
            return@withContext suggestionDao.updateSeenState(suggestion)
        }
    }

}
