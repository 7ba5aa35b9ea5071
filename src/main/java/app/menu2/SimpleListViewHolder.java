/*
 * Fills one SimpleListItem row: sets its text, shows or hides its icon, and routes clicks on the
 * whole row to the item's own listener.
 */
package app.menu2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listbinding.SimpleListItemBinding;

public final class SimpleListViewHolder extends RecyclerView.ViewHolder {

    private final SimpleListItemBinding binding;

    public SimpleListViewHolder(SimpleListItemBinding binding) {
        super(binding.getRootView());
        this.binding = binding;
    }

    public final void bind(final SimpleListItem item) {
        this.binding.text.setText(item.getText());
        ImageView imageView = this.binding.ivImage;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a row without an icon still keeps the
        // icon's space and the text stays aligned across rows.
        imageView.setVisibility(item.getIconId() == null ? 4 : 0);
        Number iconId = item.getIconId();
        if (iconId != null) {
            this.binding.ivImage.setImageResource(iconId.intValue());
        }
        // A new listener is set on each bind, replacing the one left from the item this recycled
        // holder showed before.
        this.binding.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onRootClicked(item, SimpleListViewHolder.this, view);
            }
        });
    }

    private static final void onRootClicked(SimpleListItem item, SimpleListViewHolder holder, View view) {
        item.getOnClickListener().onClick(holder.binding.getRootView());
    }
}
