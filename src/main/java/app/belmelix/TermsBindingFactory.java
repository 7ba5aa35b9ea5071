package app.belmelix;

import android.view.View;

import app.binding.ContentScrollBinding;

import app.functional.l_2;

import app.collections.o_2;
import app.collections.r_2;

/**
 * Singleton used by viewBinding. It rejects a null view, then binds it to ContentScrollBinding.
 */
final class TermsBindingFactory extends o_2 implements l_2<View, ContentScrollBinding> {
    public static final TermsBindingFactory INSTANCE = new TermsBindingFactory();

    TermsBindingFactory() {
        super(1, ContentScrollBinding.class, "bind", "bind(Landroid/view/View;)Lnz/co/zenteto/databinding/FragmentBelmeLixBinding;", 0);
    }

    @Override
    public final ContentScrollBinding m(View p0) {
        r_2.f(p0, "p0");
        return ContentScrollBinding.bind(p0);
    }
}
