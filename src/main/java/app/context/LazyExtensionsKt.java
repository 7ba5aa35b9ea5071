/*
 * Returns the value held by a Lazy of NavBackStackEntry; the first call runs the lazy initializer,
 * and later calls return the same stored value.
 */
package app.context;

public final class LazyExtensionsKt {
    public static final androidx.navigation.NavBackStackEntry unwrapLazy(kotlin.Lazy<androidx.navigation.NavBackStackEntry> $this$unwrapLazy) {
        return lazyValue($this$unwrapLazy);
    }

    private static final androidx.navigation.NavBackStackEntry lazyValue(kotlin.Lazy<androidx.navigation.NavBackStackEntry> $this$lazyValue) {
        androidx.navigation.NavBackStackEntry value = $this$lazyValue.getValue();
        return value;
    }
}
