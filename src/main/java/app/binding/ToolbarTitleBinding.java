/*
 * Binds a toolbar layout whose root is the Toolbar itself. It requires an icon ImageView and a
 * title TextView beneath the root and exposes them as iconView and titleView. bind casts the root
 * first, then checks the two ids in order, and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.iconView = toolbarIcon;
    this.titleView = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // A root that is not a Toolbar fails here with ClassCastException, before any child lookup.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbarIcon;
    ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
    if (toolbarIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reuses id for the second lookup. If only the title is missing, the message names
    // R.id.toolbarTitle. If both are missing, only the icon is reported, because its check throws
    // first.
    id = R.id.toolbarTitle;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarTitleBinding((Toolbar) rootView, toolbar, toolbarIcon, toolbarTitle);
  }
}
