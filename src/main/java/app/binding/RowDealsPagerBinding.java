/*
 * Binds the row_deals_pager layout: a RelativeLayout root holding a ViewPager2 and a TabLayout,
 * both exposed as fields. inflate builds the layout and passes its root to bind, which requires
 * both children and throws a NullPointerException naming whichever is missing first, checking
 * dealsPager before into_tab_layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import nz.co.zenteto.R;

public final class RowDealsPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 dealsPager;

  @NonNull
  public final TabLayout intoTabLayout;

  private RowDealsPagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 dealsPager,
      @NonNull TabLayout intoTabLayout) {
    this.rootView = rootView;
    this.dealsPager = dealsPager;
    this.intoTabLayout = intoTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDealsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, plus the optional addView below, attaches the root at most once, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_deals_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDealsPagerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.dealsPager;
      ViewPager2 dealsPager = ViewBindings.findChildViewById(rootView, id);
      if (dealsPager == null) {
        break missingId;
      }

      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new RowDealsPagerBinding((RelativeLayout) rootView, dealsPager, intoTabLayout);
    }
    // Reached only through a break, when id holds R.id.dealsPager or R.id.into_tab_layout,
    // whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
