/*
 * Maps a language code string to the Language enum and back. Reading upper-cases the code and
 * looks up the enum constant of that name, falling back to EN for blank or unknown codes. Writing
 * emits the constant's name in lower case.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import language.Language;


public final class LanguageCodeSerializer implements KSerializer<Language> {
    public static final LanguageCodeSerializer instance = new LanguageCodeSerializer();

    private LanguageCodeSerializer() {
    }

    public Language deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String code = decoder.decodeString();
        Language language = Language.EN;
        // EN is returned when StringsKt.isBlank accepts the code.
        if (StringsKt.isBlank(code)) {
            return language;
        }
        try {
            // Locale.ROOT keeps the case mapping independent of the device locale. For example, en
            // becomes EN and yields Language.EN, while a code with no matching constant makes
            // valueOf throw IllegalArgumentException, which is caught below.
            String upperCase = code.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return Language.valueOf(upperCase);
        } catch (IllegalArgumentException unused) {
            return Language.EN;
        }
    }

    public void serialize(Encoder encoder, Language language) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(language, "value");
        String lowerCase = language.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        encoder.encodeString(lowerCase);
    }

    public SerialDescriptor getDescriptor() {
        // A new descriptor is built on every call rather than kept in a field.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("LanguageCodeToEnum", PrimitiveKind.STRING.INSTANCE);
    }
}
