package app.json;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;

/**
 * Extension functions for the [JsonCodec] type.
 */
public final class JsonHelpersKt {
    /**
     * Returns the state held by the given JsonCodec instance.
     *
     * @param jsonCodec The JsonCodec instance to read from.
     *
     * @return The codec's state.
     */
    public static final JsonConfiguration toJsonObject(Json jsonCodec) {
        // Returns the codec's state as is; no JsonObject is built here.
        return jsonCodec.getConfiguration();
    }
}
