/*
 * Replaces the alpha byte of a packed ARGB colour.
 */
package ui.spans;

public abstract class ColorUtils {
  public static int setAlphaComponent(int compositeColor, int alpha) {
    // For 0x12345678 and alpha 0x80 the result is 0x80345678. Bits of alpha above the low byte are
    // shifted out.
    return (compositeColor & 0x00FFFFFF) | (alpha << 24);
  }
}
