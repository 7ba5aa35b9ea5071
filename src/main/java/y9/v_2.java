/*
 * Title-cases one character. When its root-locale upper-case form is one character,
 * Character.toTitleCase is used. Otherwise the first upper-case character is kept and the rest
 * lower-cased, so 'ß' ("SS") becomes "Ss".
 */
package y9;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

public final class v_2 {
    public static final String a(char c) {
        String upperCase = String.valueOf(c).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        if (upperCase.length() <= 1) {
            return String.valueOf(Character.toTitleCase(c));
        }
        // For character 329 the full upper-case form is returned unchanged.
        if (c != 329) {
            char charAt = upperCase.charAt(0);
            String substring = upperCase.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            String lowerCase = substring.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            upperCase = charAt + lowerCase;
        }
        return upperCase;
    }
}
