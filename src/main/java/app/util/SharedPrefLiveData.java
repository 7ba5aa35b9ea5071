/*
 * Exposes one preference value as LiveData. The supplier is read at construction, again whenever
 * that key changes while the data is observed, and on each activation to catch edits made while it
 * was unobserved. The change listener stays registered only while observers are active.
 */
package app.util;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class SharedPrefLiveData<T> extends LiveData<T> implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final String prefKey;
    private final Function0<T> valueSource;
    private final SharedPreferences prefs;

    public SharedPrefLiveData(SharedPreferences sharedPrefs, String key, Function0<? extends T> getPreferenceValue) {
        super(getPreferenceValue.invoke());

        this.prefs = sharedPrefs;
        this.prefKey = key;
        // The unchecked cast holds because the supplier is only invoked, never given values.
        this.valueSource = (Function0<T>) getPreferenceValue;
    }

    private final void refreshValue() {
        T value = this.valueSource.invoke();
        // The comparison is null-safe, and an unchanged value triggers no observer notification.
        if (!Intrinsics.areEqual(getValue(), value)) {
            setValue(value);
        }
    }

    @Override
    protected void onActive() {
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        refreshValue();
    }

    @Override
    protected void onInactive() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    // A null key means the preferences were cleared.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, this.prefKey) || key == null) {
            refreshValue();
        }
    }
}
