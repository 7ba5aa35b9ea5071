/*
 * Binds the alert_place_comment layout: a scroll view holding a comment input and a radio group of
 * negative, neutral and positive rating buttons. It implements both LayoutBinding and androidx
 * ViewBinding, the latter through getRoot. inflate builds the tree, optionally attaches it, and
 * passes it to bind. bind checks five IDs in order and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.zenteto.R;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class PlaceCommentBinding implements LayoutBinding, androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final RadioGroup ratingGroup;

  /**
   * Only the comment input and rating group are kept; the three rating buttons are required to
   * exist but are not stored.
   */
  private PlaceCommentBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText commentInput, @NonNull RadioGroup ratingGroup,
      @NonNull RadioButton ratingNegative, @NonNull RadioButton ratingNeutral,
      @NonNull RadioButton ratingPositive) {
    this.root = rootView;
    this.commentInput = commentInput;
    this.ratingGroup = ratingGroup;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PlaceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The form without a parent: the view gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_place_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ScrollView fails with
      // ClassCastException at once. This same view is also passed to the constructor twice.
      ScrollView root = (ScrollView) rootView;

      id = R.id.etComment;
      TextInputEditText commentInput = (TextInputEditText) Views.findChild(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.ratingGroup;
      RadioGroup ratingGroup = (RadioGroup) Views.findChild(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.ratingNegative;
      RadioButton ratingNegative = (RadioButton) Views.findChild(rootView, id);
      if (ratingNegative == null) {
        break missingId;
      }

      id = R.id.ratingNeutral;
      RadioButton ratingNeutral = (RadioButton) Views.findChild(rootView, id);
      if (ratingNeutral == null) {
        break missingId;
      }

      id = R.id.ratingPositive;
      RadioButton ratingPositive = (RadioButton) Views.findChild(rootView, id);
      if (ratingPositive == null) {
        break missingId;
      }

      return new PlaceCommentBinding((ScrollView) rootView, root, commentInput, ratingGroup,
          ratingNegative, ratingNeutral, ratingPositive);
    }
    // id names the first of the five lookups, in the order above, that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
