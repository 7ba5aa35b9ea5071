package converter;

import lh.i0_2;

import retrofit2.Converter;

final class LongResponseConverter implements Converter<i0_2, Long> {
    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override
    public Long convert(i0_2 value) {
        // Long.valueOf does not trim whitespace. Out-of-range or non-numeric text throws
        // NumberFormatException.
        return Long.valueOf(value.y());
    }
}
