package ga;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Stands for kotlinx.serialization.descriptors.PrimitiveKind under its minified name: the kinds the code names. */
public class e_2 {
    /** PrimitiveKind.INT */
    public static class f_2 {
        public static final PrimitiveKind.INT a = PrimitiveKind.INT.INSTANCE;
    }

    /** PrimitiveKind.LONG */
    public static class g_2 {
        public static final PrimitiveKind.LONG a = PrimitiveKind.LONG.INSTANCE;
    }

    /** PrimitiveKind.STRING */
    public static class i_2 {
        public static final PrimitiveKind.STRING a = PrimitiveKind.STRING.INSTANCE;
    }
}
