package app.context;

import androidx.lifecycle.MutableLiveData;

import app.collections.r_2;

public final class LiveDataExtensionsKt {
    public static final <T> void refresh(MutableLiveData<T> $this$refresh) {
        r_2.f($this$refresh, "<this>");
        // Hands the result of getValue() straight back to setValue() on the same object.
        $this$refresh.setValue($this$refresh.getValue());
    }
}
