package app.json;

import kotlinx.serialization.json.internal.TreeJsonEncoderKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonEncoder;

/**
 * A base class to simplify writing [KSerializer] implementations that do transformation of the underlying Json structures.
 *
 * @param T The type of the serialized value.
 */
abstract public class JsonTransformingSerializer<T> implements KSerializer<T> {

    private final KSerializer<T> serializer;

    /**
     * Constructs a new serializer backed by another one.
     * @param tSerializer The serializer used to handle the actual values.
     */
    public JsonTransformingSerializer(KSerializer<T> tSerializer) {
        this.serializer = tSerializer;
    }

    @Override
    public final T deserialize(Decoder decoder) {
        // The whole element is read as a tree first, so transformInput sees it before any typed
        // decoding happens.
        JsonDecoder jsonDecoder = JsonElementSerializersKt.asJsonDecoder(decoder);
        JsonElement element = jsonDecoder.decodeJsonElement();
        // Uses the codec that read the element, so its configuration also applies to the
        // transformed tree.
        return jsonDecoder.getJson().decodeFromJsonElement(serializer, transformInput(element));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // The wrapped serializer's descriptor is exposed, so the transformation does not change
        // the schema.
        return serializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        JsonEncoder jsonEncoder = JsonElementSerializersKt.asJsonEncoder(encoder);

        // The value is first written to a tree with the wrapped serializer, then transformed, then
        // emitted as a single element.
        JsonElement element = TreeJsonEncoderKt.writeJson(jsonEncoder.getJson(), value, serializer);
        jsonEncoder.encodeJsonElement(transformOutput(element));
    }

    /**
     * Override this function to transform the incoming JSON before passing it to the underlying
     * serializer.
     *
     * @param element The incoming JSON element from the wire.
     *
     * @return The transformed JSON element that will be passed to the underlying serializer.
     */
    abstract protected JsonElement transformInput(JsonElement element);

    /**
     * Override this function to transform the outgoing JSON before it's written to the wire.
     *
     * @param element The JSON element as written by the underlying serializer.
     * @return The transformed JSON element that will be written to the wire.
     */
    protected JsonElement transformOutput(JsonElement element) {
        // By default the output is left unchanged; only the input transformation must be
        // overridden.
        return element;
    }
}
