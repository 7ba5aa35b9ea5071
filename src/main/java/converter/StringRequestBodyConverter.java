package converter;

import lh.a0_2;
import lh.g0_2;

import retrofit2.Converter;

/**
 * A single shared instance serves every scalar type, because it only calls String.valueOf on the
 * value.
 */
final class StringRequestBodyConverter<T> implements Converter<T, g0_2> {
    static final StringRequestBodyConverter<Object> INSTANCE = new StringRequestBodyConverter<>();

    private static final a0_2 MEDIA_TYPE = a0_2.c("text/plain; charset=UTF-8");

    private StringRequestBodyConverter() {
    }

    @Override
    public g0_2 convert(T value) {
        // The value is sent as its text, e.g. 42 becomes "42". A null value becomes "null".
        return g0_2.d(MEDIA_TYPE, String.valueOf(value));
    }
}
