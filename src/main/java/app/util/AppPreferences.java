/*
 * Typed accessors over SharedPreferences for session, account, terms, walkthrough and UI settings.
 * Writes go through apply, so they are queued asynchronously rather than committed before the
 * method returns.
 */
package app.util;

import android.content.SharedPreferences;

import java.util.Objects;

public final class AppPreferences {
    private final SharedPreferences preferences;
    
    public AppPreferences(SharedPreferences preferences){
        this.preferences = preferences;
    }

    public final String getUserSessionKey() {
        String string = this.preferences.getString("user_session_key", "");
        // Guarantees that callers never receive null; an absent key yields the empty default.
        Objects.requireNonNull(string);
        return string;
    }

    public final long getAccountId() {
        return this.preferences.getLong("355", 0);
    }

    public final boolean isTermsAccepted() {
        // Terms count as accepted only when the stored version is exactly 10, so both an older and
        // a newer stored version return false.
        return this.preferences.getInt("TERMS_VERSION", 0) == 10;
    }

    public final boolean isLoggedIn() {
        // Being logged in requires both a positive account id and a non-empty session key. Either
        // default (0 or "") means the user is logged out.
        return getAccountId() > 0 && getUserSessionKey().length() > 0;
    }

    public final void setLastCategory(int i) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("last_selected_category", i);
        editor.apply();
    }

    public final void setMapType(String mapType) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("map_type", mapType);
        editor.apply();
    }

    public final boolean shouldShowWalkthrough() {
        // The walkthrough shows until the stored seen-version reaches 4, so a fresh install, which
        // reads 0, shows it.
        return preferences.getInt("walkthrough_version_seen", 0) < 4;
    }
}
