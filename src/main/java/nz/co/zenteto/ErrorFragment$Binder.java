package nz.co.zenteto;

import android.view.View;

import app.binding.FragmentErrorBinding;
import app.functional.Transformer;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.collections.r_2;

/**
 * A single stateless instance used as the binder for ErrorFragment's view binding. It binds an
 * existing view and does not inflate anything.
 */
final class ErrorFragment$Binder extends FunctionReferenceImpl implements Transformer<View, FragmentErrorBinding> {
    public static final ErrorFragment$Binder INSTANCE = new ErrorFragment$Binder();

    @Override
    public final FragmentErrorBinding transform(View view) {
        r_2.f(view, "p0");
        // bind expects the root of fragment_error and looks up its child views.
        return FragmentErrorBinding.bind(view);
    }

    ErrorFragment$Binder() {
        super(1, FragmentErrorBinding.class, "bind",
                "bind(Landroid/view/View;)Lnz/co/zenteto/databinding/FragmentErrorBinding;", 0);
    }
}
