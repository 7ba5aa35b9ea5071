package ui;

import android.view.View;

import databinding.FragmentWebviewBinding;

import app.functional.l_2;

import app.collections.o_2;

// Function reference to FragmentWebviewBinding.bind for the view binding delegate.
final class WebViewBinder extends o_2 implements l_2<View, FragmentWebviewBinding> {
    /**
     * Stateless, so one shared instance serves every delegate.
     */
    public static final WebViewBinder INSTANCE = new WebViewBinder();

    @Override
    public final FragmentWebviewBinding m(View view) {
        return FragmentWebviewBinding.bind(view);
    }

    WebViewBinder() {
        super(1, FragmentWebviewBinding.class, "bind", "bind(Landroid/view/View;)Lnz/co/zenteto/menu/databinding/FragmentWebviewBinding;", 0);
    }
}
