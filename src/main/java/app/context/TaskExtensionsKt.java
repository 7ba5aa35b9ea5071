package app.context;

import e9.p_2;

import app.collections.r_2;

public final class TaskExtensionsKt {
    public static final <T> Object awaitTask(r4.g_2<T> task, kotlin.coroutines.Continuation<? super T> continuation) {
        Object result;
        kotlin.coroutines.Continuation $completion = continuation;
        final kotlin.coroutines.SafeContinuation cancellable$iv = new kotlin.coroutines.SafeContinuation(
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion));
        final kotlin.coroutines.Continuation resumable = cancellable$iv;
        // When o() is already true, the result is passed at once without listeners: task.l() if
        // p() holds, null otherwise.
        if (task.o()) {
            if (task.p()) {
                p_2.a_2 resultCompanion = p_2.n;
                T result2 = task.l();
                resumable.resumeWith(p_2.a(result2));
            } else {
                p_2.a_2 resultCompanion = p_2.n;
                resumable.resumeWith(p_2.a(null));
            }
        } else {
            // Both the success and failure listeners are registered, so exactly one of them
            // supplies the result.
            task.g(new r4.e_2<T>() {
                @Override
                public final void b(T result) {
                    p_2.a_2 resultCompanion = p_2.n;
                    // Reads task.l() rather than the listener's own argument.
                    T result2 = task.l();
                    resumable.resumeWith(p_2.a(result2));
                }
            });
            task.e(new r4.d_2() {
                @Override
                public final void a(Exception it) {
                    r_2.f(it, "it");
                    p_2.a_2 resultCompanion = p_2.n;
                    // Failure passes null, never the exception, so callers cannot tell failure
                    // from a null result.
                    resumable.resumeWith(p_2.a(null));
                }

            });
        }
        result = cancellable$iv.getOrThrow();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
