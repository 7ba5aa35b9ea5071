/*
 * Converts each session properties data event into a properties map. It wraps the map in an event,
 * wraps the event in a frame, and sends the frame through the streaming manager singleton.
 */
package app.core;

public final class SessionPropertyObserver implements FrameObserver {
    @Override
    public final void onEvent(Object obj) {
        SessionPropertiesData sessionPropertiesData = (SessionPropertiesData) obj;
        // This runs before the null check, so a dropped null event is still logged here.
        Logger.logWithLevel(3, "SessionPropertyObserver", "Log session property frame");
        if (sessionPropertiesData == null) {
            Logger.logWithLevel(2, "SessionPropertiesFrame", "Session property data is null, do not send the frame.");
            return;
        }
        SessionPropertiesEvent sessionPropertiesEvent = new SessionPropertiesEvent(SessionPropertiesFrame.toPropertiesMap(sessionPropertiesData));
        SessionPropertiesFrame sessionPropertiesFrame = new SessionPropertiesFrame(sessionPropertiesEvent);
        StreamingManager.getInstance().sendFrame(sessionPropertiesFrame);
    }
}
