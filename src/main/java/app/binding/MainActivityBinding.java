/*
 * Binds the main activity layout, whose root is a LinearLayout that must contain a
 * FragmentContainerView with id nav_host_fragment. bind checks that this container exists, and the
 * binding object keeps the root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import nz.co.zenteto.R;

public final class MainActivityBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  private MainActivityBinding(LinearLayout rootView,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding bind(View rootView) {
    int id;
    // A missing nav_host_fragment is the only way to leave this block by break, so the error
    // message can only name that id.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new MainActivityBinding((LinearLayout) rootView, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root, which bind needs;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
