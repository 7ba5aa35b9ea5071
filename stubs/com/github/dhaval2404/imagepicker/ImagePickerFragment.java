// Part of the stand-in for the image picker library (see ImagePicker): a fragment without a view,
// added to the calling fragment, that starts the system's gallery or camera activity, saves the
// picked image as a file and hands the result to the calling fragment.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerFragment extends Fragment {

    public static final String CAMERA = "camera";
    public static final String MIME_TYPES = "mime_types";
    public static final String MAX_WIDTH = "max_width";
    public static final String MAX_HEIGHT = "max_height";
    public static final String MAX_SIZE_KB = "max_size_kb";
    public static final String SAVE_DIR = "save_dir";
    public static final String REQUEST_CODE = "request_code";

    private static final int PICK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Bundle args = requireArguments();
        Intent intent;
        if (args.getBoolean(CAMERA)) {
            // This intent has no output Uri, so the camera returns only a small thumbnail in the
            // "data" extra. The library passes a file for the full-size picture.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimeTypes = args.getStringArray(MIME_TYPES);
            if (mimeTypes != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        try {
            startActivityForResult(intent, PICK);
        } catch (ActivityNotFoundException e) {
            deliverError("No app to pick an image with");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            deliver(Activity.RESULT_CANCELED, null);
            return;
        }
        try {
            Bitmap bitmap = requireArguments().getBoolean(CAMERA) ? cameraBitmap(data) : galleryBitmap(data);
            File file = save(scale(bitmap));
            deliver(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException | RuntimeException e) {
            deliverError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private static Bitmap cameraBitmap(Intent data) throws IOException {
        Object bitmap = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(bitmap instanceof Bitmap)) throw new IOException("The camera returned no image");
        return (Bitmap) bitmap;
    }

    private Bitmap galleryBitmap(Intent data) throws IOException {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) throw new IOException("No image was picked");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int maxWidth = requireArguments().getInt(MAX_WIDTH, 0);
        int maxHeight = requireArguments().getInt(MAX_HEIGHT, 0);
        while (maxWidth > 0 && maxHeight > 0
                && (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight)) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("The picked file is not an image");
            return bitmap;
        }
    }

    private Bitmap scale(Bitmap bitmap) {
        int maxWidth = requireArguments().getInt(MAX_WIDTH, 0);
        int maxHeight = requireArguments().getInt(MAX_HEIGHT, 0);
        if (maxWidth <= 0 || maxHeight <= 0 || bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        float ratio = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    private File save(Bitmap bitmap) throws IOException {
        String dirPath = requireArguments().getString(SAVE_DIR);
        File dir = dirPath != null ? new File(dirPath) : requireContext().getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        int maxBytes = requireArguments().getInt(MAX_SIZE_KB, 0) * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (maxBytes > 0 && out.size() > maxBytes && quality > 0);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fileOut = new FileOutputStream(file)) {
            out.writeTo(fileOut);
        }
        return file;
    }

    private void deliverError(String message) {
        deliver(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
    }

    private void deliver(int resultCode, Intent data) {
        Fragment host = getParentFragment();
        if (host != null) host.onActivityResult(requireArguments().getInt(REQUEST_CODE), resultCode, data);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
