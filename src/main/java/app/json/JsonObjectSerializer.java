/*
 * Serializes a kotlinx JsonObject as a map from String keys to JsonElement values. Both directions
 * delegate to a built-in MapSerializer. The shared singleton descriptor reports JsonObject's own
 * serial name while taking kind, elements and annotations from the map descriptor. Outside code
 * uses the single INSTANCE, since the constructor is private.
 */
package app.json;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A serializer for JSON objects.
 *
 * <p>This class provides serialization and deserialization of JsonObject instances. It uses a MapSerializer to handle
 * the serialization of the underlying data.
 *
 * <p>The serializer also provides a custom Serial Descriptor to provide the correct serial name.
 */
public final class JsonObjectSerializer implements KSerializer<JsonObject> {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();

    /**
     * Points at the nested descriptor singleton, which is built when its class is first loaded.
     */
    private static final SerialDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

    private JsonObjectSerializer() {}

    @Override
    public JsonObject deserialize(Decoder decoder) {
        // The returned JsonDecoder is discarded. The call still throws if the decoder is not a
        // JSON decoder, so this serializer works only with Json formats.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        // The decoded Map<String, JsonElement> is wrapped in a new JsonObject. The raw Map cast
        // bridges the generic types the map serializer returns.
        return new JsonObject((Map) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE)
                .deserialize(decoder));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonObject value) {
        // As in deserialize, this call only rejects encoders that are not JSON encoders.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // JsonObject implements Map<String, JsonElement>, so the value goes straight to the map
        // serializer without any conversion.
        BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE)
                .serialize(encoder, value);
    }

    /**
     * Everything except the serial name comes from the String-to-JsonElement map descriptor.
     * Element indices, names and kind therefore match what the map serializer actually encodes.
     */
    private static final class JsonObjectDescriptor implements SerialDescriptor {
        public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();

        /**
         * Reported in place of the map descriptor's name, so the format sees this type as
         * JsonObject.
         */
        private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";

        private final SerialDescriptor delegate;

        private JsonObjectDescriptor() {
            // A fresh MapSerializer is built here just to take its descriptor.
            this.delegate = BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).getDescriptor();
        }

        @Override
        public String getSerialName() {
            return JsonObjectDescriptor.SERIAL_NAME;
        }

        @Override
        public int getElementIndex(String name) {
            return delegate.getElementIndex(name);
        }

        @Override
        public SerialKind getKind() {
            return delegate.getKind();
        }

        @Override
        public List<Annotation> getAnnotations() {
            return delegate.getAnnotations();
        }

        @Override
        public int getElementsCount() {
            return delegate.getElementsCount();
        }

        @Override
        public String getElementName(int i) {
            return delegate.getElementName(i);
        }

        @Override
        public boolean isNullable() {
            return delegate.isNullable();
        }

        @Override
        public boolean isInline() {
            return delegate.isInline();
        }

        @Override
        public List<Annotation> getElementAnnotations(int i) {
            return delegate.getElementAnnotations(i);
        }

        @Override
        public SerialDescriptor getElementDescriptor(int i) {
            return delegate.getElementDescriptor(i);
        }

        @Override
        public boolean isElementOptional(int i) {
            return delegate.isElementOptional(i);
        }
    }
}
