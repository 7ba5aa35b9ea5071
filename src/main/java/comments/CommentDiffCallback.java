/*
 * Tells DiffUtil how two Comment lists relate. Two rows are the same item when their ids match,
 * and that item is unchanged when its content values are equal. The list sizes come straight from
 * the two lists it was given, and every position DiffUtil passes in is within those sizes.
 */
package comments;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import nz.co.zenteto.app_component.profile.comment.Comment;


public final class CommentDiffCallback extends DiffUtil.Callback {
    private final List<Comment> oldList;
    private final List<Comment> newList;

    public CommentDiffCallback(List<Comment> oldList, List<Comment> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Comment oldItem = this.oldList.get(oldItemPosition);
        Comment newItem = this.newList.get(newItemPosition);
        // Intrinsics.areEqual handles null, so two comments whose content is null both count as
        // unchanged.
        return Intrinsics.areEqual(oldItem.getContent(), newItem.getContent());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks areContentsTheSame only about pairs this method reports as the same item.
        return this.oldList.get(oldItemPosition).getId() == this.newList.get(newItemPosition).getId();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
