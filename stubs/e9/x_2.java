package e9;

/**
 * Stands for kotlin.ULong under its minified name, as Java sees the inline class: b is constructor-impl,
 * a is box-impl, f is unbox-impl.
 */
public final class x_2 {
    /**
     * Boxes made by a are equal only when they are the same object in this stub, because equals
     * and hashCode are not overridden and Comparable is not implemented. A kotlin.ULong box is
     * equal to another box that holds the same value, and ULong is Comparable.
     */
    private final long data;

    private x_2(long data) {
        this.data = data;
    }

    public static long b(long data) {
        return data;
    }

    public static x_2 a(long data) {
        return new x_2(data);
    }

    public long f() {
        return data;
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(data);
    }
}
