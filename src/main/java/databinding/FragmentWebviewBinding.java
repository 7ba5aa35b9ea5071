/*
 * Binds the web page layout's five views to typed fields: the WebView, its progress bar, and the
 * error title, description and retry button. Both inflate overloads inflate the layout and pass
 * the root to bind, which checks each id in turn and throws on the first one missing. getRoot
 * returns the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.menu.R;

/**
 * Views of R.layout.fragment_webview (menu module), the web page of WebViewFragment.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull TextView errorDescription,
      @NonNull TextView errorTitle, @NonNull ProgressBar progressBar, @NonNull Button retryButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent, so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params for that parent without attaching; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // The order of checks decides the reported id: without errorTitle and webView, the error names
    // errorTitle.
    missingId: {
      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new FragmentWebviewBinding((FrameLayout) rootView, errorDescription, errorTitle,
          progressBar, retryButton, webView);
    }
    // Resource name of the first id not found, in package-qualified form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
