package app.serialization;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import language.Language;

import app.collections.r_2;

/**
 * Maps a language code to a Language, falling back to EN.
 */
public final class LanguageCodeSerializer implements KSerializer<Language> {
    public static final LanguageCodeSerializer instance = new LanguageCodeSerializer();

    private LanguageCodeSerializer() {
    }

    public Language deserialize(Decoder decoder) {
        r_2.f(decoder, "decoder");
        String code = decoder.decodeString();
        Language language = Language.EN;
        // EN is returned when y9.h_2.p accepts the code.
        if (y9.h_2.p(code)) {
            return language;
        }
        try {
            // Locale.ROOT stops locale-specific case rules, such as Turkish dotless i, from
            // changing the constant name.
            String upperCase = code.toUpperCase(Locale.ROOT);
            r_2.e(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return Language.valueOf(upperCase);
        } catch (IllegalArgumentException unused) {
            return Language.EN;
        }
    }

    public void serialize(Encoder encoder, Language language) {
        r_2.f(encoder, "encoder");
        r_2.f(language, "value");
        // Writes the lowercased name, so EN becomes "en", which reads back as EN.
        String lowerCase = language.name().toLowerCase(Locale.ROOT);
        r_2.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        encoder.encodeString(lowerCase);
    }

    public SerialDescriptor getDescriptor() {
        // A new descriptor is built on every call.
        return ga.h_2.a("LanguageCodeToEnum", ga.e_2.i_2.a);
    }
}
