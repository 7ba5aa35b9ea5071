package app.favourites;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nz.co.zenteto.data_and_sync.entity.ImportAction;

/**
 * Writes an ImportAction as its lowercase name and reads it back case-insensitively, e.g. NEW is
 * written as "new".
 */
public final class ImportActionSerializer implements KSerializer<ImportAction> {
    public static final ImportActionSerializer INSTANCE = new ImportActionSerializer();

    private ImportActionSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return ga.h_2.a("ImportActionToEnum", ga.e_2.i_2.a);
    }

    @Override
    public ImportAction deserialize(Decoder decoder) {
        String decodeString = decoder.decodeString();
        // Blank or unknown values fall back to NEW
        if (y9.h_2.p(decodeString)) {
            return ImportAction.NEW;
        }
        try {
            // Locale.ROOT keeps case mapping independent of the device language, such as the
            // Turkish dotted and dotless i.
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
