/*
 * Serializes a two-level map of session properties into JSON under fl.session.property, using
 * SessionPropertyJson for the encoding.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionPropertiesEvent extends BaseEvent{
  public final Map<String, Map<String, String>> properties;

  public SessionPropertiesEvent(Map<String, Map<String, String>> properties) {
    // Copies only the outer map, so the inner maps stay shared with the caller; a null argument
    // makes the HashMap constructor throw.
    this.properties = new HashMap(properties);
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("fl.session.property", SessionPropertyJson.encode(this.properties));
    return json;
  }
}
