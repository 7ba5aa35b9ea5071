package crash.nativeapi;

import crash.nativeapi.g_2;

import h6.c0_2;

/**
 * Session callbacks for native crashes, keyed by session id.
 */
public abstract interface NativeCrashListener
{
    public abstract void finalizeSession(String sessionId);

    public abstract g_2 getSessionFiles(String sessionId);

    public abstract boolean hasSession(String sessionId);

    public abstract void openSession(String sessionId, String label, long time, c0_2 appData);
}
