/*
 * Inflates or binds the row_simple_poi layout, a LinearLayout row, and exposes the btShowOnMap and
 * category ImageViews and two TextViews as public fields. bind checks four child ids, casts the
 * root between them, and throws at the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class SimplePoiRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btShowOnMap;

  public final ImageView categoryIcon;

  public final TextView subText;

  public final TextView text;

  private SimplePoiRowBinding(LinearLayout rootView, ImageView btShowOnMap,
      ImageView categoryIcon, LinearLayout row, TextView subText,
      TextView text) {
    this.rootView = rootView;
    this.btShowOnMap = btShowOnMap;
    this.categoryIcon = categoryIcon;
    this.subText = subText;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimplePoiRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, so bind gets the right root. When
    // attachToParent is true, the row is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_simple_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimplePoiRowBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btShowOnMap;
      ImageView btShowOnMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btShowOnMap == null) {
        break missingId;
      }

      id = R.id.ivCategroyIcon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups, so a root that is not a LinearLayout
      // raises ClassCastException only once btShowOnMap and ivCategroyIcon are both found. The
      // same object then serves as both rootView and row.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.tvSubText;
      TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SimplePoiRowBinding((LinearLayout) rootView, btShowOnMap, categoryIcon, row,
          subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
