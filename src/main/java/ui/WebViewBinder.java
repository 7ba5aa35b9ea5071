/*
 * Maps the inflated web view layout's root view to its generated binding; WebViewFragment gives
 * the shared INSTANCE to its view binding delegate.
 */
package ui;

import android.view.View;

import databinding.FragmentWebviewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Function reference to FragmentWebviewBinding.bind for the view binding delegate.
final class WebViewBinder extends Lambda<FragmentWebviewBinding> implements Function1<View, FragmentWebviewBinding> {
    public static final WebViewBinder INSTANCE = new WebViewBinder();

    @Override
    public final FragmentWebviewBinding invoke(View view) {
        return FragmentWebviewBinding.bind(view);
    }

    WebViewBinder() {
        // The argument 1 is the arity of invoke, which takes one View.
        super(1);
    }
}
