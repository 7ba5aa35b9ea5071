package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class StringResponseConverter implements Converter<ResponseBody, String> {
    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        // The string from value.string() is returned as it is, with no parsing or trimming.
        return value.string();
    }
}
