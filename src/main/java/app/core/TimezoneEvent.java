/*
 * Wraps a timezone snapshot as a frame whose type is always TIMEZONE.
 */
package app.core;

import com.flurry.sdk.u1_2;

public final class TimezoneEvent extends AttributeFrame {
  public TimezoneEvent(TimezoneSnapshot snapshot) {
    super(snapshot);
  }

  @Override
  public final u1_2 getType() {
    return u1_2.TIMEZONE;
  }
}
