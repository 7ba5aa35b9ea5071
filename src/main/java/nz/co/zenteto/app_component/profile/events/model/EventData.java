/*
 * Carries an optional Poi under the element name poi, defaulting to null, and is the object that
 * Event holds as its data. Instances are built directly through the public constructors or by
 * $serializer.deserialize. deserialize tracks in a bit mask whether poi was seen and passes that
 * mask to the mask-aware constructor. serialize opens a structure and hands the work to the static
 * write method. Poi is encoded through a nullable wrapper of its serializer, so an explicit null
 * and a missing element both decode to null.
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
public final class EventData {
    public static final Companion Companion = new Companion(null);


private final Poi poi;

    // Used by the generated serializer; each bit of seen1 marks an element present in the input.
    public EventData(int seen1, Poi poi2, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
        }
        // A clear bit 1 means poi was absent, so it falls back to null; a set bit keeps whatever
        // was decoded, including an explicit null.
        if ((seen1 & 1) == 0) {
            this.poi = null;
        } else {
            this.poi = poi2;
        }
    }

/**
 * Called by serialize between beginStructure and endStructure. poi is written only when it is
 * non-null or the encoder asks for defaults, so a null poi normally produces an empty structure.
 */
public static final void write(EventData eventData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        boolean z;
        Intrinsics.checkNotNullParameter(eventData, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || eventData.poi != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, Poi.$serializer.INSTANCE, eventData.poi);
        }
    }

    /**
     * Creates an instance without a poi by passing mask 1, which makes the next constructor
     * substitute null.
     */
    public EventData() {
        this((Poi) null, 1, (DefaultConstructorMarker) null);
    }

    public final Poi getPoi() {
        return this.poi;
    }

    /**
     * When bit 1 of i is set, poi2 is ignored and null is used instead; for example, i = 1 gives
     * null, while i = 0 keeps poi2.
     */
    public EventData(Poi poi2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : poi2);
    }

    public EventData(Poi poi2) {
        this.poi = poi2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poi, ((EventData) obj).poi)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null poi hashes to 0, so two instances without a poi share a hash, just as equals
        // treats them as equal.
        Poi poi2 = this.poi;
        if (poi2 == null) {
            return 0;
        }
        return poi2.hashCode();
    }

    @Override
    public String toString() {
        return "EventData(poi=" + this.poi + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<EventData> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<EventData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // One optional element named poi at index 0; the count 1 must match the number of
            // addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.app_component.profile.events.model.EventData", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("poi", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Poi's serializer is wrapped as nullable so null can be both written and read for
            // this element.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Poi.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public EventData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Poi poi2;
            int seen1;
            // In sequential mode the single element is read directly and the mask is set to 1.
            if (compositeDecoder.decodeSequentially()) {
                poi2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Poi.$serializer.INSTANCE, null);
                seen1 = 1;
            } else {
                poi2 = null;
                seen1 = 0;
                boolean reading = true;
                while (reading) {
                    // The loop reads indices until -1. Each poi element sets bit 1 and passes the
                    // value read so far as the old value.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        poi2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Poi.$serializer.INSTANCE, poi2);
                        seen1 |= 1;
                    } else {
                        // The descriptor has only index 0, so any other index aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // If no poi element arrived, seen1 is 0 and the constructor stores null.
            return new EventData(seen1, poi2, null);
        }

        @Override
        public void serialize(Encoder encoder, EventData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            EventData.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

}
