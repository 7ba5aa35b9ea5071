/*
 * The callback a comment row calls with its comment when its full-review button is tapped.
 */
package tripadvisor;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorComment;

interface CommentClickListener {
    fun onCommentClicked(comment: TripAdvisorComment)
}
