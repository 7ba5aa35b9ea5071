/*
 * Gives typed access to the icon, the top-cropped image and the text of the banner layout. inflate
 * builds the view from that layout and passes it to bind, which looks up each child in order and
 * throws naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import nz.co.zenteto.R;
import nz.co.zenteto.ui.TopCropImageView;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class BannerBinding implements LayoutBinding {
  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TopCropImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  /**
   * Only the three child views are stored; the root arrives twice, as rootView and as root, and
   * neither is kept.
   */
  private BannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerIcon,
      @NonNull TopCropImageView bannerImage, @NonNull RelativeLayout root,
      @NonNull TextView bannerText) {
    this.bannerIcon = bannerIcon;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBannerIcon;
      ImageView bannerIcon = (ImageView) Views.findChild(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.ivBannerImage;
      TopCropImageView bannerImage = (TopCropImageView) Views.findChild(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // This cast runs before tvBannerText is looked up, so a root that is not a RelativeLayout
      // fails with ClassCastException even when that text view exists.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvBannerText;
      TextView bannerText = (TextView) Views.findChild(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      return new BannerBinding((RelativeLayout) rootView, bannerIcon, bannerImage, root, bannerText);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
