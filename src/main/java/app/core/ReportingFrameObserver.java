/*
 * Wraps each non-null reporting data event in a payload, wraps that in a packet, and sends it
 * through the streaming manager singleton.
 */
package app.core;

public final class ReportingFrameObserver implements FrameObserver {
    @Override
    public final void onEvent(Object obj) {
        ReportingData reportingData = (ReportingData) obj;
        // Casting null succeeds, so a null event reaches this check, where it is logged at level 2
        // and dropped.
        if (reportingData == null) {
            Logger.logWithLevel(2, "ReportingFrame", "Reporting data is null, do not send the frame.");
            return;
        }
        ReportingPayload payload = new ReportingPayload(reportingData);
        StreamingManager.getInstance().sendFrame(new ReportingPacket(payload));
    }
}
