/*
 * Decides, inside a queued JobIntentService, whether to run a poll through PollSync, and records
 * the outcome when a poll succeeds. Work comes from several places: enqueuePoll, requestSync when
 * the app moves between background and foreground, location updates through enqueueLocationPoll,
 * and a repeating AlarmManager broadcast to PollWakefulReceiver that schedulePolling sets.
 * onHandleWork first fills the per-run fields requestTime and lastLocation; poll and
 * handlePollResult read them, so they are only called after that setup. Manual and push requests
 * poll at once. Every other request has to pass the terms, foreground, daytime, distance and age
 * rules.
 */
package nz.co.zenteto.data_and_sync.sync;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.JobIntentService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nz.co.zenteto.GeoZoneApplication;
import nz.co.zenteto.app_state.AppStateObserver;
import nz.co.zenteto.core.util.DistanceUtils;
import nz.co.zenteto.core.util.LocationException;
import nz.co.zenteto.core.util.TimeUtils;

import app.util.KnownLocations;

import app.dao.PollStatusDao;

import app.favourites.SyncRecord;
import app.permissions.ContextPermissionKt;
import app.poll.PollSync;
import app.analytics.AnalyticsEvents;
import app.config.AppPrefs;
import trigger.SyncTrigger;

public class SyncService extends JobIntentService {

    /**
     * 20 km. onHandleWork polls when the current location is farther than this from the location
     * saved at the last successful poll.
     */
    public static final int locationChangeDistance = DistanceUtils.toMeters(20, DistanceUtils.DistanceUnit.KILOMETERS);
    private Intent intent;
    /**
     * The location for the current work item, taken from the intent extra or from the last network
     * fix. It can be null, and then the distance rule and saving the poll location are skipped.
     */
    private Location lastLocation;
    /**
     * Set when each work item starts. Every age comparison uses it, and on success it is saved as
     * the last poll time, so the saved time marks the start of the poll rather than its end.
     */
    private long requestTime;

    /**
     * 2 days. A gap since AppStateObserver's active time longer than this moves daytime polling to
     * the slower maxPollAge rule.
     */
    public static final long maxAppStateAge = TimeUtils.toMillis(2F, TimeUtils.DurationUnit.DAYS);
    public static final long maxPollAge = TimeUtils.toMillis(4F, TimeUtils.DurationUnit.HOURS);
    public static final long pollInterval = TimeUtils.toMillis(30F, TimeUtils.DurationUnit.MINUTES);
    /**
     * 5 minutes. A foreground request polls only when more than this has passed since the last
     * successful poll.
     */
    public static final long minPollInterval = TimeUtils.toMillis(5F, TimeUtils.DurationUnit.MINUTES);

    /**
     * The app's state as AppStateObserver records it: in the background or in the foreground.
     */
    public static final int MODE_BACKGROUND = 0;
    public static final int MODE_FOREGROUND = 1;

    /**
     * cancel finds the alarm because createPollIntent rebuilds a broadcast PendingIntent with the
     * same receiver, action and request code that schedulePolling registered.
     */
    public static void cancelPolling(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(createPollIntent());
    }

