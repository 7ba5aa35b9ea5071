/*
 * Lazily creates one shared manager that owns a frame queue, a transport and a streaming session.
 * The constructor picks the transport once from z_2 results, and sendFrame forwards each non-null
 * frame to the queue.
 */
package app.core;

import com.flurry.sdk.f0_2;
import com.flurry.sdk.h0_2;
import com.flurry.sdk.w1_2;
import com.flurry.sdk.z_2;

public final class StreamingManager {
    static StreamingManager instance;
    public ReportingBridge frameQueue;
    public StreamingTransport transport;
    public w1_2 streamingSession;

    private StreamingManager() {
        this.frameQueue = new ReportingBridge();
        boolean streamingSupported;
        // Results 0 and 2 allow a transport. Any other result leaves transport null, and the
        // session is still created with that null.
        switch (z_2.a()) {
            case 0:
            case 2:
                streamingSupported = true;
                break;
            default:
                streamingSupported = false;
        }

        StreamingTransport streamingTransport = null;
        if (streamingSupported) {
            // When c() returns true the transport is h0_2; otherwise it is f0_2.
            if (z_2.c()) {
                streamingTransport = new h0_2();
            } else {
                streamingTransport = new f0_2();
            }
        }

        this.transport = streamingTransport;
        this.streamingSession = new w1_2(transport);
    }

    public static synchronized StreamingManager getInstance() {
        if (instance == null) {
            instance = new StreamingManager();
        }
        return instance;
    }

    public final void sendFrame(ReportingFrame frame) {
        if (frame != null) {
            this.frameQueue.send(frame);
        } else {
            // Logged at level 5 through logWithLevel, so the message appears only in verbose mode.
            Logger.logWithLevel(5, "StreamingManager", "sendFrameToStreaming failed -- message is null");
        }
    }
}
