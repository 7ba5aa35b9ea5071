/*
 * Wraps an optional EventData under the element name data, defaulting to null, with equality and
 * hashing that treat two events without data as equal. Instances come either from the public
 * constructors or from $serializer.deserialize, which records a seen mask and passes it to the
 * mask-aware constructor. serialize opens a structure and delegates to the static write method.
 * EventData goes through a nullable wrapper of its own serializer, so an explicit null in the
 * input decodes to null, just as an absent element does.
 */
package nz.co.zenteto.app_component.profile.events.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Event {

    public static final Companion Companion = new Companion(null);


private final EventData data;

// Used by the generated serializer; each bit of seen1 marks an element present in the input.
public Event(int seen1, EventData eventData, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 marks data as present. When that bit is clear, data takes its default of null, so
        // an absent element and an explicit null give equal objects.
        if ((seen1 & 1) == 0) {
            this.data = null;
        } else {
            this.data = eventData;
        }
    }

/**
 * Writes into an open structure. data is emitted when it is non-null or the encoder asks for
 * defaults, so a null value is normally left out rather than written as null.
 */
public static final void write(Event event, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        boolean z;
        Intrinsics.checkNotNullParameter(event, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || event.data != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, EventData.$serializer.INSTANCE, event.data);
        }
    }

    /**
     * Builds an event with no data; mask 1 tells the next constructor to use the default for its
     * only parameter.
     */
    public Event() {
        this((EventData) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * Bit 1 of i set means the caller left eventData out, so null is used; with i equal to 0, the
     * given value is kept.
     */
    public Event(EventData eventData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : eventData);
    }

    public Event(EventData eventData) {
        this.data = eventData;
    }

    public final EventData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((Event) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null data hashes to 0, which agrees with equals treating two null values as equal.
        EventData eventData = this.data;
        if (eventData == null) {
            return 0;
        }
        return eventData.hashCode();
    }

    @Override
    public String toString() {
        return "Event(data=" + this.data + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<Event> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Event> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // A single optional element at index 0; the count 1 must match the number of
            // addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.app_component.profile.events.model.Event", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("data", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The nullable wrapper lets the data element hold null when both encoding and
            // decoding.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(EventData.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Event deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            EventData eventData;
            int seen1;
            // Sequential decoding reads the one element at index 0 and sets the mask to 1 without
            // looping.
            if (compositeDecoder.decodeSequentially()) {
                eventData = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, EventData.$serializer.INSTANCE, null);
                seen1 = 1;
            } else {
                eventData = null;
                seen1 = 0;
                boolean reading = true;
                while (reading) {
                    // Indices are read until -1. A repeated data element is decoded with the
                    // earlier value passed in as the old value.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        eventData = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, EventData.$serializer.INSTANCE, eventData);
                        seen1 |= 1;
                    } else {
                        // Only index 0 exists in the descriptor, so any other index fails the
                        // decode.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // With no data element in the input, seen1 stays 0 and the constructor stores null.
            return new Event(seen1, eventData, null);
        }

        @Override
        public void serialize(Encoder encoder, Event value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Event.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

}
