package app.belmelix;

import android.view.View;

import app.binding.ContentScrollBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import app.collections.r_2;

/**
 * Singleton used by viewBinding. It rejects a null view, then binds it to ContentScrollBinding.
 */
final class TermsBindingFactory extends Lambda<ContentScrollBinding> implements Function1<View, ContentScrollBinding> {
    public static final TermsBindingFactory INSTANCE = new TermsBindingFactory();

    TermsBindingFactory() {
        super(1);
    }

    @Override
    public final ContentScrollBinding invoke(View p0) {
        r_2.f(p0, "p0");
        return ContentScrollBinding.bind(p0);
    }
}
