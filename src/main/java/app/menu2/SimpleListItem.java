/*
 * Immutable value object for one row of SimpleListAdapter: a label, an optional drawable resource
 * id, and the click listener the row forwards clicks to.
 */
package app.menu2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItem {

    private final String text;
    /**
     * Null means the row shows no icon, and SimpleListViewHolder then hides the image view.
     */
    private final Integer iconId;
    private final View.OnClickListener onClickListener;

    public SimpleListItem(String text, Integer iconId, View.OnClickListener onClickListener) {
        this.text = text;
        this.iconId = iconId;
        this.onClickListener = onClickListener;
    }

    public final Integer getIconId() {
        return this.iconId;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two items are equal only when text, icon id and listener all match by null-safe
            // equals; for listeners without their own equals, this means the same instance.
            if (!(obj instanceof SimpleListItem) || !Intrinsics.areEqual(this.text, ((SimpleListItem) obj).text) || !Intrinsics.areEqual(this.iconId, ((SimpleListItem) obj).iconId) || !Intrinsics.areEqual(this.onClickListener, ((SimpleListItem) obj).onClickListener)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        Integer num = this.iconId;
        // Built as (text hash * 31 + icon hash) * 31 + listener hash, with a null icon counting as
        // 0.
        return ((hashCode + (num == null ? 0 : num.hashCode())) * 31) + this.onClickListener.hashCode();
    }

    @Override
    public String toString() {
        return "SimpleListItem(text=" + this.text + ", iconId=" + this.iconId + ", onClickListener=" + this.onClickListener + ')';
    }
}
