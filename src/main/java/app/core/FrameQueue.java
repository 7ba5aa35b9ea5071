/*
 * Contract for a queue that accepts posted work and lets reporting frames be registered and
 * unregistered.
 */
package app.core;

public interface FrameQueue {
    void post(Runnable runnable);

    void register(ReportingFrame reportingFrame);

    void unregister(ReportingFrame reportingFrame);
}
