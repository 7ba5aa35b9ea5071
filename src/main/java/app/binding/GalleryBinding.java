/*
 * Wraps the gallery layout. inflate expands R.layout.gallery, and bind finds its tab indicator and
 * image pager, requiring both, and keeps them together with the ConstraintLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import nz.co.zenteto.R;

public final class GalleryBinding implements androidx.viewbinding.ViewBinding {
  public final ViewPager2 imagePager;

  private final ConstraintLayout rootView;

  public final TabLayout tablayoutIndicator;

  private GalleryBinding(ConstraintLayout rootView, TabLayout tablayoutIndicator,
      ViewPager2 imagePager) {
    this.rootView = rootView;
    this.tablayoutIndicator = tablayoutIndicator;
    this.imagePager = imagePager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryBinding bind(View rootView) {
    int id;
    // The tab indicator is checked before the pager, so if both are absent the error names
    // gallery_tab_indicator.
    missingId: {
      id = R.id.gallery_tab_indicator;
      TabLayout tablayoutIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIndicator == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ViewPager2 imagePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new GalleryBinding((ConstraintLayout) rootView, tablayoutIndicator, imagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form for a detached tree; it is the same as passing a null parent and false.
   */
  public static GalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
