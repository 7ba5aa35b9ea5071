package converter;

import lh.i0_2;

import retrofit2.Converter;

final class DoubleResponseConverter implements Converter<i0_2, Double> {
    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Double convert(i0_2 value) {
        // Double.valueOf ignores surrounding whitespace. Non-numeric text throws
        // NumberFormatException.
        return Double.valueOf(value.y());
    }
}
