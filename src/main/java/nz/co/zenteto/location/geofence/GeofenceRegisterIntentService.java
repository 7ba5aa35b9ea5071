package nz.co.zenteto.location.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.config.AppPrefs;
import app.suggestion.SuggestionDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import nz.co.zenteto.core.util.DistanceUtils;
import nz.co.zenteto.core.util.LocationException;
import nz.co.zenteto.core.util.TimeUtils;
import nz.co.zenteto.data_and_sync.entity.Suggestion;

/**
 * Runs queued location work. It either removes every geofence it registered, or replaces them with
 * geofences for suggestions near the new location.
 */
public class GeofenceRegisterIntentService extends JobIntentService {

	/**
	 * This is 10 km in meters. Moves shorter than this from the last registered location keep the
	 * current geofences.
	 */
	private static float radiusThreshold = DistanceUtils.toMeters(10, DistanceUtils.DistanceUnit.KILOMETERS);

	private GeofencingClient geofencingClient;
	private PendingIntent geofencePendingIntent;

	@SuppressLint("MissingPermission")
	private void registerNearbySuggestions(Location location) {
		// The list starts empty so that a failed query registers nothing.
		List<Suggestion> suggestions = new ArrayList<>();
		try {
			SuggestionDao dao = new SuggestionDao(this);
			suggestions = dao.getSuggestionsNear(location);
		} catch (SQLiteException e) {
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			// The fixed value and the stored version are attached so the report shows both next to
			// the exception.
			crashlytics.setCustomKey("poi_db_version", 133);
			crashlytics.setCustomKey("current_poi_db_version", AppPrefs.getDbVersion(this));
			crashlytics.recordException(e);
		}
		// No suggestions means no request, because a GeofencingRequest cannot be built with zero
		// geofences.
		if (suggestions.size() == 0) {
			return;
		}
		// The result is not observed. The permission lint is suppressed above, so callers must
		// already hold location permission.
		geofencingClient.addGeofences(buildGeofencingRequest(suggestions), getGeofencePendingIntent());
	}

	private List<Geofence> toGeofences(List<Suggestion> suggestions) {
		List<Geofence> geofences = new ArrayList<>();
		for (Suggestion suggestion : suggestions) {
			// This key is overwritten on each pass, so a crash while building shows the last
			// suggestion reached.
			FirebaseCrashlytics.getInstance().setCustomKey("suggestion", suggestion.getId());
			// -1 is Geofence.NEVER_EXPIRE, used for suggestions that were never seen.
			long expiration = -1;
			if (suggestion.getSeenDate() != null) {
				// Add one day of grace time until geofence expires
				long dayInMillis = TimeUtils.toMillis(1, TimeUtils.DurationUnit.DAYS);
				// This is a duration from now. Seen 3 hours ago gives 24 h - 3 h = 21 h. It stays
				// positive, because a negative value would mean never expire.
				expiration = Math.max(1, suggestion.getSeenDate().getTime() + dayInMillis - new Date().getTime());
			}
			geofences.add(new Geofence.Builder()
					// Set the request ID of the geofence. This is a string to identify this
					// geofence.
					.setRequestId(String.valueOf(suggestion.getId()))
					// Set the circular region of this geofence.
					.setCircularRegion(suggestion.getLatitude(),
							suggestion.getLongitude(),
							(float) (suggestion.getRadius())
					)
					// Set the expiration duration of the geofence. This geofence gets automatically
					// removed after this period of time.
					.setExpirationDuration(expiration)
					// Set the transition types of interest. Alerts are only generated for these
					// transition. We track entry and exit transitions.
					.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
							Geofence.GEOFENCE_TRANSITION_EXIT)
					// Create the geofence.
					.build());
		}
		return geofences;
	}

	public static void enqueueIntent(Context context, Intent intent) {
		// JobIntentService needs one fixed job ID per service class, so keep 2345 unchanged.
		GeofenceRegisterIntentService.enqueueWork(context,
				GeofenceRegisterIntentService.class, 2345, intent);
	}

	/**
	 * The result is cached per service instance. The same class and request code 0 let
	 * removeGeofences match what addGeofences registered.
	 */
	private PendingIntent getGeofencePendingIntent() {
		// Reuse the PendingIntent if we already have it.
		if (geofencePendingIntent != null) {
			return geofencePendingIntent;
		}
		Intent intent = new Intent(this, GeofenceBroadcastReceiver.class);

		// Android 12+ requires an explicit mutability flag. It must be mutable because location
		// services fill in the event extras.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			geofencePendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			geofencePendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// We use FLAG_UPDATE_CURRENT so that we get the same pending intent back when
		// calling addGeofences() and removeGeofences().
		return geofencePendingIntent;
	}

	/**
	 * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
	 * Also specifies how the geofence notifications are initially triggered.
	 */
	private GeofencingRequest buildGeofencingRequest(List<Suggestion> suggestions) {
		GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

		// The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
		// GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
		// is already inside that geofence.
		builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

		// Add the geofences to be monitored by geofencing service.
		builder.addGeofences(toGeofences(suggestions));

		// Return a GeofencingRequest.
		return builder.build();
	}

	/**
	 * This removes all geofences tied to this PendingIntent, not just those for one location.
	 */
	private void removeGeofences() {
		geofencingClient.removeGeofences(getGeofencePendingIntent());
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent) {
		// The client is fetched on every work item, before either branch uses it.
		geofencingClient = LocationServices.getGeofencingClient(this);
		// A "remove" action clears the geofences and skips registration entirely.
		if (intent.hasExtra("action") && intent.getStringExtra("action").equals("remove")) {
			removeGeofences();
			return;
		}
		Location location = intent.getParcelableExtra("location_change");
		// Intents without a location are dropped.
		if (location == null) return;
		// Exclude locations that are very close to the last location
		// for which geofences were registered.
		float distance = 0;
		// When no last location is stored, distance stays 0, which forces registration.
		try {
			distance = location.distanceTo(AppPrefs.getLastGeofenceLocation(this));
		} catch (LocationException ignored) { }
		// Registration happens the first time or after moving at least 10 km. Old geofences are
		// removed first so the new set replaces them.
		if (distance == 0.0f || distance >= radiusThreshold) {
			removeGeofences();
			registerNearbySuggestions(location);
			// The location is saved even when the query failed, so the next retry waits for
			// another 10 km move.
			AppPrefs.setLastGeofenceLocation(this, location);
		}
	}
}
