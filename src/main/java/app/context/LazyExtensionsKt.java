package app.context;

public final class LazyExtensionsKt {
    /**
     * Returns getValue() of the given holder; unwrapLazy and lazyValue are equivalent.
     */
    public static final androidx.navigation.NavBackStackEntry unwrapLazy(e9.k_2<androidx.navigation.NavBackStackEntry> $this$unwrapLazy) {
        return lazyValue($this$unwrapLazy);
    }

    private static final androidx.navigation.NavBackStackEntry lazyValue(e9.k_2<androidx.navigation.NavBackStackEntry> $this$lazyValue) {
        androidx.navigation.NavBackStackEntry value = $this$lazyValue.getValue();
        return value;
    }
}
