package e9;

/**
 * Stands for kotlin.UByte under its minified name, as Java sees the inline class: b is constructor-impl,
 * a is box-impl, f is unbox-impl.
 */
public final class v_2 {
    /**
     * Boxes made by a are equal only when they are the same object in this stub, because equals
     * and hashCode are not overridden and Comparable is not implemented. A kotlin.UByte box is
     * equal to another box that holds the same value, and UByte is Comparable.
     */
    private final byte data;

    private v_2(byte data) {
        this.data = data;
    }

    public static byte b(byte data) {
        return data;
    }

    public static v_2 a(byte data) {
        return new v_2(data);
    }

    public byte f() {
        return data;
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFF);
    }
}
