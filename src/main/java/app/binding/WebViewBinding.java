/*
 * Binds a generic web view screen. inflate expands R.layout.generic_webview_layout, and bind finds
 * a reload button, a loading bar, a toolbar, two error texts, a no-connection layout and a
 * WebView. The toolbar is found as a plain view and handed to ToolbarBinding.bind, so its children
 * are reached through the nested toolbarBinding. Any of the seven ids not found ends in a
 * NullPointerException naming it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import nz.co.zenteto.R;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
  public final Button reloadButton;

  public final ContentLoadingProgressBar loadingBar;

  private final ConstraintLayout rootView;

  public final ToolbarBinding toolbarBinding;

  public final TextView errorInfoText;

  public final TextView errorTitleText;

  public final LinearLayout noConnectionLayout;

  public final WebView webView;

  private WebViewBinding(ConstraintLayout rootView, Button reloadButton,
      ContentLoadingProgressBar loadingBar, ToolbarBinding toolbarBinding,
      TextView errorInfoText, TextView errorTitleText,
      LinearLayout noConnectionLayout, WebView webView) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.loadingBar = loadingBar;
    this.toolbarBinding = toolbarBinding;
    this.errorInfoText = errorInfoText;
    this.errorTitleText = errorTitleText;
    this.noConnectionLayout = noConnectionLayout;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btReload;
      Button reloadButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      // Looked up untyped because this view is wrapped by ToolbarBinding rather than cast to a
      // single widget type.
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from ToolbarBinding.bind surfaces
      // ahead of a missing tvErrorInfo or a later id.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbToolbar);

      id = R.id.tvErrorInfo;
      TextView errorInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView errorTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.tvNoconnection;
      LinearLayout noConnectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLayout == null) {
        break missingId;
      }

      // wvContent is last in the order; if it and an earlier id are both absent, only the earlier
      // one is named.
      id = R.id.wvContent;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WebViewBinding((ConstraintLayout) rootView, reloadButton, loadingBar, toolbarBinding,
          errorInfoText, errorTitleText, noConnectionLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Equivalent to passing a null parent with no attaching.
   */
  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root rather than the
    // parent, and bind must receive that root.
    View root = inflater.inflate(R.layout.generic_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
