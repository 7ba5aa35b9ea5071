/*
 * Holds the reply to a send-receipt request, which is a sent flag and an order id, along with its
 * kotlinx.serialization serializer. Decoding reads the "sent" and "order_id" keys in any order and
 * records in a bitmask which ones arrived. It then hands that mask to a synthetic constructor,
 * which fills each absent field with false or 0. Encoding goes through the static write method,
 * which leaves out a field holding its default unless the format asks for defaults.
 */
package nz.co.zenteto.app_component.deals.payment.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class SendReceiptResponse {

    /**
     * kotlinx.serialization finds this type's serializer through Companion.serializer(), which
     * returns the singleton below.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean sent;
    private final long orderId;

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<SendReceiptResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<SendReceiptResponse> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer sendReceiptResponseSerializer = new $serializer();
            INSTANCE = sendReceiptResponseSerializer;
            // Element index 0 is "sent" and index 1 is "order_id". deserialize and write both
            // address fields by these indices. The true flag marks each element optional, so a
            // missing key is not an error and an empty object decodes to (false, 0).
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse", sendReceiptResponseSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("sent", true);
            pluginGeneratedSerialDescriptor.addElement("order_id", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices: boolean for element 0, long for element
            // 1.
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SendReceiptResponse deserialize(Decoder decoder) {
            boolean booleanElement;
            long longElement;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode the format supplies every element in index order. Both are read
            // directly and the mask is set to 3, marking both fields present.
            if (beginStructure.decodeSequentially()) {
                booleanElement = beginStructure.decodeBooleanElement(descriptor2, 0);
                longElement = beginStructure.decodeLongElement(descriptor2, 1);
                i = 3;
            } else {
                longElement = 0;
                boolean z = false;
                boolean z2 = true;
                int i2 = 0;
                // The loop runs until decodeElementIndex returns -1. Each field found sets its
                // bit, 1 for sent and 2 for order_id. For example, input holding only order_id 42
                // ends with mask 2, so the constructor keeps sent false and sets orderId to 42.
                while (z2) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        z2 = false;
                    } else if (decodeElementIndex == 0) {
                        z = beginStructure.decodeBooleanElement(descriptor2, 0);
                        i2 |= 1;
                    } else if (decodeElementIndex != 1) {
                        // Any index other than -1, 0 or 1 aborts decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        longElement = beginStructure.decodeLongElement(descriptor2, 1);
                        i2 |= 2;
                    }
                }
                booleanElement = z;
                i = i2;
            }
            // endStructure is called only after every element has been read, so the decoder can
            // close the object.
            beginStructure.endStructure(descriptor2);
            return new SendReceiptResponse(i, booleanElement, longElement, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, SendReceiptResponse sendReceiptResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sendReceiptResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            SendReceiptResponse.write(sendReceiptResponse, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }

    /**
     * Mask 3 sets both default bits, so the arguments are replaced and the object is (false, 0).
     */
    public SendReceiptResponse() {
        this(false, 0, 3, (DefaultConstructorMarker) null);
    }

    public /* synthetic */ SendReceiptResponse(int i, boolean z, long j, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 means "sent" was decoded; without it the field takes its default, false.
        if ((i & 1) == 0) {
            this.sent = false;
        } else {
            this.sent = z;
        }
        // Bit 2 means "order_id" was decoded; without it orderId is 0.
        if ((i & 2) == 0) {
            this.orderId = 0;
        } else {
            this.orderId = j;
        }
    }

    /**
     * Each element is written only if it differs from its default or the format's
     * shouldEncodeElementDefault returns true. With defaults off, (false, 42) writes only order_id
     * and (false, 0) writes an empty object.
     */
    public static final void write(SendReceiptResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.sent) {
            output.encodeBooleanElement(serialDesc, 0, self.sent);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.orderId != 0) {
            output.encodeLongElement(serialDesc, 1, self.orderId);
        }
    }

    public final boolean getSent() {
        return this.sent;
    }

    public SendReceiptResponse(boolean z, long j) {
        this.sent = z;
        this.orderId = j;
    }

    /**
     * Defaults constructor: bit 1 of i replaces z with false and bit 2 replaces j with 0. The
     * marker parameter only keeps this signature apart from the others.
     */
    public /* synthetic */ SendReceiptResponse(boolean z, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? 0 : j);
    }

    @Override
    public String toString() {
        // The sent field is labelled isSent in the text.
        return "SendReceiptResponse(isSent=" + this.sent + ", orderId=" + this.orderId + ')';
    }

    @Override
    public int hashCode() {
        // The flag becomes 1 or 0, is multiplied by 31, and Long.hashCode(orderId) is added. For
        // example, (true, 5) gives 31 + 5 = 36.
        int i = this.sent ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return (i * 31) + Long.hashCode(this.orderId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SendReceiptResponse)) {
            return false;
        }
        SendReceiptResponse sendReceiptResponse = (SendReceiptResponse) object;
        if (this.sent != sendReceiptResponse.sent) {
            return false;
        }
        return this.orderId == sendReceiptResponse.orderId;
    }
}
