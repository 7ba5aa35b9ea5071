package converter;

import lh.i0_2;

import retrofit2.Converter;

final class ShortResponseConverter implements Converter<i0_2, Short> {
    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override
    public Short convert(i0_2 value) {
        // Short.valueOf accepts only -32768..32767. Other text throws NumberFormatException.
        return Short.valueOf(value.y());
    }
}
