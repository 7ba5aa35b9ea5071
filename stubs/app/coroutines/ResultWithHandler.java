package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands for kotlinx.coroutines' CompletedWithCancellation, which kotlinx.coroutines 1.10 no longer
 * has: a successful result together with the handler to run if its resumption is cancelled.
 */
public final class ResultWithHandler {
    public final Object result;
    public final Function1<? super Throwable, Unit> onCancellation;

    public ResultWithHandler(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
