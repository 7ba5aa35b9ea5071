/*
 * Inflates or binds the row_tripadvisor_comment layout, a RelativeLayout row holding a
 * MaterialButton, a rating ImageView, three TextViews and a LinearLayout. It exposes all of these
 * except the LinearLayout as public fields. inflate builds the tree and passes it to bind, which
 * checks six ids in order and throws naming the first one it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class TripAdvisorCommentRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btFullReview;

  public final ImageView ivRating;

  public final TextView tvComment;

  public final TextView tvReviewDate;

  public final TextView tvTitle;

  /**
   * llTripAdvisorCommentRow is accepted only so bind can require its presence; the constructor
   * stores just the root and the five public views.
   */
  private TripAdvisorCommentRowBinding(RelativeLayout rootView,
      MaterialButton btFullReview, ImageView ivRating,
      LinearLayout llTripAdvisorCommentRow, TextView tvComment,
      TextView tvReviewDate, TextView tvTitle) {
    this.rootView = rootView;
    this.btFullReview = btFullReview;
    this.ivRating = ivRating;
    this.tvComment = tvComment;
    this.tvReviewDate = tvReviewDate;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TripAdvisorCommentRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself for bind, while the parent still
    // supplies layout params. addView attaches the row only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_tripadvisor_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripAdvisorCommentRowBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btFullReview;
      MaterialButton btFullReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btFullReview == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      // If this LinearLayout is absent, binding fails even though no field holds it. For example,
      // a row with the button and rating image but no llTripAdvisorCommentRow throws naming that
      // id.
      id = R.id.llTripAdvisorCommentRow;
      LinearLayout llTripAdvisorCommentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTripAdvisorCommentRow == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      TextView tvReviewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TripAdvisorCommentRowBinding((RelativeLayout) rootView, btFullReview, ivRating,
          llTripAdvisorCommentRow, tvComment, tvReviewDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
