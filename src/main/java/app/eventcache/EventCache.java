/*
 * Caches one boolean result per event id in SharedPreferences, with the time of the last save
 * stored under a parallel key so that callers can tell when the result is stale. saveResult writes
 * both values, and isExpired reads only the timestamp.
 */
package app.eventcache;

import android.content.SharedPreferences;

import nz.co.zenteto.core.util.TimeUtils;

import app.util.SharedPrefsKt;

public final class EventCache {
    private final long eventId;
    private final SharedPreferences prefs;

    private long getCacheDate() {
        return prefs.getLong("event_cache_date_" + eventId, 0L);
    }

    private void setCacheDate(long j) {
        SharedPrefsKt.putLong(prefs, "event_cache_date_" + eventId, j);
    }

    public EventCache(SharedPreferences prefs, long eventId) {
        this.prefs = prefs;
        this.eventId = eventId;
    }

    public final boolean getCacheResult() {
        return prefs.getBoolean("event_cache_result_" + eventId, false);
    }

    public final void saveResult(boolean value) {
        SharedPrefsKt.putBoolean(prefs, "event_cache_result_" + eventId, value);
        setCacheDate(System.currentTimeMillis());
    }

    public final boolean isExpired() {
        // A missing date reads as 0, so an event that was never saved counts as expired. Otherwise
        // the result stays valid for six hours after the last save.
        return getCacheDate() == 0 || System.currentTimeMillis() - getCacheDate() > TimeUtils.toMillis(6.0f, TimeUtils.DurationUnit.HOURS);
    }
}
