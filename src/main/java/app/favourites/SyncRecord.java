/*
 * Holds timestamps for a synced record: raw longs for the fetch and update times and a Date for
 * when the record was last seen. That date drives both the display text and the expiry check.
 */
package app.favourites;

import java.text.DateFormat;
import java.util.Date;

import nz.co.zenteto.core.util.TimeUtils;

public class SyncRecord {
    private long fetchedAt;
    private Date lastSeen;
    private long updatedAt;

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public Date getLastSeen() {
        return this.lastSeen;
    }

    public String getLastSeenText() {
        // An unset lastSeen shows as "NA"; otherwise the date is formatted with the default
        // locale's date format.
        if (this.lastSeen == null) {
            return "NA";
        }
        return DateFormat.getDateInstance().format(this.lastSeen);
    }

    public long getFetchedAt() {
        return this.fetchedAt;
    }

    public boolean isExpired() {
        // Expects lastSeen to be set. Returns true only when more than 14 days have passed since
        // then, so a record seen exactly 14 days ago is not yet expired.
        return System.currentTimeMillis() - getLastSeen().getTime() > TimeUtils.toMillis(14.0f, TimeUtils.DurationUnit.DAYS);
    }

    public void setUpdatedAt(long j) {
        this.updatedAt = j;
    }

    public void setLastSeen(Date date) {
        this.lastSeen = date;
    }

    public void setFetchedAt(long j) {
        this.fetchedAt = j;
    }
}
