/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes its MaterialButton
 * as a public field. bind is the only way to build an instance: it requires both the button and a
 * TextView beneath the root, and it fails fast by naming the first view it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
  public final MaterialButton button;

  private final ConstraintLayout rootView;

  private ButtonTextBinding(ConstraintLayout rootView, MaterialButton button,
      TextView textView13) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonTextBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id it was looking for. For example, if button2 is found but textView13 is not,
    // the message names textView13.
    missingId: {
      id = R.id.button2;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      return new ButtonTextBinding((ConstraintLayout) rootView, button, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
