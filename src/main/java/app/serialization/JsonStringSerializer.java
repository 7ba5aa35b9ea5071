/*
 * Lets a String property carry a raw JSON object. On reading, the object found in the input is
 * turned into its JSON text; on writing, that text is parsed and embedded as JSON rather than as a
 * quoted string. Both directions work only with the Json format's JsonDecoder and JsonEncoder, and
 * throw SerializationException with any other format.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;


public final class JsonStringSerializer implements KSerializer<String> {
    /**
     * Each instance has its own descriptor; unlike most serializers in this package there is no
     * shared singleton.
     */
    private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JsonToString", PrimitiveKind.STRING.INSTANCE);

    public String deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject jsonObject = null;
        kotlinx.serialization.json.JsonDecoder jsonDecoder = decoder instanceof kotlinx.serialization.json.JsonDecoder ? (kotlinx.serialization.json.JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement decodeJsonElement = jsonDecoder.decodeJsonElement();
            // Only objects are accepted: an array, a primitive or JSON null leaves jsonObject null
            // and leads to the Expected JsonObject exception. For example, the input object {"a":
            // 1} is returned as the compact text {"a":1}.
            if (decodeJsonElement instanceof JsonObject) {
                jsonObject = (JsonObject) decodeJsonElement;
            }
            if (jsonObject != null) {
                return jsonObject.toString();
            }
            throw new SerializationException("Expected JsonObject");
        }
        throw new SerializationException("This class can be loaded only by Json");
    }

    public void serialize(Encoder encoder, String str) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlinx.serialization.json.JsonEncoder jsonEncoder = encoder instanceof kotlinx.serialization.json.JsonEncoder ? (kotlinx.serialization.json.JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            // A null string is written as JSON null. Any other string goes through kotlinx.serialization.json.Json.Default.parseToJsonElement
            // before it is written.
            jsonEncoder.encodeJsonElement(str == null ? JsonNull.INSTANCE : kotlinx.serialization.json.Json.Default.parseToJsonElement(str));
            return;
        }
        throw new SerializationException("This class can be saved only by Json");
    }

    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
