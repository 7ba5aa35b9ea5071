package converter;

import lh.i0_2;

import retrofit2.Converter;

final class BooleanResponseConverter implements Converter<i0_2, Boolean> {
    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Boolean convert(i0_2 value) {
        // Boolean.valueOf yields true only for "true" in any case; every other string gives false.
        return Boolean.valueOf(value.y());
    }
}
