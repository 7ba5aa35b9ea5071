/*
 * Installs, once per process, a default uncaught-exception handler. That handler passes each
 * uncaught exception to every registered handler and then to the default handler that was in place
 * before. The singleton is created lazily under the class lock, and its constructor saves the old
 * default before replacing it. Registered handlers are weak keys, so one no longer referenced
 * elsewhere can drop out.
 */
package app.core;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class UncaughtExceptionHandlerManager {
    private static UncaughtExceptionHandlerManager instance;
    final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * A WeakHashMap used as a weak set; the Void values carry nothing.
     */
    final Map<Thread.UncaughtExceptionHandler, Void> handlers = new WeakHashMap<>();

    private UncaughtExceptionHandlerManager() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The old default must be read before this call. Otherwise the saved handler would be the
        // dispatcher itself.
        Thread.setDefaultUncaughtExceptionHandler(new DispatchingHandler((byte) 0));
    }

    public static synchronized UncaughtExceptionHandlerManager getInstance() {
        UncaughtExceptionHandlerManager uncaughtExceptionHandlerManager;
        // The method is already synchronized on the class, so this block takes the same lock
        // again.
        synchronized (UncaughtExceptionHandlerManager.class) {
            if (instance == null) {
                instance = new UncaughtExceptionHandlerManager();
            }
            uncaughtExceptionHandlerManager = instance;
        }
        return uncaughtExceptionHandlerManager;
    }

    final Set<Thread.UncaughtExceptionHandler> getHandlers() {
        Set<Thread.UncaughtExceptionHandler> keySet;
        synchronized (this.handlers) {
            // keySet returns a live view of the map, so the lock covers only getting the view, not
            // the later iteration.
            keySet = this.handlers.keySet();
        }
        return keySet;
    }

    /** Forwards an uncaught exception to every registered handler, then to the previous default handler. */
    final class DispatchingHandler implements Thread.UncaughtExceptionHandler {
        private DispatchingHandler() {
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            for (Thread.UncaughtExceptionHandler handler : UncaughtExceptionHandlerManager.this.getHandlers()) {
                // Any throwable from a handler is swallowed, so one failing handler cannot stop
                // the rest or the old default from running.
                try {
                    handler.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
            Thread.UncaughtExceptionHandler defaultHandler = UncaughtExceptionHandlerManager.this.defaultHandler;
            if (defaultHandler != null) {
                try {
                    defaultHandler.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
        }

        /**
         * The byte argument is ignored; the constructor only delegates to the private one.
         */
        DispatchingHandler(byte b) {
            this();
        }
    }
}
