/*
 * Stands in for a native crash component that arrives later through a Deferred. openSession and
 * finalizeSession are queued with whenAvailable, so they run against the real listener once it
 * exists. getSessionFiles and hasSession read only the listener stored by onNativeAvailable, which
 * the constructor registers. Until that callback runs, they answer with empty files and false.
 */
package crash.nativeapi;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeComponent
        implements NativeCrashListener {
    /**
     * Shared fallback whose every getter returns null. It is handed out while no native listener
     * is set.
     */
    private static final NativeSessionFileProvider NO_OP_FILES = new EmptyCrashFiles();
    private final Deferred<NativeCrashListener> deferredProvider;
    /**
     * Written once by onNativeAvailable and read by the synchronous queries. It stays null until
     * the deferred provider resolves.
     */
    private final AtomicReference<NativeCrashListener> nativeComponent = new AtomicReference<>(null);

    public DeferredNativeComponent(Deferred<NativeCrashListener> deferred) {
        deferredProvider = deferred;
        // Registering here makes the synchronous queries start delegating once the provider
        // resolves.
        deferred.whenAvailable(provider -> onNativeAvailable(provider));
    }

    private static void finalizeSessionDeferred(String sessionId, Provider nativeListener) {
        ((NativeCrashListener) nativeListener.get()).finalizeSession(sessionId);
    }

    private void onNativeAvailable(Provider provider) {
        Logger.getLogger().d("Crashlytics native component now available.");
        nativeComponent.set((NativeCrashListener) provider.get());
    }

    private static void openSessionDeferred(String sessionId, String label, long time, StaticSessionData appData, Provider nativeListener) {
        ((NativeCrashListener) nativeListener.get()).openSession(sessionId, label, time, appData);
    }

    @Override
    public void finalizeSession(String sessionId) {
        // Each call enqueues a callback, so every session id passed in reaches the listener when
        // the provider resolves.
        deferredProvider.whenAvailable(provider -> finalizeSessionDeferred(sessionId, provider));
    }

    @Override
    public NativeSessionFileProvider getSessionFiles(String sessionId) {
        NativeCrashListener listener = nativeComponent.get();
        // Before the component arrives, callers get an object whose file getters all return null,
        // never a null provider.
        if (listener == null)
            return NO_OP_FILES;
        return listener.getSessionFiles(sessionId);
    }

    @Override
    public boolean hasSession(String sessionId) {
        NativeCrashListener listener = nativeComponent.get();
        return (listener != null) && (listener.hasSession(sessionId));
    }

    @Override
    public void openSession(String sessionId, String label, long time, StaticSessionData appData) {
        Logger.getLogger().i("Deferring native open session: " + sessionId);
        // The arguments are captured in the lambda and replayed unchanged on the real listener
        // later.
        deferredProvider.whenAvailable(provider -> openSessionDeferred(sessionId, label, time, appData, provider));
    }

    private static final class EmptyCrashFiles
            implements NativeSessionFileProvider {
        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }

        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }
    }
}
