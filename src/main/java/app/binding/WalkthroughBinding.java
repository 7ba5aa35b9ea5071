/*
 * Binds the walkthrough layout: a ConstraintLayout root holding a done button, a TabLayout
 * indicator and a ViewPager2 pager, all exposed as public final fields. bind checks the three
 * child ids in order and leaves the labeled block on the first null. The code after the block
 * reports that id in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class WalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private. bind passes the same cast root view as both rootView and root.
   */
  private WalkthroughBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull ConstraintLayout root, @NonNull TabLayout indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkthroughBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnWalkthroughDone;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout therefore only throws
      // ClassCastException if the done button was found, and it throws before the indicator and
      // pager are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.walkthroughIndicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.walkthroughPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new WalkthroughBinding((ConstraintLayout) rootView, doneButton, root, indicator,
          pager);
    }
    // If, say, both indicator and pager are missing, id still holds R.id.walkthroughIndicator, so
    // only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
