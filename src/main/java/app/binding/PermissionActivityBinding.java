/*
 * Binds the permission screen, a ConstraintLayout holding a bottom navigation bar, a fragment
 * container and a PermissionRequestInfoSwipeView. bind checks all three in order and returns a
 * binding that exposes the navigation bar and the swipe view. Callers inflate the layout
 * themselves and pass its root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nz.co.zenteto.R;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoSwipeView;

public final class PermissionActivityBinding implements androidx.viewbinding.ViewBinding {
  public final BottomNavigationView bottomNavigation;

  private final ConstraintLayout rootView;

  public final PermissionRequestInfoSwipeView swipeView;

  private PermissionActivityBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainer,
      PermissionRequestInfoSwipeView swipeView,
      ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.swipeView = swipeView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PermissionActivityBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so the message after the block names whichever of the
    // three ids was missing first.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The swipe view sits under id priv_background_location; renaming either the id or the view
      // class breaks this lookup or cast.
      id = R.id.priv_background_location;
      PermissionRequestInfoSwipeView swipeView = (PermissionRequestInfoSwipeView) ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // The root is cast twice, here and in the call below. Both casts need a ConstraintLayout,
      // and this line fails first if the root is not one.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new PermissionActivityBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentContainer, swipeView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
