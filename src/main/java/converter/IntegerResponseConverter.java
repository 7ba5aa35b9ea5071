package converter;

import lh.i0_2;

import retrofit2.Converter;

final class IntegerResponseConverter implements Converter<i0_2, Integer> {
    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override
    public Integer convert(i0_2 value) {
        // Integer.valueOf does not trim whitespace. Out-of-range or non-numeric text throws
        // NumberFormatException.
        return Integer.valueOf(value.y());
    }
}
