package converter;

import java.io.IOException;

import lh.i0_2;

import retrofit2.Converter;

final class CharacterResponseConverter implements Converter<i0_2, Character> {
    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override
    public Character convert(i0_2 value) throws IOException {
        String str = value.y();
        // The body must be exactly one character. Empty text or "ab" throws IOException rather
        // than being cut to fit.
        if (str.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + str.length());
        }
        return Character.valueOf(str.charAt(0));
    }
}
