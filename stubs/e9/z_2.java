package e9;

/**
 * Stands for kotlin.UShort under its minified name, as Java sees the inline class: b is constructor-impl,
 * a is box-impl, f is unbox-impl.
 */
public final class z_2 {
    /**
     * Boxes made by a are equal only when they are the same object in this stub, because equals
     * and hashCode are not overridden and Comparable is not implemented. A kotlin.UShort box is
     * equal to another box that holds the same value, and UShort is Comparable.
     */
    private final short data;

    private z_2(short data) {
        this.data = data;
    }

    public static short b(short data) {
        return data;
    }

    public static z_2 a(short data) {
        return new z_2(data);
    }

    public short f() {
        return data;
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFFFF);
    }
}
