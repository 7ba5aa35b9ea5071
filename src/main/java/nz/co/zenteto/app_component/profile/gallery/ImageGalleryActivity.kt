/*
 * Shows gallery images full screen in a swipeable pager built in code: the list arrives as a
 * parcelable extra, is sorted by each image's position and is handed to a full-screen
 * GalleryAdapter.
 */
package nz.co.zenteto.app_component.profile.gallery

import activity.BaseActivity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.gallery.GalleryAdapter
import app.gallery.GalleryImageType
import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage

/** The photos of a POI or product full screen, one a page, starting at the first. */
class ImageGalleryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        val adapter = GalleryAdapter(GalleryImageType.TYPE_FULL_SCREEN)
        pager.adapter = adapter
        setContentView(pager)

        // sortedBy is stable, so images with equal positions keep the order they arrived in.
        adapter.setImages(images().sortedBy { it.position })
    }

    private fun images(): List<GalleryImage> {
        // Android 13 and later use the typed getter; older versions use the deprecated untyped
        // one.
        val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_IMAGES, GalleryImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(EXTRA_IMAGES)
        }
        // A missing extra gives an empty list, and so an empty pager.
        return images.orEmpty()
    }

    companion object {
        private const val EXTRA_IMAGES = "images"

        fun createArguments(images: ArrayList<GalleryImage>): Bundle =
            Bundle().apply { putParcelableArrayList(EXTRA_IMAGES, images) }
    }
}
