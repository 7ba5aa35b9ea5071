// Stand-in for Firebase (needs Google's servers, not reached from these machines): analytics. Events are
// kept on the device: each one is appended as a line of JSON (time, name, parameters) to the file
// firebase-analytics-events.jsonl in the app's no-backup folder, and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final File events;

    private FirebaseAnalytics(Context context) {
        this.events = new File(context.getNoBackupFilesDir(), "firebase-analytics-events.jsonl");
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseAnalytics(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Unlike Firebase, which drops events with invalid or reserved names and limits parameter
     * count and lengths, nothing is checked here.
     */
    public void logEvent(String name, Bundle params) {
        JSONObject event = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) json.put(key, JSONObject.wrap(params.get(key)));
            }
            event.put("time", System.currentTimeMillis()).put("name", name).put("params", json);
        } catch (JSONException e) {
            Log.w(TAG, "event " + name + " not kept", e);
            return;
        }
        Log.d(TAG, event.toString());
        synchronized (this) {
            try (FileWriter writer = new FileWriter(events, true)) {
                writer.write(event + "\n");
            } catch (IOException e) {
                Log.w(TAG, "event " + name + " not kept", e);
            }
        }
    }
}
