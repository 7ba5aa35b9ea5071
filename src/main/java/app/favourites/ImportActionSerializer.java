/*
 * Converts ImportAction values to and from strings for kotlinx.serialization. It writes the enum
 * name in lower case and reads any casing back, mapping unreadable input to NEW. The private
 * constructor makes the shared INSTANCE the only way to obtain one.
 */
package app.favourites;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.text.StringsKt;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nz.co.zenteto.data_and_sync.entity.ImportAction;

public final class ImportActionSerializer implements KSerializer<ImportAction> {
    public static final ImportActionSerializer INSTANCE = new ImportActionSerializer();

    private ImportActionSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Describes the value as a primitive string with the serial name ImportActionToEnum.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("ImportActionToEnum", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public ImportAction deserialize(Decoder decoder) {
        String decodeString = decoder.decodeString();
        // Blank or unknown values fall back to NEW
        if (StringsKt.isBlank(decodeString)) {
            return ImportAction.NEW;
        }
        try {
            // Upper-casing with Locale.ROOT matches the lower-case form that serialize writes
            // whatever the device locale is, so "new" becomes "NEW". valueOf throws
            // IllegalArgumentException for any name that is not a constant.
            return ImportAction.valueOf(decodeString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return ImportAction.NEW;
        }
    }

    @Override
    public void serialize(Encoder encoder, ImportAction value) {
        String lowerCase = value.name().toLowerCase(Locale.ROOT);
        encoder.encodeString(lowerCase);
    }
}
