package y9;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt under its minified name. The forms with a trailing mask and marker are
 * Kotlin's default-argument calls: a missing-delimiter value left null takes its default, the text itself.
 */
public class h_2 {
    public static boolean p(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence m0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static Long j(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static String S(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean n(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static String n0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String s(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean o(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean u(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String f0(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfter(text, delimiter, missing == null ? text : missing);
    }

    public static String l0(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, missing == null ? text : missing);
    }
}
