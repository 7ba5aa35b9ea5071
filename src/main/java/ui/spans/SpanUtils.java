/*
 * Checks whether a span starts or ends at a given index.
 */
package ui.spans;

import android.text.Spanned;

public abstract class SpanUtils {
  public static boolean isSpanStartAt(int index, CharSequence text, Object span) {
    // Text that is not Spanned cannot carry spans, so it always yields false.
    return text instanceof Spanned
        && ((Spanned) text).getSpanStart(span) == index;
  }

  public static boolean isSpanEndAt(int index, CharSequence text, Object span) {
    return text instanceof Spanned
        && ((Spanned) text).getSpanEnd(span) == index;
  }
}
