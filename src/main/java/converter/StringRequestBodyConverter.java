/*
 * Writes any value as a UTF-8 plain-text request body using String.valueOf. For example, 42
 * becomes "42" and a null value becomes "null".
 */
package converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class StringRequestBodyConverter<T> implements Converter<T, RequestBody> {
    static final StringRequestBodyConverter<Object> INSTANCE = new StringRequestBodyConverter<>();

    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    private StringRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
