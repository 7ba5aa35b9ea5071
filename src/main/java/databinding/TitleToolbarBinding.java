/*
 * Wraps an already inflated Toolbar and its title TextView, for a layout that includes this
 * toolbar. There is no inflate here, so bind is the only way in.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

/**
 * The toolbar included in R.layout.booking_booked_details (id psaToolbar), with its title.
 */
public final class TitleToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView title;

  private TitleToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The field named title is found under the id toolbarTitle; bind throws with that id's name
      // when it is absent.
      id = R.id.toolbarTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be the Toolbar, not a parent of it.
      return new TitleToolbarBinding((Toolbar) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
