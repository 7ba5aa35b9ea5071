/*
 * Helpers for null and blank strings.
 */
package app.context;

import kotlin.text.StringsKt;

public final class StringExtensionsKt {
    public static final String orEmpty(String $this$orEmpty) {
        return $this$orEmpty == null ? "" : $this$orEmpty;
    }

    /**
     * Null or whitespace-only input gives null; anything else comes back trimmed, e.g. "  ab "
     * gives "ab"; trimToNull below follows the same steps.
     */
    public static final String orNull(String s) {
        boolean blank = true;
        if (s != null && !StringsKt.isBlank(s)) {
            blank = false;
        }
        if (blank) {
            return null;
        }
        // Kotlin's trim removes every character that Char.isWhitespace accepts at both ends, not
        // only spaces.
        return StringsKt.trim(s).toString();
    }

    public static final String trimToNull(String s) {
        boolean blank = true;
        if (s != null && !StringsKt.isBlank(s)) {
            blank = false;
        }
        if (blank) {
            return null;
        }
        return StringsKt.trim(s).toString();
    }
}
