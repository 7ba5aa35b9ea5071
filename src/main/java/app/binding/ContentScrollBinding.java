/*
 * Binds a scrolling content layout, exposing its one TextView and returning the NestedScrollView
 * root itself from getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class ContentScrollBinding implements ViewBinding {
  public final TextView tvContent;

  private final NestedScrollView rootView;

  private ContentScrollBinding(NestedScrollView rootView, CardView cardView3,
      NestedScrollView root, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ContentScrollBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // cardView3 has to exist for binding to succeed, though the instance keeps no reference to it.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If it is the wrong type, this raises
      // ClassCastException once cardView3 is found, not the missing-view NullPointerException. The
      // same object is then passed as both root arguments.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ContentScrollBinding(root, cardView3, root, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
