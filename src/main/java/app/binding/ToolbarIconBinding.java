/*
 * Binds a toolbar layout whose root is itself the Toolbar. bind casts the root, checks that an
 * ImageView with id toolbarIcon exists beneath it, and wraps the root. Only the root is stored,
 * and getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class ToolbarIconBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarIconBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a Toolbar fails with ClassCastException before
    // the icon is looked up.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbarIcon;
    ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block; the error is thrown in place, naming
    // the icon's resource.
    if (toolbarIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarIconBinding((Toolbar) rootView, toolbar, toolbarIcon);
  }
}
