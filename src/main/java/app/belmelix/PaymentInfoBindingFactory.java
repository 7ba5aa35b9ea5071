package app.belmelix;

import android.view.View;

import app.binding.ContentScrollBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.collections.r_2;

/**
 * Singleton handed to viewBinding. It binds the fragment's root view to ContentScrollBinding and
 * rejects a null view first.
 */
final class PaymentInfoBindingFactory extends FunctionReferenceImpl implements Function1<View, ContentScrollBinding> {
    public static final PaymentInfoBindingFactory INSTANCE = new PaymentInfoBindingFactory();

    PaymentInfoBindingFactory() {
        super(1, ContentScrollBinding.class, "bind", "bind(Landroid/view/View;)Lnz/co/zenteto/databinding/FragmentBelmeLixBinding;", 0);
    }

    @Override
    public final ContentScrollBinding invoke(View p0) {
        r_2.f(p0, "p0");
        return ContentScrollBinding.bind(p0);
    }
}
