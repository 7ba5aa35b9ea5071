package app.belmelix;

import android.view.View;

import app.binding.ContentScrollBinding;

import app.functional.l_2;

import app.collections.o_2;
import app.collections.r_2;

/**
 * Singleton handed to viewBinding. It binds the fragment's root view to ContentScrollBinding and
 * rejects a null view first.
 */
final class PaymentInfoBindingFactory extends o_2 implements l_2<View, ContentScrollBinding> {
    public static final PaymentInfoBindingFactory INSTANCE = new PaymentInfoBindingFactory();

    PaymentInfoBindingFactory() {
        super(1, ContentScrollBinding.class, "bind", "bind(Landroid/view/View;)Lnz/co/zenteto/databinding/FragmentBelmeLixBinding;", 0);
    }

    @Override
    public final ContentScrollBinding m(View p0) {
        r_2.f(p0, "p0");
        return ContentScrollBinding.bind(p0);
    }
}
