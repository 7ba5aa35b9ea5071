package converter;

import lh.i0_2;

import retrofit2.Converter;

final class FloatResponseConverter implements Converter<i0_2, Float> {
    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override
    public Float convert(i0_2 value) {
        // Float.valueOf ignores surrounding whitespace. Non-numeric text throws
        // NumberFormatException.
        return Float.valueOf(value.y());
    }
}
