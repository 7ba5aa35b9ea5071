package app.gallery;

/**
 * Specifies the type of images shown in the {@link GalleryAdapter}.
 */
public enum GalleryImageType {

    /**
     * View will shown the full image while keeping the correct aspect ratio.
     */
    TYPE_FULL_SCREEN,

    /**
     * View will show a cropped image that uses all available space.
     */
    TYPE_CROP
}
