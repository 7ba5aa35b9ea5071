/*
 * Makes queued JobIntentService work actually run under Robolectric, by shadowing the hidden
 * scheduler implementation. Each enqueue posts to the main looper, which builds and creates the
 * service named by the JobInfo. It then hands onHandleWork to one shared worker thread and posts
 * the service's destroy back to the main looper. Nothing happens until the main looper is idled.
 */
package nz.co.zenteto;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The device's job scheduler for JobIntentService work, which Robolectric's keeps without running:
 * each enqueued work item runs as the system runs it, the service created on the main thread and
 * onHandleWork called on a background thread, one item after another.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class JobRunner extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    /**
     * One static thread serves every enqueue in the JVM, so items never overlap and run in the
     * order they were posted. It is never shut down.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        Intent intent = work.getIntent();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            try {
                ServiceController<?> service = Robolectric.buildService(
                        Class.forName(job.getService().getClassName()).asSubclass(JobIntentService.class)).create();
                // onHandleWork is protected on JobIntentService. Found on the base class and made
                // accessible, its invoke still dispatches to the subclass override.
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                WORKER.execute(() -> {
                    try {
                        handle.invoke(service.get(), intent);
                    } catch (Exception e) {
                        // Errors from the work are printed and not rethrown, so a failing item
                        // leaves the worker free for the next. A test sees only the missing
                        // effects.
                        e.printStackTrace();
                    } finally {
                        // Destroy is queued and runs on the main thread at the next idle.
                        main.post(service::destroy);
                    }
                });
            } catch (ReflectiveOperationException e) {
                // A class that is missing or is not a JobIntentService fails here, on the main
                // thread, when the posted runnable runs.
                throw new IllegalStateException(e);
            }
        });
        // Success is returned before the work has even been created.
        return JobScheduler.RESULT_SUCCESS;
    }
}
