package app.coroutines;

import e9.a0_2;
import e9.p_2;
import e9.q_2;

import h9.d_2;

import app.functional.l_2;

public final class ResumeUtils {

    /**
     * Results that are not a FailureWrapper pass straight through p_2.a. A FailureWrapper's cause
     * is turned back into a failure value with q_2.a.
     */
    public static final <T> Object recoverResult(Object result, d_2<? super T> continuation) {
        Object value;
        if (!(result instanceof FailureWrapper)) {
            value = result;
            p_2.a_2 companion = p_2.n;
        } else {
            Throwable cause = ((FailureWrapper) result).cause;
            // Stack trace recovery runs only when the debug flag is on and the continuation is a
            // j9.e_2. Otherwise the original cause is kept.
            if (DebugFlags.isStackTraceRecoveryEnabled() && (continuation instanceof j9.e_2)) {
                cause = kotlinx.coroutines.internal.u_2.a(cause, (j9.e_2) continuation);
            }
            p_2.a_2 companion = p_2.n;
            value = q_2.a(cause);
        }
        return p_2.a(value);
    }

    public static final <T> Object resultWithHandler(Object result, l_2<? super Throwable, a0_2> handler) {
        Throwable cause = p_2.c(result);
        // A success with no handler is returned unchanged. A failure drops the handler and is
        // wrapped as a FailureWrapper.
        return cause == null ? handler == null ? result : new ResultWithHandler(result, handler) : new FailureWrapper(cause, false, 2, null);
    }

    public static final <T> Object resultWithStackTrace(Object result, ResumableContinuation<?> continuation) {
        Throwable cause = p_2.c(result);
        if (cause == null) {
            return result;
        }
        // Same recovery rule as in recoverResult. Successful results have already returned above.
        if (DebugFlags.isStackTraceRecoveryEnabled() && (continuation instanceof j9.e_2)) {
            cause = kotlinx.coroutines.internal.u_2.a(cause, (j9.e_2) continuation);
        }
        return new FailureWrapper(cause, false, 2, null);
    }

    // Default-argument bridge: bit 0 of the mask means no handler was given.
    public static Object resultWithHandlerDefault(Object obj, l_2 handler, int mask, Object obj2) {
        if ((mask & 1) != 0) {
            handler = null;
        }
        return resultWithHandler(obj, handler);
    }
}
