/*
 * Feeds a RecyclerView with gallery images. It creates one GalleryImageViewHolder per view and
 * hands each the adapter's fixed GalleryImageType, so every item scales the same way. The list
 * starts empty and is swapped as a whole through setImages.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SlideGalleryImageContainerBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage;

/**
 * Adapter for gallery images.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryImageViewHolder> {

    private final GalleryImageType type;
    private List<GalleryImage> images;

    public GalleryAdapter(GalleryImageType type) {
        super();
        // Starting with an empty list makes getItemCount return 0 before setImages is called.
        this.images = CollectionsKt.emptyList();
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(GalleryImageViewHolder holder, int position) {
        holder.bind(this.images.get(position));
    }

    @Override
    public GalleryImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SlideGalleryImageContainerBinding binding = SlideGalleryImageContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GalleryImageViewHolder(binding, this.type);
    }

    public final void setImages(List<GalleryImage> images) {
        // The list is kept as given, not copied. notifyDataSetChanged redraws every row, since no
        // item-level difference is computed.
        this.images = images;
        notifyDataSetChanged();
    }
}
