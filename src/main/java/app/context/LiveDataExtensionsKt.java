package app.context;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;


public final class LiveDataExtensionsKt {
    public static final <T> void refresh(MutableLiveData<T> $this$refresh) {
        Intrinsics.checkNotNullParameter($this$refresh, "<this>");
        // Hands the result of getValue() straight back to setValue() on the same object.
        $this$refresh.setValue($this$refresh.getValue());
    }
}
