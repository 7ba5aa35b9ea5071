package e9;

/**
 * Stands for kotlin.UInt under its minified name, as Java sees the inline class: b is constructor-impl,
 * a is box-impl, f is unbox-impl.
 */
public final class w_2 {
    /**
     * Boxes made by a are equal only when they are the same object in this stub, because equals
     * and hashCode are not overridden and Comparable is not implemented. A kotlin.UInt box is
     * equal to another box that holds the same value, and UInt is Comparable.
     */
    private final int data;

    private w_2(int data) {
        this.data = data;
    }

    public static int b(int data) {
        return data;
    }

    public static w_2 a(int data) {
        return new w_2(data);
    }

    public int f() {
        return data;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(data);
    }
}
