/*
 * Builds executors whose one worker thread runs at a given Android thread priority, and runs
 * Callables on them. executeAsync picks the delivery thread before queuing: the caller's looper,
 * or the main looper when the caller has none. The result is posted there, and a callable that
 * throws delivers null. awaitResult blocks the caller until the result arrives or the timeout
 * passes, and reports a timeout as InterruptedException.
 */
package z;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ExecutorHelper {
    static ThreadPoolExecutor createExecutor(String threadName, int priority,
                                             int keepAliveTime) {
        ThreadFactory threadFactory = new PriorityThreadFactory(threadName, priority);
        // A core size of 0 with a maximum of 1 and an unbounded queue lets at most one thread run
        // tasks, while the others wait in FIFO order. The idle thread ends after keepAliveTime
        // milliseconds.
        ThreadPoolExecutor executor =  new ThreadPoolExecutor(
                0 /* corePoolSize */, 1 /* maximumPoolSize */,
                keepAliveTime, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(),
                threadFactory);
        // keepAliveTime must be above zero, since allowCoreThreadTimeOut(true) throws
        // IllegalArgumentException for a zero keep-alive.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    static <T> void executeAsync(Executor executor,
                                 Callable<T> callable, androidx.core.util.Consumer<T> callback) {
        // new Handler() binds to the calling thread's looper, so the callback returns to that
        // thread. A thread without a looper gets the main thread instead.
        Handler targetHandler = android.os.Looper.myLooper() == null ? new Handler(android.os.Looper.getMainLooper()) : new Handler();
        executor.execute(new CallbackRunnable<T>(targetHandler, callable, callback));
    }

    static <T> T awaitResult(ExecutorService executor,
                             Callable<T> callable, int timeout)
            throws InterruptedException {
        // On timeout the future is not cancelled, so the callable stays queued or keeps running
        // after the caller has given up.
        Future<T> task = executor.submit(callable);
        try {
            return task.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // An exception thrown by the callable reaches the caller as a RuntimeException
            // wrapping the ExecutionException.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    static private class PriorityThreadFactory implements ThreadFactory {
        private String name;
        private int priority;
        PriorityThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }
        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, name, priority);
        }

        static private class PriorityThread extends Thread {
            private final int priority;
            PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // The priority is set from inside run because setThreadPriority with one argument
                // applies to the calling thread, which is this new thread.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    private static class CallbackRunnable<T> implements Runnable {
        private Callable<T> callable;
        private androidx.core.util.Consumer<T> callback;
        private Handler handler;
        CallbackRunnable(Handler handler, Callable<T> callable, androidx.core.util.Consumer<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                // Any exception becomes a null result, so the callback cannot tell a failure from
                // a callable that returned null.
                result = null;
            }
            final T finalResult = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.accept(finalResult);
                }
            });
        }
    }

}
