/*
 * Serializes a frame counter value as a one-field JSON object under the key fl.frame.log.counter.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameLogCounterEvent extends BaseEvent {
  public final long counter;

  public FrameLogCounterEvent(long counter) {
    this.counter = counter;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("fl.frame.log.counter", this.counter);
    return json;
  }
}
