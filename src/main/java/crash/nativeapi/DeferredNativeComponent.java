package crash.nativeapi;

import b7.a_2;
import b7.b_2;

import crash.nativeapi.f_2;
import crash.nativeapi.g_2;

import h6.c0_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards to a native component that may become available later. Until then, queries answer as if
 * no session or files exist.
 */
public final class DeferredNativeComponent
        implements NativeCrashListener {
    private static final g_2 NO_OP_FILES = new EmptyCrashFiles();
    private final a_2<NativeCrashListener> deferredProvider;
    private final AtomicReference<NativeCrashListener> nativeComponent = new AtomicReference<>(null);

    public DeferredNativeComponent(a_2<NativeCrashListener> deferred) {
        deferredProvider = deferred;
        deferred.a(provider -> onNativeAvailable(provider));
    }

    private static void finalizeSessionDeferred(String sessionId, b_2 nativeListener) {
        ((NativeCrashListener) nativeListener.get()).finalizeSession(sessionId);
    }

    /**
     * Once stored, synchronous queries reach the real component instead of the empty defaults.
     */
    private void onNativeAvailable(b_2 provider) {
        f_2.f().b("Crashlytics native component now available.");
        nativeComponent.set((NativeCrashListener) provider.get());
    }

    private static void openSessionDeferred(String sessionId, String label, long time, c0_2 appData, b_2 nativeListener) {
        ((NativeCrashListener) nativeListener.get()).openSession(sessionId, label, time, appData);
    }

    @Override
    public void finalizeSession(String sessionId) {
        // Handed to the deferred provider rather than read from nativeComponent, so this call does
        // not depend on the component already being set.
        deferredProvider.a(provider -> finalizeSessionDeferred(sessionId, provider));
    }

    @Override
    public g_2 getSessionFiles(String sessionId) {
        NativeCrashListener listener = nativeComponent.get();
        // Before the component is set, this returns files whose accessors all yield null.
        if (listener == null)
            return NO_OP_FILES;
        return listener.getSessionFiles(sessionId);
    }

    @Override
    public boolean hasSession(String sessionId) {
        NativeCrashListener listener = nativeComponent.get();
        // Always false until the native component is set.
        return (listener != null) && (listener.hasSession(sessionId));
    }

    @Override
    public void openSession(String sessionId, String label, long time, c0_2 appData) {
        f_2.f().i("Deferring native open session: " + sessionId);
        // Deferred the same way as finalizeSession, so an open issued early is not dropped for
        // lack of a component.
        deferredProvider.a(provider -> openSessionDeferred(sessionId, label, time, appData, provider));
    }

    /**
     * Every accessor returns null, so callers must null-check each file.
     */
    private static final class EmptyCrashFiles
            implements g_2 {
        @Override
        public File a() {
            return null;
        }

        @Override
        public File b() {
            return null;
        }

        @Override
        public File c() {
            return null;
        }

        @Override
        public File d() {
            return null;
        }

        @Override
        public File e() {
            return null;
        }

        @Override
        public File f() {
            return null;
        }
    }
}
