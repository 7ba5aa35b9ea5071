/*
 * Inflates or binds the slide_gallery_image_container layout, a ConstraintLayout wrapping a single
 * ImageView exposed as image. bind throws naming R.id.image when that child is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class SlideGalleryImageContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  private SlideGalleryImageContainerBinding(ConstraintLayout rootView,
      ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SlideGalleryImageContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the container itself, which bind needs as its
    // root. Attaching is done afterwards by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.slide_gallery_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SlideGalleryImageContainerBinding bind(View rootView) {
    // Breaks out with the id of the view when it is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a wrongly typed root surfaces here as
      // ClassCastException.
      return new SlideGalleryImageContainerBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
