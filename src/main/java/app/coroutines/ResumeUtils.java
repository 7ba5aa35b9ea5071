package app.coroutines;

import kotlin.Unit;
import e9.p_2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

public final class ResumeUtils {

    /**
     * Results that are not a FailureWrapper pass straight through p_2.a. A FailureWrapper's cause
     * is turned back into a failure value with ResultKt.createFailure.
     */
    public static final <T> Object recoverResult(Object result, Continuation<? super T> continuation) {
        Object value;
        if (!(result instanceof CompletedExceptionally)) {
            value = result;
        } else {
            Throwable cause = ((CompletedExceptionally) result).cause;
            // Stack trace recovery runs only when the debug flag is on and the continuation is a
            // kotlin.coroutines.jvm.internal.CoroutineStackFrame. Otherwise the original cause is kept.
            if (DebugKt.getRECOVER_STACK_TRACES() && (continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame)) {
                cause = StackTraceRecoveryKt.recoverStackTrace(cause, continuation);
            }
            value = ResultKt.createFailure(cause);
        }
        return value;
    }

    public static final <T> Object resultWithHandler(Object result, Function1<? super Throwable, Unit> handler) {
        Throwable cause = p_2.c(result);
        // A success with no handler is returned unchanged. A failure drops the handler and is
        // wrapped as a FailureWrapper.
        return cause == null ? handler == null ? result : new ResultWithHandler(result, handler) : new CompletedExceptionally(cause, false);
    }

    public static final <T> Object resultWithStackTrace(Object result, CancellableContinuation<?> continuation) {
        Throwable cause = p_2.c(result);
        if (cause == null) {
            return result;
        }
        // Same recovery rule as in recoverResult. Successful results have already returned above.
        if (DebugKt.getRECOVER_STACK_TRACES() && (continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame)) {
            cause = StackTraceRecoveryKt.recoverStackTrace(cause, continuation);
        }
        return new CompletedExceptionally(cause, false);
    }

    // Default-argument bridge: bit 0 of the mask means no handler was given.
    public static Object resultWithHandlerDefault(Object obj, Function1 handler, int mask, Object obj2) {
        if ((mask & 1) != 0) {
            handler = null;
        }
        return resultWithHandler(obj, handler);
    }
}