    private static PendingIntent createPollIntent() {
        Intent intent = new Intent(GeoZoneApplication.getContext(), PollWakefulReceiver.class);
        intent.setAction(Constants.ACTION_POLL);
        // The ALARM reason matches neither PUSH_NOTIFICATION nor MANUAL, so alarm-driven work goes
        // through all the timing rules in onHandleWork.
        intent.putExtra(SyncService.Constants.POLL_REASON, SyncService.Constants.POLL_REASON_ALARM);

        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(
                    GeoZoneApplication.getContext(),
                    999,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    GeoZoneApplication.getContext(),
                    999,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        return pendingIntent;
    }

    public static void enqueuePoll(Context context, Intent intent) {
        // All work uses the single JOB_ID, which JobIntentService needs for every enqueue to the
        // same service.
        SyncService.enqueueWork(context, SyncService.class, Constants.JOB_ID, intent);
    }

    public static void enqueueLocationPoll(Context context, Location location) {
        enqueuePoll(context, createLocationIntent(context, location));
    }

    /**
     * The app went to the background or came to the foreground: polls when the rules of
     * onHandleWork allow it. Coming to the foreground also sets the repeating poll alarm.
     */
    public static void requestSync(int mode) {
        Context context = GeoZoneApplication.getContext();
        // Only the foreground switch (re)arms the 30-minute alarm. Going to the background does
        // not cancel it.
        if (mode == MODE_FOREGROUND) {
            schedulePolling(pollInterval);
        }
        // A bare intent carries no POLL_REASON, so onHandleWork applies its full rule set to it.
        enqueuePoll(context, new Intent(context, SyncService.class));
    }


    private void poll() {

        // Only logs an analytics event. The poll below runs whatever the result.
        checkLocationChange();

        int pollResult = Constants.POLL_RESULT_RETRY;

        // keep polling until the result is no longer a retry
        while (pollResult == Constants.POLL_RESULT_RETRY) {
            PollSync pollSync = new PollSync();
            pollResult = pollSync.sendPoll(this, lastLocation);
        }

        handlePollResult(pollResult);

    }

    /**
     * Only POLL_RESULT_SUCCESS stores anything. Other results leave the last poll time and
     * location unchanged, so the next request is judged against the older values.
     */
    private void handlePollResult(int result) {
        if (result == Constants.POLL_RESULT_SUCCESS) {
            updateLastPollTime();
            // requestTime rather than the current time is stored. For example, if the work starts
            // at 10:00 and the poll ends at 10:01, 10:00 is saved.
            AppPrefs.setLastPollTime(SyncService.this, requestTime);
            if (lastLocation != null) {
                AppPrefs.setPollLocation(this, lastLocation);
            }
        }
    }


    /**
     * True from 08:00 through 21:59 in local time. For example, 07:59 gives false, 08:00 gives
     * true and 22:00 gives false.
     */
    private boolean isDaytime() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.HOUR_OF_DAY) > 7 && calendar.get(Calendar.HOUR_OF_DAY) < 22);
    }


    private void checkLocationChange() {
        if (lastLocation == null)
            return;

        try {
            // 20 metres here, against 20 km for the poll rule in onHandleWork.
            float minChange = DistanceUtils.toMeters(20, DistanceUtils.DistanceUnit.METERS);
            // getLastTrackedLocation can throw LocationException. That is caught and printed, and
            // only the analytics event is skipped.
            if (lastLocation.distanceTo(AppPrefs.getLastTrackedLocation(SyncService.this)) > minChange)
                AnalyticsEvents.logInternet(SyncService.this, "location_change", lastLocation);
        } catch (LocationException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the intent extra keys, the poll reasons and the result codes shared with PollSync.
     */
    static class Constants {

        public static final String ALARM = "ALARM";
        public static final String MANUAL = "MANUAL";
        public static final String POLL_REASON = "POLL_REASON";
        public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";
        public static final String POLL_REASON_ALARM = ALARM;
        public static final String CURRENT_LOCATION = "CURRENT_LOCATION";
        public static final String ACTION_POLL = "ACTION_POLL";
        // id for scheduler
        public static final int JOB_ID = 3000;
        public static final int POLL_RESULT_SUCCESS = 0;
        /**
         * A value that is neither 0 nor 2 ends the retry loop without saving any poll state.
         */
        public static final int POLL_RESULT_RETRY = 2;
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onHandleWork(Intent intent) {

        try {
            this.intent = intent;
            this.requestTime = System.currentTimeMillis();
            // A location passed in the intent takes precedence over asking LocationManager.
            if (this.intent.hasExtra(Constants.CURRENT_LOCATION) && this.intent.getParcelableExtra(Constants.CURRENT_LOCATION) != null)
                lastLocation = this.intent.getParcelableExtra(Constants.CURRENT_LOCATION);
            else {
                // Needs both coarse and background location permission, and reads only the network
                // provider's last fix. Any failure is ignored.
                if (ContextPermissionKt.hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION})) {
                    try {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        List<String> providers = locationManager.getProviders(true);
                        if (providers.contains(LocationManager.NETWORK_PROVIDER))
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ignored) {
                    }
                }
            }

            // Push and manual requests poll at once, skipping even the terms check below.
            if (this.intent.hasExtra(Constants.POLL_REASON) &&
                    (this.intent.getStringExtra(Constants.POLL_REASON).equals(Constants.PUSH_NOTIFICATION)
                            || this.intent.getStringExtra(Constants.POLL_REASON).equals(Constants.MANUAL))) {
                poll();
                return;
            }

            long pollTime = AppPrefs.getLastPollTime(this);
            Location pollLocation;
            try {
                pollLocation = AppPrefs.getPollLocation(SyncService.this);
            } catch (LocationException e) {
                // With no stored poll location, distances are measured from
                // KnownLocations.NEW_ZEALAND_CENTRE.
                pollLocation = KnownLocations.NEW_ZEALAND_CENTRE;
            }

            long activeTime = AppStateObserver.getActiveTime(this);
            int appState = AppStateObserver.getAppState(this);

            // Until the terms are accepted, non-manual work neither polls nor fires SyncTrigger.
            if (AppPrefs.hasAcceptedTerms(this)) {
                // appState 1 equals MODE_FOREGROUND.
                if (appState == 1 && requestTime - pollTime > minPollInterval) {
                    poll();
                    return;
                }

                if (isDaytime()) {
                    if (lastLocation != null && lastLocation.distanceTo(pollLocation) > locationChangeDistance) {
                        poll();
                        return;
                    }

                    // After more than 2 days without activity, polling needs more than 4 hours
                    // since the last poll. Otherwise it needs 25 minutes (30 minus 5). For
                    // example, a last poll 26 minutes ago while active causes a poll.
                    if (requestTime - activeTime > maxAppStateAge) {
                        if (requestTime - pollTime > maxPollAge) {
                            poll();
                            return;
                        }
                    } else {
                        if (requestTime - pollTime >= pollInterval - TimeUtils.toMillis(5F, TimeUtils.DurationUnit.MINUTES)) {
                            poll();
                            return;
                        }
                    }
                }

                // Reached when no poll ran, including at night. After 10 or more days inactive it
                // calls SyncTrigger on every such request.
                if (requestTime - activeTime >= TimeUtils.toMillis(10F, TimeUtils.DurationUnit.DAYS)) {
                    SyncTrigger.trigger(this);
                }

            }
        } catch (Exception e) {
            // An exception ends the work item. It is printed and there is no retry.
            e.printStackTrace();
        }
    }

    private static Intent createLocationIntent(Context context, Location location) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(Constants.CURRENT_LOCATION, location);
        // Tagged MANUAL, so a location-driven poll skips the timing rules.
        intent.putExtra(Constants.POLL_REASON, Constants.MANUAL);
        return intent;
    }

    /**
     * The first alarm fires after half the interval. With 30 minutes, it fires about 15 minutes
     * from now and then roughly every 30 minutes, inexactly, waking the device.
     */
    public static void schedulePolling(long pollInterval) {
        ((AlarmManager) GeoZoneApplication.getContext().getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + pollInterval / 2,
                pollInterval,
                createPollIntent()
        );
    }

    /**
     * Writes the device's current time into the stored SyncRecord's lastSeen. This is separate
     * from the requestTime that handlePollResult saves in AppPrefs.
     */
    private void updateLastPollTime() {
        PollStatusDao pollStatusDao = new PollStatusDao(GeoZoneApplication.getContext());
        SyncRecord status = pollStatusDao.getStatus();

        Date date = new Date();
        status.setLastSeen(date);

        pollStatusDao.setStatus(status);
    }
}
