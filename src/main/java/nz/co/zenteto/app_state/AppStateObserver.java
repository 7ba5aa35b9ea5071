/*
 * Records foreground and background transitions from lifecycle callbacks, persists them to shared
 * preferences and broadcasts each change to AppStateReceiver. ON_START writes state 1. ON_STOP
 * writes state 0 plus the current time. Both callbacks write preferences before sending the
 * broadcast. The static getters read the same keys back, so callers can compare the stored time
 * against sessionTimeoutMillis without an observer instance.
 */
package nz.co.zenteto.app_state;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import nz.co.zenteto.core.util.TimeUtils;

import app.util.SharedPrefsUtil;

public class AppStateObserver implements LifecycleObserver {

    private Context context;
    /**
     * Ten days through TimeUtils.toMillis: 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms.
     */
    public static final long sessionTimeoutMillis = TimeUtils.toMillis(10.0F, TimeUtils.DurationUnit.DAYS);

    private AppStateObserver() {}

    public AppStateObserver(Context context) {
        // Keeps the application context, so the observer does not hold on to whatever
        // shorter-lived context was passed in.
        this.context = context.getApplicationContext();
    }

    // state: 0 = background, 1 = foreground
    private void sendStateBroadcast(int state) {
        // An explicit intent aimed at AppStateReceiver; the receiver reads only the STATE extra
        // and does not check the action.
        Intent intent = new Intent(context, AppStateReceiver.class);
        intent.setAction("APP_VISIBILITY_STATE_CHANGED");
        intent.putExtra("STATE", state);
        context.sendBroadcast(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        SharedPrefsUtil.putInt(context, "APP_STATE", 0);
        // Only backgrounding stamps the time, so getActiveTime reports when the app last went to
        // the background.
        SharedPrefsUtil.putLong(context, "APP_ACTIVE_TIME", System.currentTimeMillis());
        sendStateBroadcast(0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        SharedPrefsUtil.putInt(context, "APP_STATE", 1);
        sendStateBroadcast(1);
    }


    public static long getActiveTime(Context context) {
        return SharedPrefsUtil.getLong2(context, "APP_ACTIVE_TIME");
    }

    public static int getAppState(Context context) {
        return SharedPrefsUtil.getInt2(context, "APP_STATE");
    }

}
