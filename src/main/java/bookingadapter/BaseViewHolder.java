package bookingadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A generic base class for rows displaying [T] in a [RecyclerView].
 *
 * @param <T> type of the object being displayed
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Passes the row's root view up to RecyclerView.ViewHolder unchanged.
     */
    public BaseViewHolder (View view) {
        super(view);
    }

}
