package app.context;

import androidx.lifecycle.d0_2;

import app.collections.r_2;

public final class LiveDataExtensionsKt {
    public static final <T> void refresh(d0_2<T> $this$refresh) {
        r_2.f($this$refresh, "<this>");
        // Hands the result of e() straight back to n() on the same object.
        $this$refresh.n($this$refresh.e());
    }
}
