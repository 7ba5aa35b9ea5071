// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (image picker library, not served;
// minified in the app code as z2.a_2, its companion field as a): picks an image from the gallery or
// the camera through the system's own activities, scales it to the maximum size, compresses it
// below the size limit and saves it as a JPEG file in the chosen folder. The result goes to the
// calling fragment's onActivityResult with the request code given to start: RESULT_OK with the
// file's Uri as data, RESULT_CANCELED, or RESULT_ERROR with a message for getError.
// Minified members in the app code: Companion a.b = with, a.a = getError; Builder e = cameraOnly,
// h = galleryOnly, g = galleryMimeTypes, j = maxResultSize, f = compress, k = saveDir, m = start.
// with and getError are static, so Kotlin callers reach them as ImagePicker.Companion.with(..) too.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class ImagePicker {

    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        /** The message of an error result, or a generic one. */
        public static String getError(Intent data) {
            String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
            return error != null ? error : "Unknown Error!";
        }
    }

    public static final class Builder {
        private final Fragment fragment;
        private final Bundle args = new Bundle();

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            args.putBoolean(ImagePickerFragment.CAMERA, true);
            return this;
        }

        public Builder galleryOnly() {
            args.putBoolean(ImagePickerFragment.CAMERA, false);
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            args.putStringArray(ImagePickerFragment.MIME_TYPES, mimeTypes);
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            args.putInt(ImagePickerFragment.MAX_WIDTH, width);
            args.putInt(ImagePickerFragment.MAX_HEIGHT, height);
            return this;
        }

        /** Largest file size in kilobytes. */
        public Builder compress(int maxSizeKb) {
            args.putInt(ImagePickerFragment.MAX_SIZE_KB, maxSizeKb);
            return this;
        }

        public Builder saveDir(File dir) {
            args.putString(ImagePickerFragment.SAVE_DIR, dir.getAbsolutePath());
            return this;
        }

        public void start(int requestCode) {
            args.putInt(ImagePickerFragment.REQUEST_CODE, requestCode);
            ImagePickerFragment picker = new ImagePickerFragment();
            picker.setArguments(args);
            fragment.getChildFragmentManager().beginTransaction().add(picker, "ImagePicker").commit();
        }
    }
}
