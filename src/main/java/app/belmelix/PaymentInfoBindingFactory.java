/*
 * A one-argument function that binds a root view to `ContentScrollBinding`; its single `INSTANCE`
 * is given to the binding delegate of `DealPaymentInfoFragment`.
 */
package app.belmelix;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.binding.ContentScrollBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PaymentInfoBindingFactory extends Lambda<ContentScrollBinding> implements Function1<View, ContentScrollBinding> {
    public static final PaymentInfoBindingFactory INSTANCE = new PaymentInfoBindingFactory();

    PaymentInfoBindingFactory() {
        // Arity 1 matches the single `View` parameter of `invoke`.
        super(1);
    }

    @Override
    public final ContentScrollBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ContentScrollBinding.bind(p0);
    }
}
