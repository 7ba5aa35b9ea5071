package converter;

import lh.i0_2;

import retrofit2.Converter;

final class ByteResponseConverter implements Converter<i0_2, Byte> {
    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Byte convert(i0_2 value) {
        // Byte.valueOf parses decimal text in -128..127. Anything else throws
        // NumberFormatException.
        return Byte.valueOf(value.y());
    }
}
