/*
 * Gives the comments tab typed access to its comment button, two info texts, the list and a
 * progress bar. inflate builds the tree from the layout, and bind then resolves the five required
 * children by id. Any instance that bind returns has every field set. A missing child stops
 * binding with that id's resource name.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

/**
 * Views of R.layout.fragment_comment_list, the comments tab of a POI profile.
 */
public final class FragmentCommentListBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must stay that type or a
   * subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btComment;

  @NonNull
  public final TextView commentsInfoTv;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound from tvCommentSubmissionInfo, not from an id matching the field name, so renaming either
   * one means changing the lookup in bind.
   */
  @NonNull
  public final TextView submissionInfo;

  private FragmentCommentListBinding(@NonNull NestedScrollView rootView, @NonNull Button btComment,
      @NonNull TextView commentsInfoTv, @NonNull RecyclerView listView,
      @NonNull ProgressBar progress, @NonNull TextView submissionInfo) {
    this.rootView = rootView;
    this.btComment = btComment;
    this.commentsInfoTv = commentsInfoTv;
    this.listView = listView;
    this.progress = progress;
    this.submissionInfo = submissionInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btComment;
      Button btComment = ViewBindings.findChildViewById(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      id = R.id.commentsInfoTv;
      TextView commentsInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsInfoTv == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // R.id.progress is also bound in the booking tab, there as ContentLoadingProgressBar; here
      // the variable type decides the cast, so this layout's view must be a ProgressBar or a
      // subclass.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCommentSubmissionInfo;
      TextView submissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (submissionInfo == null) {
        break missingId;
      }

      return new FragmentCommentListBinding((NestedScrollView) rootView, btComment, commentsInfoTv,
          listView, progress, submissionInfo);
    }
    // If btComment and commentsInfoTv are found but listView is not, id still holds R.id.listView
    // at the break and the message ends with "id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
