package converter;

import lh.i0_2;

import retrofit2.Converter;

final class StringResponseConverter implements Converter<i0_2, String> {
    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public String convert(i0_2 value) {
        // The string from value.y() is returned as it is, with no parsing or trimming.
        return value.y();
    }
}
