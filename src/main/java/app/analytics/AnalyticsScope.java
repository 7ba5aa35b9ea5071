/*
 * Gives analytics work a coroutine scope tied to a context, paired with the Firebase-backed
 * tracker used to log events.
 */
package app.analytics;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the context and one tracker created when the scope is built. Every call to
 * getCoroutineContext returns kotlinx.coroutines.Dispatchers.getIO().
 */
public class AnalyticsScope implements CoroutineScope {
    private final Context context;
    private FirebaseTracker tracker;

    public AnalyticsScope(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The tracker wraps the Analytics instance taken from the Firebase entry point, so it
        // exists as soon as the scope does.
        this.tracker = new FirebaseTracker(com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE));
    }

    public final FirebaseTracker getTracker() {
        return this.tracker;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}
