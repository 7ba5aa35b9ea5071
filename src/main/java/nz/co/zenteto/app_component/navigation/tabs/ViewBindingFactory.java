/*
 * Binds a view to ErrorLayoutBinding; ExploreFragment hands the shared INSTANCE to its
 * view-binding delegate, which supplies the fragment's root view. A null view throws before
 * binding.
 */
package nz.co.zenteto.app_component.navigation.tabs;

import android.view.View;

import app.binding.ErrorLayoutBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ViewBindingFactory extends Lambda<ErrorLayoutBinding> implements Function1<View, ErrorLayoutBinding> {
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    ViewBindingFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ErrorLayoutBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ErrorLayoutBinding.bind(p0);
    }
}
