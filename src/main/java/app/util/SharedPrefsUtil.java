/*
 * Static getters and setters over one private preferences file named after this class's simple
 * name, looked up again from the given Context on each call. Getters fall back to false, 0, 0 and
 * the empty string when a key is missing, so a stored zero or empty value cannot be told apart
 * from an absent one.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {


    private static SharedPreferences getPrefs(Context context) {
        // Renaming the class changes the file name, so values saved under the old name would no
        // longer be found.
        SharedPreferences preferences = context
                .getSharedPreferences(SharedPrefsUtil.class.getSimpleName(),
                        Context.MODE_PRIVATE);

        return preferences;
    }

    public static boolean getBoolean2(Context context, String key) {

        final boolean aBoolean = getPrefs(context)
                .getBoolean(key, false);

        return aBoolean;
    }

    public static int getInt2(Context context, String key) {

        final int aInt = getPrefs(context)
                .getInt(key, 0);

        return aInt;
    }


    public static long getLong2(Context context, String key) {

        final long aLong = getPrefs(context)
                .getLong(key, 0);

        return aLong;
    }

    public static String getString2(Context context, String key) {

        final String aString = getPrefs(context)
                .getString(key, "");

        return aString;
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getPrefs(context)
                .edit();

        edit.putInt(key, value);
        // apply commits to memory at once and to disk in the background, so later reads through
        // getPrefs see the new value.
        edit.apply();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getPrefs(context)
                .edit();

        edit.putLong(key, value);
        edit.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getPrefs(context)
                .edit();

        edit.putString(key, value);
        edit.apply();
    }


    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs(context)
                .edit();

        edit.putBoolean(key, value);
        edit.apply();
    }

}
