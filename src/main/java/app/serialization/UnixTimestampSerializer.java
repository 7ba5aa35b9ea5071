/*
 * Converts java.util.Date to and from a Unix timestamp in whole seconds, encoded as a long.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public final class UnixTimestampSerializer implements KSerializer<Date> {
    private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("UnixTimeStamp", PrimitiveKind.LONG.INSTANCE);

    public Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        long h = decoder.decodeLong();
        // Zero and negative timestamps read as null rather than as dates at or before the epoch.
        if (h <= 0) {
            return null;
        }
        // Seconds become milliseconds: 1500 reads as a Date at 1500000 ms.
        return new Date(h * ((long) 1000));
    }

    public void serialize(Encoder encoder, Date date) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Division truncates, so 1999 ms writes 1; a null Date writes nothing.
        if (date != null) {
            // the timestamp is in seconds, as read by deserialize
            encoder.encodeLong(date.getTime() / 1000);
        }
    }

    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
