/*
 * Gives typed access to the views of the TripAdvisor review layout. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up each required view by id and hands all
 * of them to the private constructor, so a binding exists only when every view was found. All
 * fields are final and set once, so one binding belongs to one inflated tree.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

/**
 * Views of R.layout.fragment_tripadvisor_review, the TripAdvisor tab of a POI profile.
 */
public final class FragmentTripadvisorReviewBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root it is given to NestedScrollView, so a layout root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up under R.id.btAllReviews. Several fields here have names that differ from their ids:
   * commentButton is btComment, ratingImage is ivRating and reviewBasedText is tvReviewBased.
   */
  @NonNull
  public final MaterialButton allReviewsButton;

  @NonNull
  public final ProgressBar bpProgress;

  @NonNull
  public final MaterialButton commentButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView ratingImage;

  @NonNull
  public final TextView reviewBasedText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final LinearLayout wrapperReviews;

  private FragmentTripadvisorReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton allReviewsButton, @NonNull ProgressBar bpProgress,
      @NonNull MaterialButton commentButton, @NonNull RecyclerView listView,
      @NonNull ImageView ratingImage, @NonNull TextView reviewBasedText, @NonNull TextView tvError,
      @NonNull LinearLayout wrapperReviews) {
    this.rootView = rootView;
    this.allReviewsButton = allReviewsButton;
    this.bpProgress = bpProgress;
    this.commentButton = commentButton;
    this.listView = listView;
    this.ratingImage = ratingImage;
    this.reviewBasedText = reviewBasedText;
    this.tvError = tvError;
    this.wrapperReviews = wrapperReviews;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped and it has no layout
   * params until it is added to a container.
   */
  @NonNull
  public static FragmentTripadvisorReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripadvisorReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return parent
    // instead of the inflated root, and bind needs the root. parent still supplies layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_tripadvisor_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's own root, such as a view from inflate or getRoot. The lookups
   * search beneath it, so passing an ancestor would find the views but then fail the cast.
   */
  @NonNull
  public static FragmentTripadvisorReviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Views are checked in a fixed order, and the first null breaks out with id still set to that
    // view's id. For example, if ivRating is absent, the four earlier lookups succeeded and the
    // message names ivRating.
    missingId: {
      id = R.id.btAllReviews;
      MaterialButton allReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsButton == null) {
        break missingId;
      }

      id = R.id.bpProgress;
      ProgressBar bpProgress = ViewBindings.findChildViewById(rootView, id);
      if (bpProgress == null) {
        break missingId;
      }

      id = R.id.btComment;
      MaterialButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.tvReviewBased;
      TextView reviewBasedText = ViewBindings.findChildViewById(rootView, id);
      if (reviewBasedText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.wrapperReviews;
      LinearLayout wrapperReviews = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReviews == null) {
        break missingId;
      }

      return new FragmentTripadvisorReviewBinding((NestedScrollView) rootView, allReviewsButton,
          bpProgress, commentButton, listView, ratingImage, reviewBasedText, tvError,
          wrapperReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
