/*
 * Models a Poi entry: a required string id plus two lists of DataItem, events and articles, each
 * defaulting to an empty list, with equality over all three. $serializer.deserialize reads the
 * elements into locals and records each one seen in a bit mask. It passes mask and values to the
 * mask-aware constructor, which rejects a missing id and fills in empty lists. serialize delegates
 * to the static write method, which leaves out lists equal to the empty default. Both lists use
 * ArrayListSerializer over DataItem's serializer, so nested entries follow DataItem's own rules
 * for id and status.
 */
package nz.co.zenteto.app_component.profile.events.model;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Poi {
    public static final Companion Companion = new Companion(null);


    private final List<DataItem> articles;
    private final List<DataItem> events;
    private final String id;

    // Used by the generated serializer; each bit of seen1 marks an element present in the input.
    public Poi(int seen1, String str, List list, List list2, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is id, the only required element; when it is clear, MissingFieldException is
        // thrown and no field is set.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.id = str;
        // Bits 2 and 4 mark events and articles. Example: input holding only id and articles gives
        // mask 1|4 = 5, so events becomes the empty list and articles keeps the decoded one.
        if ((seen1 & 2) == 0) {
            this.events = CollectionsKt.emptyList();
        } else {
            this.events = list;
        }
        if ((seen1 & 4) == 0) {
            this.articles = CollectionsKt.emptyList();
        } else {
            this.articles = list2;
        }
    }

/**
 * Writes in descriptor order: id always, then each list only when the encoder asks for defaults or
 * the list differs from the empty default.
 */
public static final void write(Poi poi, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        boolean z;
        boolean z2;
        Intrinsics.checkNotNullParameter(poi, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, poi.id);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            z = true;
        } else {
            // List equality compares contents, so any empty list counts as the default and is
            // skipped, not only the emptyList instance; decoding that output yields an empty list
            // again.
            z = !Intrinsics.areEqual(poi.events, CollectionsKt.emptyList());
        }
        if (z) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(DataItem.$serializer.INSTANCE), poi.events);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            z2 = true;
        } else {
            z2 = !Intrinsics.areEqual(poi.articles, CollectionsKt.emptyList());
        }
        if (z2) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(DataItem.$serializer.INSTANCE), poi.articles);
        }
    }

    public final List<DataItem> getArticles() {
        return this.articles;
    }

    public final List<DataItem> getEvents() {
        return this.events;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Poi)) {
            return false;
        }
        Poi poi = (Poi) obj;
        if (!Intrinsics.areEqual(this.id, poi.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, poi.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articles, poi.articles)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines id, events and articles with factor 31, in the same order that equals
        // checks them. The list hashes depend on each DataItem's hashCode.
        return (((this.id.hashCode() * 31) + this.events.hashCode()) * 31) + this.articles.hashCode();
    }

    @Override
    public String toString() {
        return "Poi(id=" + this.id + ", events=" + this.events + ", articles=" + this.articles + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<Poi> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Poi> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Three elements: id at index 0 is required, while events at index 1 and articles at
            // index 2 are optional. write, deserialize and childSerializers all use these indices.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.app_component.profile.events.model.Poi", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("events", true);
            pluginGeneratedSerialDescriptor.addElement("articles", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            DataItem.$serializer dataItemSerializer = DataItem.$serializer.INSTANCE;
            // One DataItem serializer backs both list serializers, and the array order mirrors the
            // descriptor: string, events list, articles list.
            return new KSerializer[]{StringSerializer.INSTANCE, new ArrayListSerializer<>(dataItemSerializer), new ArrayListSerializer<>(dataItemSerializer)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Poi deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String str = null;
            List<DataItem> list;
            List<DataItem> list2;
            int seen1;
            // Sequential mode reads all three elements in index order, so the mask is 7, meaning
            // every bit is set.
            if (compositeDecoder.decodeSequentially()) {
                str = compositeDecoder.decodeStringElement(descriptor, 0);
                DataItem.$serializer dataItemSerializer = DataItem.$serializer.INSTANCE;
                list = (List<DataItem>) compositeDecoder.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(dataItemSerializer), null);
                list2 = (List<DataItem>) compositeDecoder.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(dataItemSerializer), null);
                seen1 = 7;
            } else {
                list = null;
                list2 = null;
                seen1 = 0;
                boolean reading = true;
                while (reading) {
                    // In the general case elements may arrive in any order or be missing. Each
                    // index sets its own bit, and -1 ends the loop.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        str = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                    } else if (index == 1) {
                        // The list read so far is passed as the old value, so ArrayListSerializer
                        // decides how a repeated events element combines with it.
                        list = (List<DataItem>) compositeDecoder.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(DataItem.$serializer.INSTANCE), list);
                        seen1 |= 2;
                    } else if (index == 2) {
                        list2 = (List<DataItem>) compositeDecoder.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(DataItem.$serializer.INSTANCE), list2);
                        seen1 |= 4;
                    } else {
                        // Indices beyond 2 are not in the descriptor and fail the decode.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Arguments go in the constructor's order of id, events, articles, which differs from
            // the order the fields are declared.
            return new Poi(seen1, str, list, list2, null);
        }

        @Override
        public void serialize(Encoder encoder, Poi value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Poi.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
