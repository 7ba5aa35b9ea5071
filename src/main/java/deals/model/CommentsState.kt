package deals.model

import nz.co.zenteto.app_component.profile.comment.Comment

/** The Comments tab's state: the POI, its comments, and whether the user's own comment still waits for upload. */
data class CommentsState(
    val poi: PoiWithCategories?,
    val comments: List<Comment>,
    val isSubmissionPending: Boolean,
)
