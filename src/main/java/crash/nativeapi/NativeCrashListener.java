/*
 * Session lifecycle for native crash handling, keyed by session id: open a session with app data,
 * check for it, fetch its files, then finalize it.
 */
package crash.nativeapi;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public abstract interface NativeCrashListener
{
    public abstract void finalizeSession(String sessionId);

    public abstract NativeSessionFileProvider getSessionFiles(String sessionId);

    public abstract boolean hasSession(String sessionId);

    public abstract void openSession(String sessionId, String label, long time, StaticSessionData appData);
}
