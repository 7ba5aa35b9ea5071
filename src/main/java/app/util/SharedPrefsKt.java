/*
 * Extension-style helpers for SharedPreferences, with the receiver as the first parameter.
 * observeString wraps a string preference in a SharedPrefLiveData whose supplier rereads the key
 * and returns defaultValue when the key is absent; each put helper writes one value.
 */
package app.util;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsKt {
    public static final LiveData<String> observeString(final SharedPreferences $this$observeString, final String key, final String defaultValue) {

        final class PrefValueSupplier extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                return $this$observeString.getString(key, defaultValue);
            }

            PrefValueSupplier() {
                super(0);
            }
        }
        // SharedPrefLiveData calls this supplier again on each relevant change to pick up the
        // stored value.
        return new SharedPrefLiveData<>($this$observeString, key, new PrefValueSupplier());
    }

    public static final void putBoolean(SharedPreferences $this$putBoolean, String key, boolean value) {
        SharedPreferences.Editor edit = $this$putBoolean.edit();
        edit.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so a failed disk
        // write is not reported.
        edit.apply();
    }


    public static final void putLong(SharedPreferences $this$putLong, String key, long value) {
        SharedPreferences.Editor edit = $this$putLong.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static final void putString(SharedPreferences $this$putString, String key, String value) {
        SharedPreferences.Editor edit = $this$putString.edit();
        edit.putString(key, value);
        edit.apply();
    }

}
