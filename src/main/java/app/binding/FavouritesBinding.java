/*
 * Binds the favourites fragment layout, which holds a RecyclerView and an info TextView under a
 * LinearLayout root. Both inflate overloads inflate that layout and then delegate to bind, so each
 * path to an instance goes through bind's null checks. bind can also wrap a view that was inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class FavouritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final TextView infoText;

  private FavouritesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView poiList,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.poiList = poiList;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the resulting view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, because
    // LayoutInflater would otherwise return the parent instead of this layout's root. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lvPoiList;
      RecyclerView poiList = ViewBindings.findChildViewById(rootView, id);
      if (poiList == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new FavouritesBinding((LinearLayout) rootView, poiList, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
