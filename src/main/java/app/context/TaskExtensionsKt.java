/*
 * Suspends a coroutine until a Task finishes, then resumes it with the task's result, or with null
 * when the task fails or is cancelled, so a failure and a null result look the same to the caller.
 * The continuation is wrapped in a SafeContinuation, which allows one resumption and reports
 * either an immediate value or the suspended marker.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;


public final class TaskExtensionsKt {
    public static final <T> Object awaitTask(com.google.android.gms.tasks.Task<T> task, kotlin.coroutines.Continuation<? super T> continuation) {
        Object result;
        kotlin.coroutines.Continuation $completion = continuation;
        // intercepted makes the resumption run on the caller's dispatcher.
        final kotlin.coroutines.SafeContinuation cancellable$iv = new kotlin.coroutines.SafeContinuation(
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion));
        final kotlin.coroutines.Continuation resumable = cancellable$iv;
        // When isComplete() is already true, the result is passed at once without listeners:
        // task.getResult() if isSuccessful() holds, null otherwise.
        if (task.isComplete()) {
            if (task.isSuccessful()) {
                T result2 = task.getResult();
                resumable.resumeWith(result2);
            } else {
                resumable.resumeWith(null);
            }
        } else {
            // The success, failure and cancellation listeners are registered, so exactly one of them
            // supplies the result.
            task.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<T>() {
                @Override
                public final void onSuccess(T result) {
                    // Reads task.getResult() rather than the listener's own argument.
                    T result2 = task.getResult();
                    resumable.resumeWith(result2);
                }
            });
            task.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public final void onFailure(Exception it) {
                    // The exception itself is discarded; only null is passed on.
                    Intrinsics.checkNotNullParameter(it, "it");
                    resumable.resumeWith(null);
                }

            });
            task.addOnCanceledListener(new com.google.android.gms.tasks.OnCanceledListener() {
                @Override
                public final void onCanceled() {
                    resumable.resumeWith(null);
                }
            });
        }
        // If the task was already complete, resumeWith ran above and getOrThrow returns the value
        // now; otherwise it returns COROUTINE_SUSPENDED and a listener resumes the coroutine
        // later.
        result = cancellable$iv.getOrThrow();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Tells the coroutine debug probes that this call suspended.
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
