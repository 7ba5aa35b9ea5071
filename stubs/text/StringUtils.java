/*
 * Stateless; every result is the matching StringsKt call's result.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt, the Kotlin string functions the decompiled code calls under
 * this name; each member hands on to it.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    /** The default-argument form: bit 4 of mask leaves ignoreCase at its default, false. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
