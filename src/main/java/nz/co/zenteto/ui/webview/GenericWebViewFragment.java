/*
 * Shows a web page inside a navigation destination, with a toolbar title, a loading bar and a
 * no-connection panel that swaps places with the page. Arguments come lazily from the fragment's
 * bundle as WebViewArgs, and views come through a view binding delegate. onViewCreated sets the
 * title, installs the WebViewClient and loads the URL. The client's error callbacks set hasError
 * through showError, and onPageFinished turns the flag into panel visibility and then clears it.
 * onDestroyView blanks the WebView before the view goes away.
 */
package nz.co.zenteto.ui.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import navargs.WebViewArgs;

import app.binding.WebViewBinding;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.ViewBindingDelegatesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class GenericWebViewFragment extends Fragment {
   /**
    * Shared by showError and onPageFinished; true only between a main-page failure and the end of
    * that load.
    */
   private boolean hasError;
   /**
    * Lazy holder for the navigation arguments; the bundle is read and parsed on the first getArgs
    * call.
    */
   private final NavArgsLazy viewModel$delegate;

   private final void clearWebView() {
      GenericWebViewFragment fragment = this;
      // onDestroyView runs on the main thread, where runOnUiThread executes the action at once, so
      // the reset finishes before super.onDestroyView tears the view down.
      this.requireActivity().runOnUiThread(() -> resetWebView(fragment));
   }

   private static final void resetWebView(GenericWebViewFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      WebView webView = fragment.getBinding().webView;
      webView.clearHistory();
      webView.clearCache(true);
      webView.loadUrl("about:blank");
      // pauseTimers pauses JavaScript timers for all WebViews in the process; onResume resumes
      // them when a view comes back.
      webView.pauseTimers();
   }

   private final WebViewBinding getBinding() {
      ReadOnlyProperty property = this.bindingProperty;
      KProperty delegatedProperty = bindingDelegates[0];
      // The property reference only identifies the property to the delegate; the binding itself is
      // built from the fragment's view.
      return (WebViewBinding)property.getValue(this, delegatedProperty);
   }

   private final void showError(int errorCode) {
      this.hasError = true;
      // -2 is WebViewClient.ERROR_HOST_LOOKUP and shows the offline text; any other code, such as
      // the 0 used for HTTP errors, shows the server error text.
      if (errorCode == -2) {
         this.getBinding().errorTitleText.setText(R.string.currently_offline);
         this.getBinding().errorInfoText.setText(R.string.explore_no_connection);
      } else {
         this.getBinding().errorTitleText.setText(R.string.something_went_wrong);
         this.getBinding().errorInfoText.setText(R.string.server_error);
      }
   }

   public final WebViewArgs getArgs() {
      return (WebViewArgs)this.viewModel$delegate.getValue();
   }

   private final void setupWebView() {
      // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets an https page load http
      // sub-resources.
      this.getBinding().webView.getSettings().setMixedContentMode(0);
      this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
      // The client reaches this fragment's private state through the static helpers at the end of
      // the class.
      this.getBinding().webView.setWebViewClient((WebViewClient)(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            // The page can finish after the fragment has been detached; touching the binding then
            // would fail, so the callback stops here.
            if (!GenericWebViewFragment.this.isAdded()) {
               return;
            }

            bindingOf(GenericWebViewFragment.this).loadingBar.hide();
            // The error state of this load decides which of the two panels is visible.
            if (hasErrorOf(GenericWebViewFragment.this)) {
               bindingOf(GenericWebViewFragment.this).noConnectionLayout.setVisibility(View.VISIBLE);
               bindingOf(GenericWebViewFragment.this).webView.setVisibility(View.GONE);
            } else {
               bindingOf(GenericWebViewFragment.this).noConnectionLayout.setVisibility(View.GONE);
               bindingOf(GenericWebViewFragment.this).webView.setVisibility(View.VISIBLE);
            }

            setHasErrorOf(GenericWebViewFragment.this, false);
            String title = bindingOf(GenericWebViewFragment.this).webView.getTitle();
            // A blank page title keeps whatever title the arguments set.
            if (title != null && !StringsKt.isBlank(title)) {
               TextView titleText = bindingOf(GenericWebViewFragment.this).toolbarBinding.text;
               titleText.setText((CharSequence)bindingOf(GenericWebViewFragment.this).webView.getTitle());
               titleText.setVisibility(View.VISIBLE);
            }

         }

         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
         }

         @Override
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
            // From API 23 the request-based overload handles errors, so this older one acts only
            // below that level and errors are not reported twice.
            if (Build.VERSION.SDK_INT < 23) {
               showErrorOf(GenericWebViewFragment.this, errorCode);
            }

         }

         @Override
         public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
            // areEqual tolerates a null current URL. Only a status of 400 or above on the page
            // itself counts, and code 0 picks the server error text.
            if (Intrinsics.areEqual(view.getUrl(), request.getUrl().toString()) && errorResponse.getStatusCode() >= 400) {
               showErrorOf(GenericWebViewFragment.this, 0);
            }
         }

         @Override
         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(error, "error");
            // Only main-frame failures count. A failed sub-resource does not set the error
            // state.
            if (request.isForMainFrame()) {
               showErrorOf(GenericWebViewFragment.this, error.getErrorCode());
            }
         }
      }));
   }

   @Override
   public void onDestroyView() {
      this.clearWebView();
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pauses this view and, through pauseTimers, every WebView in the process while the fragment
      // is not in front.
      this.getBinding().webView.onPause();
      this.getBinding().webView.pauseTimers();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.getBinding().webView.onResume();
      this.getBinding().webView.resumeTimers();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      TextView titleText = this.getBinding().toolbarBinding.text;
      // getArgs reads the bundle here for the first time; missing arguments throw
      // IllegalStateException.
      String title = this.getArgs().getContent().getTitle();
      if (title != null && !StringsKt.isBlank(title)) {
         titleText.setText((CharSequence)this.getArgs().getContent().getTitle());
         titleText.setVisibility(View.VISIBLE);
      } else {
         titleText.setVisibility(View.GONE);
      }

      // Starts from the page panel; onPageFinished switches to the error panel if the load fails.
      this.getBinding().noConnectionLayout.setVisibility(View.GONE);
      // The client is installed before loadUrl so the callbacks of the first load reach it.
      this.setupWebView();
      this.getBinding().webView.setVisibility(View.VISIBLE);
      this.getBinding().webView.loadUrl(this.getArgs().getContent().getUrl());
   }

   static final KProperty[] bindingDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(GenericWebViewFragment.class, "binding", "getBinding()Lnz/co/zenteto/databinding/GenericWebviewLayoutBinding;", 0))};
   private final ReadOnlyProperty bindingProperty;

   public GenericWebViewFragment() {
      // Passing the layout to the Fragment constructor makes the framework inflate it, and that is
      // the view the binding delegate binds.
      super(R.layout.generic_webview_layout);
      NavArgsLazy viewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebViewArgs.class), (Function0)(new Function0<Bundle>() {
         @Override
         public final Bundle invoke() {
            Bundle arguments = GenericWebViewFragment.this.getArguments();
            if (arguments == null) {
               // Thrown on the first argument access when the fragment was created without a
               // bundle.
               throw new IllegalStateException("Fragment " + GenericWebViewFragment.this + " has null arguments");
            } else {
               return arguments;
            }
         }
      }));
      this.viewModel$delegate = viewModel$delegate;
      this.bindingProperty = ViewBindingDelegatesKt.viewBinding((Fragment)this, (Function1)(new Function1<View, WebViewBinding>() {
         @Override
         public final WebViewBinding invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return WebViewBinding.bind(it);
         }
      }));
   }

   /**
    * Static bridges that let the anonymous WebViewClient reach the private binding, the error flag
    * and showError.
    */
   public static final WebViewBinding bindingOf(GenericWebViewFragment receiver) {
      return receiver.getBinding();
   }

   public static final void showErrorOf(GenericWebViewFragment receiver, int errorCode) {
      receiver.showError(errorCode);
   }

   public static final boolean hasErrorOf(GenericWebViewFragment receiver) {
      return receiver.hasError;
   }

   public static final void setHasErrorOf(GenericWebViewFragment receiver, boolean value) {
      receiver.hasError = value;
   }
}
