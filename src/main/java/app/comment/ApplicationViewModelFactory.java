/*
 * A ViewModel factory that ignores the requested class and always builds a new CommentViewModel
 * from the stored Application and timestamp.
 */
package app.comment;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


public final class ApplicationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Application application;
    private final long timestamp;

    public ApplicationViewModelFactory(Application application, long timestamp) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.timestamp = timestamp;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The cast is unchecked; each call creates a fresh instance, so reuse is left to the
        // ViewModelProvider that calls create.
        return (T) new CommentViewModel(application, timestamp);
    }
}
