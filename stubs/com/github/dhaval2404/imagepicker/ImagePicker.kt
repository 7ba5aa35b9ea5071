// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (image picker library, not served;
// minified in the app code as z2.a_2, its companion as a): picks an image from the gallery or the
// camera through the system's own activities, scales it to the maximum size, compresses it below
// the size limit and saves it as a JPEG file in the chosen folder. The result goes to the calling
// fragment's onActivityResult with the request code given to start: RESULT_OK with the file's Uri
// as data, RESULT_CANCELED, or RESULT_ERROR with a message for getError.
// Minified members in the app code: companion b = with, a = getError; Builder e = cameraOnly,
// h = galleryOnly, g = galleryMimeTypes, j = maxResultSize, f = compress, k = saveDir, m = start.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File

class ImagePicker {
    companion object {
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        fun with(fragment: Fragment): Builder = Builder(fragment)

        /** The message of an error result, or a generic one. */
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val fragment: Fragment) {
        private val args = Bundle()

        fun cameraOnly(): Builder = apply { args.putBoolean(ImagePickerFragment.CAMERA, true) }

        /**
         * Without cameraOnly or galleryOnly this stub opens the gallery, while the library first
         * lets the user choose between the camera and the gallery.
         */
        fun galleryOnly(): Builder = apply { args.putBoolean(ImagePickerFragment.CAMERA, false) }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder =
            apply { args.putStringArray(ImagePickerFragment.MIME_TYPES, mimeTypes) }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            args.putInt(ImagePickerFragment.MAX_WIDTH, width)
            args.putInt(ImagePickerFragment.MAX_HEIGHT, height)
        }

        /** Largest file size in kilobytes. */
        fun compress(maxSizeKb: Int): Builder = apply { args.putInt(ImagePickerFragment.MAX_SIZE_KB, maxSizeKb) }

        fun saveDir(dir: File): Builder = apply { args.putString(ImagePickerFragment.SAVE_DIR, dir.absolutePath) }

        /**
         * The library starts its own activity for this. Here a child fragment with no view does
         * the work and reports back through the caller's onActivityResult.
         */
        fun start(requestCode: Int) {
            args.putInt(ImagePickerFragment.REQUEST_CODE, requestCode)
            val picker = ImagePickerFragment()
            picker.arguments = args
            fragment.childFragmentManager.beginTransaction().add(picker, "ImagePicker").commit()
        }
    }
}
