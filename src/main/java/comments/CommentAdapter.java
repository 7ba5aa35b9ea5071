/*
 * Keeps the rows of a RecyclerView of Comment items in a private list. Each row is inflated from
 * CommentRowBinding and wrapped in a CommentViewHolder that shares the one click listener given to
 * the constructor. submitComments computes a DiffUtil result between the held list and the new one
 * before replacing the list's contents. It then sends that result to the adapter, so only changed
 * rows are notified instead of the whole list.
 */
package comments;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.binding.CommentRowBinding;

import nz.co.zenteto.app_component.profile.comment.Comment;

import comments.ui.CommentClickListener;
import comments.ui.CommentViewHolder;


public final class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder>
{
    private final CommentClickListener listener;
    /**
     * Created once in the constructor and then changed in place, never reassigned; submitComments
     * clears and refills this same instance.
     */
    private ArrayList<Comment> comments;

    public CommentAdapter(CommentClickListener commentRowClickListener) {
        Intrinsics.checkNotNullParameter(commentRowClickListener, "commentRowClickListener");
        this.listener = commentRowClickListener;
        this.comments = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position comes from RecyclerView and stays below getItemCount, since ArrayList.get
        // throws for anything outside the list.
        Comment comment = this.comments.get(position);
        Intrinsics.checkNotNullExpressionValue(comment, "commentList[position]");
        holder.bind(comment);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        CommentRowBinding binding = CommentRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…t.context),parent, false)");
        return new CommentViewHolder(binding, this.listener);
    }

    // Diffs against the current list, replaces it and dispatches the updates.
    public final void submitComments(List<Comment> comments) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        // The diff has to be computed before the clear below, because the callback reads
        // this.comments as the old list while DiffUtil compares the two.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommentDiffCallback(this.comments, comments));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
        this.comments.clear();
        this.comments.addAll(comments);
        // Updates are sent only after the list holds the new comments, so any row RecyclerView
        // rebinds reads its data at the new positions.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }
}
