/*
 * Reads the whole response body as text and returns its single character. It throws IOException
 * unless the text is exactly one char long.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String str = value.string();
        // An empty body (length 0) or a body like "ab" (length 2) is rejected rather than cut down
        // to one character.
        if (str.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + str.length());
        }
        return Character.valueOf(str.charAt(0));
    }
}
