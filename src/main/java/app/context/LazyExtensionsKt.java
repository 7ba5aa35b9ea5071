package app.context;

public final class LazyExtensionsKt {
    /**
     * Returns getValue() of the given holder; unwrapLazy and lazyValue are equivalent.
     */
    public static final androidx.navigation.j_2 unwrapLazy(kotlin.Lazy<androidx.navigation.j_2> $this$unwrapLazy) {
        return lazyValue($this$unwrapLazy);
    }

    private static final androidx.navigation.j_2 lazyValue(kotlin.Lazy<androidx.navigation.j_2> $this$lazyValue) {
        androidx.navigation.j_2 value = $this$lazyValue.getValue();
        return value;
    }
}
