/*
 * Binds a reviews section whose root is a NestedScrollView: a progress bar, two buttons, a rating
 * image, a RecyclerView list, error and summary texts, and a wrapper LinearLayout. bind requires
 * nine child views plus the root cast, exposes eight of the children as public fields, and reports
 * the first absent id through a NullPointerException. It is bound from a root the caller inflated.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

public final class ReviewsBinding implements androidx.viewbinding.ViewBinding {
  public final ProgressBar bpProgress;

  public final MaterialButton btAllReviews;

  public final MaterialButton btComment;

  public final ImageView ivRating;

  public final RecyclerView listView;

  public final TextView tvError;

  public final TextView tvReviewBased;

  public final LinearLayout wrapperReviews;

  private final NestedScrollView rootView;

  private ReviewsBinding(NestedScrollView rootView, ProgressBar bpProgress,
      MaterialButton btAllReviews, MaterialButton btComment,
      ImageView ivRating, RecyclerView listView, TextView powered,
      NestedScrollView reviewsWrapper, TextView tvError,
      TextView tvReviewBased, LinearLayout wrapperReviews) {
    this.rootView = rootView;
    this.bpProgress = bpProgress;
    this.btAllReviews = btAllReviews;
    this.btComment = btComment;
    this.ivRating = ivRating;
    this.listView = listView;
    this.tvError = tvError;
    this.tvReviewBased = tvReviewBased;
    this.wrapperReviews = wrapperReviews;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ReviewsBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so a break carries the id of the first missing view to the
    // message below; lookups after it are never tried.
    missingId: {
      id = R.id.bpProgress;
      ProgressBar bpProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bpProgress == null) {
        break missingId;
      }

      id = R.id.btAllReviews;
      MaterialButton btAllReviews = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btAllReviews == null) {
        break missingId;
      }

      id = R.id.btComment;
      MaterialButton btComment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.powered;
      // powered is required even though it has no public field, so a layout without it cannot be
      // bound.
      TextView powered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powered == null) {
        break missingId;
      }

      // The wrapper is the root itself. findChildViewById searches only below the root, so the
      // root is cast rather than looked up.
      NestedScrollView reviewsWrapper = (NestedScrollView) rootView;

      // The cast above cannot break out of the block, so id still holds the right value when a
      // later lookup fails.
      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvReviewBased;
      TextView tvReviewBased = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBased == null) {
        break missingId;
      }

      id = R.id.wrapperReviews;
      LinearLayout wrapperReviews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapperReviews == null) {
        break missingId;
      }

      // rootView and reviewsWrapper are the same object; the constructor stores only the first, as
      // the root.
      return new ReviewsBinding((NestedScrollView) rootView, bpProgress, btAllReviews, btComment,
          ivRating, listView, powered, reviewsWrapper, tvError, tvReviewBased, wrapperReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
