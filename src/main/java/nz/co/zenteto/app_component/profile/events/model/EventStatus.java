/*
 * Lists the event states that DataItem stores, with unknown serving as DataItem's default status.
 * The nested $serializer encodes a constant as its ordinal against an enum descriptor. It decodes
 * by indexing values() with the index returned by decodeEnum, so descriptor entries and constant
 * declaration order must stay aligned.
 */
package nz.co.zenteto.app_component.profile.events.model;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public enum EventStatus {
    /**
     * Declaration order sets the ordinals, 0 for published and 1 for unknown, that serialize
     * writes and deserialize reads back. Reordering or inserting constants shifts these ordinals.
     */
    published, unknown;

public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<EventStatus> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<EventStatus> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Names are added in the same order as the constants, because a name's position here
            // is the index that decodeEnum returns and encodeEnum receives.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("nz.co.zenteto.app_component.profile.events.model.EventStatus", 2);
            enumDescriptor.addElement("published", false);
            enumDescriptor.addElement("unknown", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public EventStatus deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The descriptor index is used directly into values(); for example, input naming
            // published decodes to index 0 and so to published.
            return EventStatus.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, EventStatus value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no child elements, so no nested serializers are listed.
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

}
