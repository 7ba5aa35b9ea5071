// Stand-in for Firebase (needs Google's servers, not reached from these machines): cloud messaging. The
// token is made on the device (random, kept in shared preferences); when a new one is made, the
// app's messaging service (the service whose intent filter has MESSAGING_EVENT) is told through
// onNewToken.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

/**
 * Unlike Firebase's class, this one has no topic subscription, token deletion or auto-init
 * methods.
 */
public final class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String TOKEN = "token";
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token;
        boolean made = false;
        synchronized (this) {
            token = prefs.getString(TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(TOKEN, token).apply();
                made = true;
            }
        }
        if (made) {
            Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
            ComponentName service = messagingService(context);
            if (service != null) context.startService(intent.setComponent(service));
        }
        // The task has always succeeded already here, while Firebase's token fetch completes later
        // and can fail without a network.
        return Tasks.forResult(token);
    }

    static ComponentName messagingService(Context context) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) return null;
        return new ComponentName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name);
    }
}
