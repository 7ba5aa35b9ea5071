package app.comment;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.collections.r_2;

public final class ApplicationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Application application;
    private final long timestamp;

    public ApplicationViewModelFactory(Application application, long timestamp) {
        r_2.f(application, "application");
        this.application = application;
        this.timestamp = timestamp;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        r_2.f(modelClass, "modelClass");
        return (T) new CommentViewModel(application, timestamp);
    }
}
