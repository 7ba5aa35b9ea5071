/*
 * A RecyclerView adapter that shows TripAdvisor comments, one inflated row binding per item. It
 * hands the same click listener to every view holder it creates. setComments replaces the whole
 * list and redraws every row.
 */
package tripadvisor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TripAdvisorCommentRowBinding;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorComment;

class TripAdvisorCommentAdapter(private val commentClickListener: CommentClickListener) : RecyclerView.Adapter<TripAdvisorCommentViewHolder>() {

    private var comments: ArrayList<TripAdvisorComment> = ArrayList()

    override fun onBindViewHolder(holder: TripAdvisorCommentViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripAdvisorCommentViewHolder {
        val binding = TripAdvisorCommentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripAdvisorCommentViewHolder(binding, commentClickListener)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not appear until setComments is called again. notifyDataSetChanged rebinds all rows because
     * no per-item diff is computed.
     */
    fun setComments(comments: List<TripAdvisorComment>) {
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }
}
