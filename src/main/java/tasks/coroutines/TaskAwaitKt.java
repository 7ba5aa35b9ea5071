/*
 * Bridges a Play services Task into a Kotlin suspend call. When the task is already complete,
 * await answers directly: it throws the task's exception, throws CancellationException if the task
 * was cancelled, or returns the result. Otherwise it wraps the caller's continuation in a
 * cancellable continuation and registers a completion listener that resumes it with the result, a
 * failure, or a cancellation.
 */
package tasks.coroutines;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskAwaitKt {

    /**
     * Returns at once when task.isComplete() is already true; otherwise registers a listener on the task
     * and suspends through continuation.
     */
    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        try {
            if (task.isComplete()) {
                Exception e = task.getException();
                if (e != null) {
                    throw e;
                }

                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }

                return task.getResult();

            }
            // Intercepting the continuation means the resume is dispatched through the caller's
            // dispatcher rather than on the thread that completes the task.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            CancellableContinuation resumable = cancellable;
            // Must run before getResult so that cancelling the calling coroutine cancels this
            // continuation.
            cancellable.initCancellability();
            task.addOnCompleteListener(new OnCompleteListener<T>() {
                @Override
                public final void onComplete(Task<T> completedTask) {
                    // Reads task rather than completedTask; an error takes precedence over isCanceled(),
                    // the same order as the path above.
                    Exception error = task.getException();
                    if (error == null) {
                        if (task.isCanceled()) {
                            // Cancelling the continuation resumes the suspended caller with a
                            // CancellationException.
                            resumable.cancel(null);
                        } else {
                            Continuation target = resumable;
                            Object result = task.getResult();
                            target.resumeWith(result);
                        }
                    } else {
                        Continuation target = resumable;
                        target.resumeWith(ResultKt.createFailure(error));
                    }

                }
            });
            // Returns COROUTINE_SUSPENDED unless the listener has already resumed the
            // continuation, in which case the value or failure comes back immediately.
            Object result = cancellable.getResult();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }

            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked Exception taken from getException, propagates
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
