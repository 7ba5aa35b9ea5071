/*
 * Callback that receives the Comment whose row edit button was tapped.
 */
package comments.ui;

import nz.co.zenteto.app_component.profile.comment.Comment;

public interface CommentClickListener {

    void onCommentClick(Comment comment);
}
