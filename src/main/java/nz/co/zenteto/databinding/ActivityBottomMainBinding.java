/*
 * Binds the two views the layout must contain, the bottom navigation bar and the permission
 * prompt, to typed fields. inflate() creates the layout and passes its root to bind(), which looks
 * up each id and fails with the missing view's resource name if any is absent.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nz.co.zenteto.R;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoSwipeView;

/**
 * Views of R.layout.activity_bottom_main that BottomNavigationFragment uses: the tab bar and the
 * background-location prompt above it.
 */
public final class ActivityBottomMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final PermissionRequestInfoSwipeView privBackgroundLocation;

  private ActivityBottomMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull PermissionRequestInfoSwipeView privBackgroundLocation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.privBackgroundLocation = privBackgroundLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so the same root view object is
    // returned and bound either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.priv_background_location;
      PermissionRequestInfoSwipeView privBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (privBackgroundLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails with a
      // ClassCastException.
      return new ActivityBottomMainBinding((ConstraintLayout) rootView, bottomNavigation,
          privBackgroundLocation);
    }
    // id still holds the id whose lookup failed, so the message names that view in package:id/name
    // form, such as nz.co.zenteto:id/bottom_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
