/*
 * Banner view that inflates its BannerBinding layout into itself and mirrors each property into
 * the bound views. Setters store the value and then update the image, icon or text, while getters
 * return what was stored. Style and text colour interact, because the warning style forces white
 * text and blocks later colour changes.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import app.binding.BannerBinding;

import app.config.CategoryIcons;

import androidx.core.content.res.ResourcesCompat;

public final class InfoBannerView extends RelativeLayout {
    private String backgroundImageUrl;
    private int iconResId;
    private Style style;
    private String text;
    private String textColor;
    private final BannerBinding binding;

    public InfoBannerView(Context context) {
        super(context);
        BannerBinding inflate = BannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
        this.style = Style.DEFAULT;
    }

    public final String getBackgroundImageFromUrl() {
        return this.backgroundImageUrl;
    }

    public final int getIcon() {
        return this.iconResId;
    }

    public final Style getStyle() {
        return this.style;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    /**
     * A null URL is stored but leaves the current image and its visibility as they were; otherwise
     * Glide loads the image and the view is shown.
     */
    public final void setBackgroundImageFromUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
        if (backgroundImageUrl != null) {
            Glide.with(getContext()).load(backgroundImageUrl).into(this.binding.bannerImage);
            this.binding.bannerImage.setVisibility(View.VISIBLE);
        }
    }

    public final void setIcon(int iconResId) {
        this.iconResId = iconResId;
        // Non-positive ids hide the icon. Positive ids are mapped through
        // CategoryIcons.getIconResource, and a lookup that throws Resources.NotFoundException also
        // hides it. INVISIBLE keeps the icon's layout space.
        if (iconResId > 0) {
            try {
                this.binding.bannerIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), CategoryIcons.getIconResource(iconResId), null));
                this.binding.bannerIcon.setVisibility(View.VISIBLE);
                return;
            } catch (Resources.NotFoundException e) {
                this.binding.bannerIcon.setVisibility(View.INVISIBLE);
                return;
            }
        }
        this.binding.bannerIcon.setVisibility(View.INVISIBLE);
    }

    public final void setStyle(Style value) {
        this.style = value;
        if (value == Style.WARNING) {
            // -1 is the ARGB int for opaque white. Setting DEFAULT afterwards does not restore an
            // earlier colour, and setting WARNING after setTextColor overrides that colour.
            this.binding.bannerText.setTextColor(-1);
        }
    }

    public final void setText(String text) {
        this.text = text;
        // Null text is stored, but the displayed text stays unchanged.
        if (text != null) {
            this.binding.bannerText.setText(text);
        }
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
        // The warning style keeps its own text colour
        if (textColor != null && getStyle() != Style.WARNING) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for strings it cannot parse.
            this.binding.bannerText.setTextColor(Color.parseColor(textColor));
        }
    }

    public enum Style {
        WARNING,
        DEFAULT
    }
}
