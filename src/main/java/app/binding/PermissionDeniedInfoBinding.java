/*
 * Connects the permission-denied info card layout, rooted in a CardView, to its OK button, image
 * and content text. inflate builds R.layout.permission_denied_info_view and passes the root to
 * bind. bind requires three ids in order and throws on the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

public final class PermissionDeniedInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  private PermissionDeniedInfoBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonOk, @NonNull ImageView ivImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so callers must give a parent and an attach choice;
   * a null parent with attachToParent true throws.
   */
  @NonNull
  public static PermissionDeniedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_denied_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDeniedInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The id bt_ok maps to the field buttonOk; the permission-request card layout looks up the
      // same id.
      id = R.id.bt_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups succeed.
      return new PermissionDeniedInfoBinding((CardView) rootView, buttonOk, ivImage, tvContent);
    }
    // Reports the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
