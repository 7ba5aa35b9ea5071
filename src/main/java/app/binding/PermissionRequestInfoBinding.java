/*
 * Exposes the permission-request info card, rooted in a CardView, through its two buttons, two
 * images and three text views. inflate builds R.layout.permission_request_info_view and passes the
 * root to bind. bind checks seven ids in order, keeps each found view, and throws naming the first
 * id that is absent. The fields are final, so each binding keeps the views of a single tree.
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

public final class PermissionRequestInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * buttonNo and buttonOk share a type, as do ivIcon and ivImage; only their ids tell them apart,
   * so swapping those ids in the layout still binds without error.
   */
  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind; keep the two aligned, since same-typed
   * arguments could be swapped without a compile error.
   */
  private PermissionRequestInfoBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonOk,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull TextView tvContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonOk = buttonOk;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, which bind needs as its root;
    // attaching, when asked, happens afterwards.
    View root = inflater.inflate(R.layout.permission_request_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRequestInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // bt_no is tried first, so a layout missing every id reports bt_no.
      id = R.id.bt_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast follows all seven lookups, so a wrong root type surfaces only once every
      // id has been found.
      return new PermissionRequestInfoBinding((CardView) rootView, buttonNo, buttonOk, ivIcon,
          ivImage, tvContent, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
