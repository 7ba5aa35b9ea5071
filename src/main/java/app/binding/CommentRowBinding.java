/*
 * Binds the row_comment layout for one comment row: a rating image, an edit image, comment, date,
 * reply and user-info text, a reply wrapper, and four MaterialExpansionPanelView panels. inflate
 * builds the row and delegates to bind, which looks up fourteen children by ID in a fixed order
 * and throws a NullPointerException naming the first one missing. Only when all of them exist does
 * it cast the root to LinearLayout and build the instance, which keeps eleven children as public
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import nz.co.zenteto.R;

/**
 * Each instance belongs to the one row root it was bound from, and since the fields are final it
 * keeps referring to that root's views.
 */
public final class CommentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btEdit;

  @NonNull
  public final MaterialExpansionPanelView englishExpansionPanel;

  @NonNull
  public final MaterialExpansionPanelView englishReplyExpansionPanel;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final MaterialExpansionPanelView translationExpansionPanel;

  @NonNull
  public final MaterialExpansionPanelView translationReplyExpansionPanel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvUserCommentInfo;

  /**
   * Of the three LinearLayout children that bind requires, this is the only one kept as a field.
   */
  @NonNull
  public final LinearLayout wrapperReply;

  /**
   * Receives commentBoxWrapper, llCommentWrapper and wrapperUser along with the rest but does not
   * store them, while bind still demands that they exist.
   */
  private CommentRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView btEdit,
      @NonNull LinearLayout commentBoxWrapper,
      @NonNull MaterialExpansionPanelView englishExpansionPanel,
      @NonNull MaterialExpansionPanelView englishReplyExpansionPanel, @NonNull ImageView ivRating,
      @NonNull LinearLayout llCommentWrapper,
      @NonNull MaterialExpansionPanelView translationExpansionPanel,
      @NonNull MaterialExpansionPanelView translationReplyExpansionPanel,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvReply,
      @NonNull TextView tvUserCommentInfo, @NonNull LinearLayout wrapperReply,
      @NonNull RelativeLayout wrapperUser) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.englishExpansionPanel = englishExpansionPanel;
    this.englishReplyExpansionPanel = englishReplyExpansionPanel;
    this.ivRating = ivRating;
    this.translationExpansionPanel = translationExpansionPanel;
    this.translationReplyExpansionPanel = translationReplyExpansionPanel;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.tvUserCommentInfo = tvUserCommentInfo;
    this.wrapperReply = wrapperReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is row_comment, and attachToRoot false leaves any attaching to the
    // addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it needs a non-null parent or it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRowBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Order matters only for error reporting: if both btEdit and tvDate are absent, the message
      // names btEdit because it is checked first.
      id = R.id.btEdit;
      ImageView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.commentBoxWrapper;
      LinearLayout commentBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxWrapper == null) {
        break missingId;
      }

      id = R.id.englishExpansionPanel;
      MaterialExpansionPanelView englishExpansionPanel = ViewBindings.findChildViewById(rootView, id);
      if (englishExpansionPanel == null) {
        break missingId;
      }

      id = R.id.englishReplyExpansionPanel;
      MaterialExpansionPanelView englishReplyExpansionPanel = ViewBindings.findChildViewById(rootView, id);
      if (englishReplyExpansionPanel == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.llCommentWrapper;
      LinearLayout llCommentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llCommentWrapper == null) {
        break missingId;
      }

      id = R.id.translationExpansionPanel;
      MaterialExpansionPanelView translationExpansionPanel = ViewBindings.findChildViewById(rootView, id);
      if (translationExpansionPanel == null) {
        break missingId;
      }

      id = R.id.translationReplyExpansionPanel;
      MaterialExpansionPanelView translationReplyExpansionPanel = ViewBindings.findChildViewById(rootView, id);
      if (translationReplyExpansionPanel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvUserCommentInfo;
      TextView tvUserCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommentInfo == null) {
        break missingId;
      }

      id = R.id.wrapperReply;
      LinearLayout wrapperReply = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReply == null) {
        break missingId;
      }

      id = R.id.wrapperUser;
      RelativeLayout wrapperUser = ViewBindings.findChildViewById(rootView, id);
      if (wrapperUser == null) {
        break missingId;
      }

      // The LinearLayout cast follows all fourteen successful lookups, so a root of another type
      // passes every check and then throws ClassCastException.
      return new CommentRowBinding((LinearLayout) rootView, btEdit, commentBoxWrapper,
          englishExpansionPanel, englishReplyExpansionPanel, ivRating, llCommentWrapper,
          translationExpansionPanel, translationReplyExpansionPanel, tvComment, tvDate, tvReply,
          tvUserCommentInfo, wrapperReply, wrapperUser);
    }
    // Maps the last assigned id to its "package:id/name" form, and this runs only after a break,
    // never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
