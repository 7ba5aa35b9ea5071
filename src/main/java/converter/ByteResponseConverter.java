/*
 * Reads the whole response body as text and parses it with Byte.valueOf. Non-numeric text, or a
 * value outside -128 to 127, throws NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
