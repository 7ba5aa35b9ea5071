/*
 * Holds the error layout's root and its one required button. inflate creates the views and hands
 * them to bind, which fails when the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

/**
 * Views of R.layout.fragment_error: the contact button of ErrorFragment.
 */
public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  private FragmentErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params.
    // Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentErrorBinding((LinearLayout) rootView, button);
    }
    // Gives the full resource name, such as package:id/button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
