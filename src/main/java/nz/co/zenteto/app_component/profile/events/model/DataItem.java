/*
 * Holds one item of a profile's event data: a required string id and an EventStatus that defaults
 * to unknown, with equality over both. The nested $serializer reads and writes it through
 * kotlinx.serialization. deserialize collects elements into locals, records each one it sees in
 * the seen1 bit mask, and hands mask and values to the mask-checking constructor. serialize opens
 * a structure and delegates to the static write method. The descriptor built once in $serializer's
 * static block fixes the element order, id at index 0 and status at index 1, which write,
 * deserialize and childSerializers all depend on.
 */
package nz.co.zenteto.app_component.profile.events.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DataItem {

    public static final Companion Companion = new Companion(null);


private final String id;
    private final EventStatus status;

// Used by the generated serializer; each bit of seen1 marks an element present in the input.
public DataItem(int seen1, String str, EventStatus eventStatus, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 stands for id; if it is clear the input had no id, so a MissingFieldException
        // listing the descriptor's fields is thrown before any field is assigned.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.id = str;
        // Bit 2 stands for status. A mask of 1 yields status unknown, while a mask of 3 keeps the
        // decoded value.
        if ((seen1 & 2) == 0) {
            this.status = EventStatus.unknown;
        } else {
            this.status = eventStatus;
        }
    }

/**
 * Writes the elements into a structure that serialize has already opened and will close. id is
 * always written, but status is skipped when it equals its default and the encoder does not ask
 * for defaults, so decoding the output restores the same value.
 */
public static final void write(DataItem dataItem, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        boolean z;
        Intrinsics.checkNotNullParameter(dataItem, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, dataItem.id);
        // Example: with status unknown and an encoder that omits defaults, z ends up false and
        // only id is emitted; with status published, status is written either way.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            z = true;
        } else {
            z = dataItem.status != EventStatus.unknown;
        }
        if (z) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, EventStatus.$serializer.INSTANCE, dataItem.status);
        }
    }

    public final EventStatus getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataItem)) {
            return false;
        }
        DataItem dataItem = (DataItem) obj;
        if (!Intrinsics.areEqual(this.id, dataItem.id)) {
            return false;
        }
        return this.status == dataItem.status;
    }

    @Override
    public int hashCode() {
        // The enum's hash is identity-based, so this result matches equals within one run but may
        // differ between JVM runs.
        return (this.id.hashCode() * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "DataItem(id=" + this.id + ", status=" + this.status + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<DataItem> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<DataItem> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 2 must match the number of addElement calls. The true flag marks
            // status as optional, which is why only id is required when decoding.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.app_component.profile.events.model.DataItem", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the descriptor indices: the string serializer for id, then
            // EventStatus's serializer for status.
            return new KSerializer[]{StringSerializer.INSTANCE, EventStatus.$serializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public DataItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String str;
            EventStatus eventStatus;
            int seen1;
            // When the decoder promises elements in descriptor order, each is read once and the
            // mask is set to 3, since both are present.
            if (compositeDecoder.decodeSequentially()) {
                str = compositeDecoder.decodeStringElement(descriptor, 0);
                eventStatus = compositeDecoder.decodeSerializableElement(descriptor, 1, EventStatus.$serializer.INSTANCE, null);
                seen1 = 3;
            } else {
                str = null;
                eventStatus = null;
                seen1 = 0;
                boolean reading = true;
                while (reading) {
                    // Otherwise elements may come in any order or be absent. Indices are read
                    // until -1 marks the end, and each read sets its own bit in seen1.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        str = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                    } else if (index == 1) {
                        // The earlier value is passed as the old value when status appears more
                        // than once.
                        eventStatus = compositeDecoder.decodeSerializableElement(descriptor, 1, EventStatus.$serializer.INSTANCE, eventStatus);
                        seen1 |= 2;
                    } else {
                        // Any index outside the two descriptor elements fails the decode rather
                        // than being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The constructor, not this method, enforces that id was present and fills in the
            // default for status.
            return new DataItem(seen1, str, eventStatus, null);
        }

        @Override
        public void serialize(Encoder encoder, DataItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            DataItem.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
