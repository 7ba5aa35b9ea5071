package tasks.coroutines;

import e9.p_2;
import e9.q_2;

import h9.d_2;

import i9.b_2;

import j9.h_2;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.coroutines.j_2;
import app.coroutines.k_2;

public final class TaskAwaitKt {

    /**
     * Returns at once when task.isComplete() is already true; otherwise registers a listener on the task
     * and suspends through continuation.
     */
    public static final <T> Object await(Task<T> task, d_2<? super T> continuation) {
        try {
            if (task.isComplete()) {
                Exception e = task.getException();
                if (e != null) {
                    // Rethrown as is; rethrow() below lets a checked exception leave without a
                    // throws clause.
                    throw e;
                }

                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }

                return task.getResult();

            }
            k_2 cancellable = new k_2<>(b_2.b(continuation), 1);
            j_2 resumable = cancellable;
            cancellable.z();
            task.addOnCompleteListener(new OnCompleteListener<T>() {
                @Override
                public final void onComplete(Task<T> completedTask) {
                    // Reads task rather than completedTask; an error takes precedence over isCanceled(),
                    // the same order as the path above.
                    Exception error = task.getException();
                    if (error == null) {
                        if (task.isCanceled()) {
                            j_2.a_2.a(resumable, null, 1, null);
                        } else {
                            d_2 target = resumable;
                            Object result = task.getResult();
                            p_2.a_2 companion = p_2.n;
                            target.j(p_2.a(result));
                        }
                    } else {
                        d_2 target = resumable;
                        p_2.a_2 companion = p_2.n;
                        target.j(p_2.a(q_2.a(error)));
                    }

                }
            });
            Object result = cancellable.w();
            if (result == b_2.c()) {
                h_2.c(continuation);
            }

            return result;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so any Throwable is thrown as is.
        throw (T) thrown;
    }
}
