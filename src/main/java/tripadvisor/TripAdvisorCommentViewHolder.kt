/*
 * Fills one comment row with the title, the text, the formatted publication date, a rating image
 * loaded through Glide, and a full-review button that reports the comment to the listener.
 */
package tripadvisor;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.binding.TripAdvisorCommentRowBinding;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorComment;

class TripAdvisorCommentViewHolder(private val binding: TripAdvisorCommentRowBinding, private val clickListener: CommentClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(comment: TripAdvisorComment) {
        binding.tvTitle.text = comment.title
        binding.tvComment.text = comment.text

        // Formats a two-digit day, abbreviated month and four-digit year in the device locale. A
        // null publishedDate shows "NA" instead, and either value is inserted into the
        // tripadvisor_review_date string.
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date = if (comment.publishedDate != null) {
            dateFormat.format(comment.publishedDate)
        } else {
            null
        } ?: "NA"

        binding.tvReviewDate.text = String.format(binding.root.context.resources.getString(R.string.tripadvisor_review_date), date)

        // The listener is replaced on every bind, so a recycled row reports the comment it
        // currently shows, not an earlier one.
        binding.btFullReview.setOnClickListener { clickListener.onCommentClicked(comment) }


        Glide.with(binding.root.context)
                .load(comment.ratingImageUrl)
                .into(binding.ivRating)

    }
}
