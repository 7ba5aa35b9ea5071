package ga;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Stands for kotlinx.serialization.descriptors.SerialDescriptorsKt under its minified name. */
public class h_2 {
    /** PrimitiveSerialDescriptor(serialName, kind) */
    public static SerialDescriptor a(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
