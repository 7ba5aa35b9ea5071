/*
 * Forwards each received broadcast, with its intent unchanged, to
 * GeofenceTransitionsJobIntentService.enqueueTransitions. onReceive itself neither filters nor
 * parses anything.
 */
package nz.co.zenteto.location.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the geofence transitions that GeofenceRegisterIntentService asked for and hands them to
 * GeofenceTransitionsJobIntentService.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		GeofenceTransitionsJobIntentService.enqueueTransitions(context, intent);
	}
}
