/*
 * Maps a boolean to an int: true becomes 1, false becomes 0.
 */
package app.context;

public final class BooleanExtensionsKt {
    public static final int toInt(boolean $this$toInt) {
        return $this$toInt ? 1 : 0;
    }
}
