/*
 * Reads the whole response body as text and parses it with Double.valueOf. Surrounding whitespace
 * is tolerated, but other non-numeric text throws NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
