package e9;

import kotlin.UnsignedKt;

/** Stands for kotlin.UnsignedKt under its minified name: unsigned compare and divide. */
public class c0_2 {
    public static int a(int first, int second) {
        return UnsignedKt.uintCompare(first, second);
    }

    public static int b(int dividend, int divisor) {
        return Integer.divideUnsigned(dividend, divisor);
    }

    public static int c(long first, long second) {
        return UnsignedKt.ulongCompare(first, second);
    }

    public static long d(long dividend, long divisor) {
        return Long.divideUnsigned(dividend, divisor);
    }
}
