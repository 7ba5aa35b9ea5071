/*
 * Parses text into unsigned values of four widths. Each throwing parser (d, j, a, g) calls its
 * nullable counterpart, which fixes radix 10, and turns null into a NumberFormatException. The
 * short and byte parsers run the int parser f and then reject results above 65535 or 255; i
 * repeats f's algorithm on long. An empty string, a non-digit, a sign other than a leading '+', or
 * an out-of-range value yields null.
 */
package y9;

import kotlin.jvm.internal.Intrinsics;
import e9.c0_2;
import e9.w_2;
import e9.x_2;
import e9.z_2;

import kotlin.KotlinNothingValueException;

public final class u_2 {
    public static final int d(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        w_2 uIntOrNull = u_2.e(s);
        if (uIntOrNull != null) {
            return uIntOrNull.f();
        }
        // numberFormatError always throws NumberFormatException, so the next throw is never
        // reached and only ends the method.
        kotlin.text.StringsKt.numberFormatError(s);
        throw new KotlinNothingValueException();
    }

    public static final w_2 e(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        return u_2.f(s, 10);
    }

    public static final w_2 f(String s, int radix) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        // checkRadix throws IllegalArgumentException for a radix outside 2..36.
        kotlin.text.CharsKt.checkRadix(radix);
        int length = s.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = s.charAt(0);
        // A first character below '0' must be a '+' followed by more text. "+42" starts at index
        // 1, while "-42" and "+" give -1 and return null; any other first character starts at 0.
        int start = Intrinsics.compare(firstChar, 48) < 0 ? firstChar == '+' && length != 1 ? 1 : -1 : 0;
        if (start == -1) {
            return null;
        }
        int uRadix = w_2.b(radix);
        // unsigned maximum divided by 36
        int limitBeforeMul = 119304647;
        for (int index = start; index < length; index++) {
            int digit = kotlin.text.CharsKt.digitOf(s.charAt(index), radix);
            // digitOf returns -1 for a character that is not a digit in this radix, such as 'a' in
            // base 10.
            if (digit < 0) {
                return null;
            }
            // The first time result passes the starting limit, the limit is recomputed once from
            // the radix and checked again; if it has already been recomputed, any further excess
            // returns null.
            if (c0_2.a(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 119304647) {
                    return null;
                }
                limitBeforeMul = c0_2.b(-1, uRadix);
                if (c0_2.a(result, limitBeforeMul) > 0) {
                    return null;
                }
            }
            int beforeAdding = w_2.b(result * uRadix);
            result = w_2.b(w_2.b(digit) + beforeAdding);
            // Rejects the step when c0_2.a ranks the new sum below the value before the digit was
            // added.
            if (c0_2.a(result, beforeAdding) < 0) {
                return null;
            }
        }
        return w_2.a(result);
    }

    public static final short j(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        z_2 uShortOrNull = u_2.k(s);
        if (uShortOrNull != null) {
            return uShortOrNull.f();
        }
        kotlin.text.StringsKt.numberFormatError(s);
        throw new KotlinNothingValueException();
    }

    public static final z_2 k(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        return u_2.l(s, 10);
    }

    public static final z_2 l(String s, int radix) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        w_2 uInt = u_2.f(s, radix);
        if (uInt == null) {
            return null;
        }
        int value = uInt.f();
        // Values that c0_2.a ranks above 65535 are rejected before the narrowing cast to short.
        if (c0_2.a(value, w_2.b(65535)) > 0) {
            return null;
        }
        return z_2.a(z_2.b((short) value));
    }

    public static final byte a(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        e9.v_2 uByteOrNull = u_2.b(s);
        if (uByteOrNull != null) {
            return uByteOrNull.f();
        }
        kotlin.text.StringsKt.numberFormatError(s);
        throw new KotlinNothingValueException();
    }

    public static final e9.v_2 b(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        return u_2.c(s, 10);
    }

    public static final e9.v_2 c(String s, int radix) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        w_2 uInt = u_2.f(s, radix);
        if (uInt == null) {
            return null;
        }
        int value = uInt.f();
        // Values ranked above 255 are rejected before the narrowing cast to byte.
        if (c0_2.a(value, w_2.b(255)) > 0) {
            return null;
        }
        return e9.v_2.a(e9.v_2.b((byte) value));
    }

    public static final long g(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        x_2 uLongOrNull = u_2.h(s);
        if (uLongOrNull != null) {
            return uLongOrNull.f();
        }
        kotlin.text.StringsKt.numberFormatError(s);
        throw new KotlinNothingValueException();
    }

    public static final x_2 h(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        return u_2.i(s, 10);
    }

    public static final x_2 i(String s, int radix) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        kotlin.text.CharsKt.checkRadix(radix);
        int len = s.length();
        if (len == 0) {
            return null;
        }
        int index = 0;
        char firstChar = s.charAt(0);
        // Same sign rule as f: a lone '+' or any other character below '0' returns null.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            if (len == 1 || firstChar != '+') {
                return null;
            }
            index = 1;
        }
        long uRadix = x_2.b(radix);
        long result = 0;
        // unsigned maximum divided by 36
        long limitBeforeMul = 512409557603043100L;
        while (index < len) {
            int digit = kotlin.text.CharsKt.digitOf(s.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (c0_2.c(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 512409557603043100L) {
                    return null;
                }
                limitBeforeMul = c0_2.d(-1L, uRadix);
                if (c0_2.c(result, limitBeforeMul) > 0) {
                    return null;
                }
            }
            long beforeAdding = x_2.b(result * uRadix);
            // Masking with 4294967295L widens the int digit to long without sign extension.
            result = x_2.b(x_2.b(w_2.b(digit) & 4294967295L) + beforeAdding);
            if (c0_2.c(result, beforeAdding) < 0) {
                return null;
            }
            index++;
        }
        return x_2.a(result);
    }
}
