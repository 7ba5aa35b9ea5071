/*
 * Checks that a comments layout rooted at a NestedScrollView contains a button, two TextViews, a
 * RecyclerView, a ProgressBar and a FrameLayout. It then keeps references to all of them except
 * the FrameLayout as public fields. bind walks the ids in a fixed order and stops at the first one
 * it cannot find, so each failure reports exactly one id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class CommentsBinding implements ViewBinding {
  public final Button comment;

  public final TextView commentsInfo;

  public final RecyclerView listView;

  public final ProgressBar progress;

  public final TextView tvCommentSubmissionInfo;

  private final NestedScrollView rootView;

  private CommentsBinding(NestedScrollView rootView, Button comment,
      TextView commentsInfo, RecyclerView listView, ProgressBar progress,
      TextView tvCommentSubmissionInfo, FrameLayout wrapperButton) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentsInfo = commentsInfo;
    this.listView = listView;
    this.progress = progress;
    this.tvCommentSubmissionInfo = tvCommentSubmissionInfo;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated layout's root. The final cast to NestedScrollView throws
   * ClassCastException if the root is another type, but only after all six lookups succeed.
   */
  public static CommentsBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btComment;
      Button comment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentsInfoTv;
      TextView commentsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsInfo == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCommentSubmissionInfo;
      TextView tvCommentSubmissionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSubmissionInfo == null) {
        break missingId;
      }

      // wrapperButton must be present for bind to succeed, even though the constructor does not
      // store it.
      id = R.id.wrapperButton;
      FrameLayout wrapperButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapperButton == null) {
        break missingId;
      }

      return new CommentsBinding((NestedScrollView) rootView, comment, commentsInfo, listView,
          progress, tvCommentSubmissionInfo, wrapperButton);
    }
    // This point is reached only by a break, and id is the first lookup that returned null. For
    // example, it is R.id.listView when btComment and commentsInfoTv were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
