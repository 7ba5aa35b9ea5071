/*
 * Function object passed to the view-binding delegate. Given a fragment's root view, it rejects
 * null and returns FragmentErrorBinding.bind for that view. The one INSTANCE is shared, and
 * super(1) records its single argument.
 */
package nz.co.zenteto;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.binding.FragmentErrorBinding;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ErrorFragment$Binder extends Lambda<FragmentErrorBinding> implements Function1<View, FragmentErrorBinding> {
    public static final ErrorFragment$Binder INSTANCE = new ErrorFragment$Binder();

    @Override
    public final FragmentErrorBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentErrorBinding.bind(view);
    }

    ErrorFragment$Binder() {
        super(1);
    }
}
