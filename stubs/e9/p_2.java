package e9;

import kotlin.Result;

/**
 * Stands for kotlin.Result under its minified name, as Java sees the inline class: a(value) is
 * constructor-impl (the boxed value itself, or ResultKt.createFailure's failure object), c(result)
 * is exceptionOrNull-impl, n the Companion.
 */
public class p_2 {
    public static final a_2 n = new a_2();

    public static Object a(Object value) {
        return value;
    }

    public static Throwable c(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** Stands for kotlin.Result.Companion. */
    public static final class a_2 {
    }
}
