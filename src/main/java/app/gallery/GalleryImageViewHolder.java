/*
 * Binds one gallery image into a slide view, choosing how it scales from the GalleryImageType
 * given at construction and loading it with Glide.
 */
package app.gallery;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SlideGalleryImageContainerBinding;

import com.bumptech.glide.Glide;

import kotlin.NoWhenBranchMatchedException;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage;

public final class GalleryImageViewHolder extends RecyclerView.ViewHolder {

    private final SlideGalleryImageContainerBinding itemBinding;
    private final GalleryImageType type;

    public GalleryImageViewHolder(SlideGalleryImageContainerBinding itemBinding, GalleryImageType type) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        this.type = type;
    }

    public final void bind(GalleryImage image) {
        // A repeating background drawable is set behind the image before each load.
        itemBinding.image.setBackgroundResource(R.drawable.image_background_repeat);
        ImageView.ScaleType scaleType;
        // FIT_CENTER shows the whole image at its aspect ratio; CENTER_CROP fills the view and
        // trims the overflow. The default branch throws only if a constant without a case here is
        // ever added.
        switch (type) {
            case TYPE_FULL_SCREEN:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case TYPE_CROP:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        itemBinding.image.setScaleType(scaleType);
        // The URL comes from getImageUrl with a null argument, and Glide loads it asynchronously
        // into the image view.
        Glide.with(itemBinding.getRoot().getContext()).load(image.getImageUrl(null)).into(itemBinding.image);
    }
}
