/*
 * Handles queued geofence transition events by mapping the triggering geofences' request IDs back
 * to stored suggestions, then reacting to each notifiable one. On enter it logs analytics and
 * shows the suggestion if its triggers match, either as an in-process broadcast or as a system
 * notification. On exit it logs analytics and stamps the suggestion as seen now.
 * GeofenceRegisterIntentService later reads that date to let the geofence expire.
 */
package nz.co.zenteto.location.geofence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.AnalyticsEvents;
import app.config.LanguageUtil;
import app.notification.action.NotificationActions;
import app.suggestion.SuggestionDao;

import trigger.TriggerResult;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import nz.co.zenteto.app_state.AppStateObserver;
import nz.co.zenteto.data_and_sync.entity.Suggestion;
import nz.co.zenteto.fcm.NotificationService;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

	/**
	 * Work for this class always goes in under job ID 9234, because JobIntentService needs the
	 * same ID for every enqueue of one class.
	 */
	public static void enqueueTransitions(Context context, Intent intent) {
		GeofenceTransitionsJobIntentService.enqueueWork(context,
				GeofenceTransitionsJobIntentService.class, 9234, intent);
	}

	/**
	 * When the app state equals 1, the suggestion goes out as a local broadcast with action
	 * SUGGESTION_ACTION and a "suggestion" extra. Any other state posts a notification through
	 * NotificationService instead.
	 */
	private void showSuggestionNotification(Suggestion suggestion) {
		int state = AppStateObserver.getAppState(this);
		if (state == 1) {
			Intent intent = new Intent();
			intent.setAction(NotificationActions.SUGGESTION_ACTION);
			intent.putExtra("suggestion", suggestion);
			LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
			manager.sendBroadcast(intent);
		}
		else {
			NotificationService.notifySuggestion(this, suggestion);
		}
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent) {
		GeofencingEvent event = GeofencingEvent.fromIntent(intent);
		// An event with an error returns before any lookup, analytics or notification happens.
		if (event.hasError()) {
			return;
		}

		// Get the transition type.
		int geofenceTransition = event.getGeofenceTransition();

		// Test that the reported transition was of interest.
		if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
				geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

			// Get the geofences that were triggered. A single event can trigger multiple geofences.
			List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
			// GeofenceRegisterIntentService sets each request ID with
			// String.valueOf(suggestion.getId()), so these strings are the suggestion IDs that
			// getSuggestionsByIds looks up.
			ArrayList<String> ids = new ArrayList<>();
			for (Geofence geofence : triggeringGeofences) {
				ids.add(String.valueOf(geofence.getRequestId()));
			}

			SuggestionDao dao = new SuggestionDao(this);
			// Any exception from the lookup, analytics, trigger evaluation or update ends the
			// whole loop silently, so suggestions after the failing one are not handled.
			try {
				List<Suggestion> suggestions = dao.getSuggestionsByIds(ids);
				for (Suggestion suggestion : suggestions) {
					// Suggestions that are not notifiable are skipped before any analytics are
					// logged, on both enter and exit.
					if (!suggestion.isNotifiable()) {
						// Does not allow notifications for this suggestion
						continue;
					}
					Bundle params = new Bundle();
					params.putString("category", "locations");
					params.putString("suggestion_name", suggestion.getName());
					params.putString("suggestion_category", suggestion.getType());
					if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
						AnalyticsEvents.logSuggestionLocation(this, "geofence_entered", suggestion.getId(),
								event.getTriggeringLocation());
						FirebaseAnalytics.getInstance(this)
								.logEvent("geofence_entered", params);

						// Check triggers
						LanguageUtil langUtil = new LanguageUtil(this);
						// The notification is shown only when evaluate returns a non-null,
						// non-empty match list.
						TriggerResult conditions = TriggerResult.evaluate(suggestion, langUtil);
						if (conditions.getMatches() != null && !conditions.getMatches().isEmpty()) {
							showSuggestionNotification(suggestion);
						}
					}
					else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
						AnalyticsEvents.logSuggestionLocation(this, "geofence_exited", suggestion.getId(),
								event.getTriggeringLocation());
						FirebaseAnalytics.getInstance(this)
								.logEvent("geofence_exited", params);

						// Update suggestion's seen date
						suggestion.setSeenDate(new Date());
						// The stored seen date sets the expiry at the next registration, which is
						// seen time plus one day minus now. For example, if the user exits now and
						// geofences are re-registered 2 h later, the geofence expires about 22 h
						// after that.
						dao.updateSeenState(suggestion);
					}
				}
			} catch (Exception ignored) { }
		}
	}
}
