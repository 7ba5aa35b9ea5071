/*
 * Turns a Suggestion into an android Location with provider name "Suggestion" and only latitude
 * and longitude set; every other Location field keeps its default.
 */
package app.favourites;

import android.location.Location;

import nz.co.zenteto.data_and_sync.entity.Suggestion;

public final class SuggestionLocationKt {
    public static final Location toLocation(Suggestion suggestion) {
        Location location = new Location("Suggestion");
        location.setLatitude(suggestion.getLatitude());
        location.setLongitude(suggestion.getLongitude());
        return location;
    }
}
