/*
 * Hands each frame given to send to the object held in the public sink field.
 */
package app.core;

public final class ReportingBridge {
    public com.flurry.sdk.n0_2 sink = new com.flurry.sdk.n0_2();

    public final void send(ReportingFrame frame) {
        this.sink.b(frame);
    }
}
