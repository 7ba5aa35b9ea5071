/*
 * Wraps a persisted frame counter that grows by one on each create call as a FRAME_COUNTER frame.
 */
package app.core;

import com.flurry.sdk.u1_2;

public final class FrameCounterEvent extends AttributeFrame {
  private FrameCounterEvent(AttributeSource source) {
    super(source);
  }

  // Increments the persisted frame counter and wraps the new value.
  public static FrameCounterEvent create() {
    // With no stored value, the default 0 becomes 1, so the first frame is numbered 1. The new
    // value is stored before it is wrapped.
    long counter = PreferenceStore.getLong("frame.counter", 0L) + 1L;
    PreferenceStore.putLong("frame.counter", counter);
    FrameLogCounterEvent counterEvent = new FrameLogCounterEvent(counter);
    return new FrameCounterEvent(counterEvent);
  }

  @Override
  public final u1_2 getType() {
    return u1_2.FRAME_COUNTER;
  }
}
