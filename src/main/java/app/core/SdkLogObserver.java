/*
 * Routes each SDK log record to the event logger, as an event or an error depending on its type
 * field, and notes it in the local log.
 */
package app.core;

import analytics.EventLogger;

public final class SdkLogObserver implements FrameObserver {
    @Override
    public final void onEvent(Object obj) {
        com.flurry.sdk.t_2 sdkLog = (com.flurry.sdk.t_2) obj;
        int logType = sdkLog.e;
        if (logType == com.flurry.sdk.s_2.o) {
            EventLogger.logEvent(sdkLog.a, sdkLog.b);
            Logger.logWithLevel(4, "SDKLogObserver", "Log SDK internal events. " + sdkLog.a + "SDKLogProvider");
        } else if (logType == com.flurry.sdk.s_2.n) {
            EventLogger.logError(sdkLog.a, sdkLog.c, sdkLog.d, sdkLog.b);
            Logger.logWithLevel(4, "SDKLogObserver", "Log SDK internal errors. " + sdkLog.c + "SDKLogProvider");
        }
    }
}
