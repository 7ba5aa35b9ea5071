/*
 * Binds one point-of-interest row in a RecyclerView list. bind fills the name, image, localized
 * description, distance from the adapter's last location and featured badge. When several
 * countries are supported it also adds a country code. It attaches a click handler that forwards
 * to the listener and tints the category icon from the main category. Rows are recycled, so bind
 * resets both visibility states and the click handler each time.
 */
package poilist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.PoiListAdapter;
import app.binding.PoiRowBinding;
import app.config.AppPrefs;
import app.config.DistanceFormatter;
import app.context.DeviceLocaleKt;
import app.localization.LocalizedPoi;
import app.util.CountryCodes;

import com.bumptech.glide.Glide;

import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public final class PoiViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    private final PoiRowBinding binding;
    private final PoiListAdapter adapter;

    public PoiViewHolder(PoiRowBinding poiRowBinding, PoiListAdapter poiListAdapter) {
        super(poiRowBinding.getRoot());
        Intrinsics.checkNotNullParameter(poiRowBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(poiListAdapter, "adapter");
        this.binding = poiRowBinding;
        this.adapter = poiListAdapter;
    }

    /**
     * Static target of the row's click lambda. It checks the captured values and hands the point
     * of interest to the listener, ignoring the clicked view.
     */
    private static final void onPoiClicked(PoiClickListener listener, PointOfInterest pointOfInterest, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(pointOfInterest, "$this_with");
        listener.onPoiClick(pointOfInterest);
    }

    public final void bind(PoiWithCategories poiCompound, PoiClickListener listener, List<String> list) {
        Intrinsics.checkNotNullParameter(poiCompound, "poiCompound");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(list, "supportedLanguages");
        PointOfInterest pointOfInterest = poiCompound.getPointOfInterest();
        binding.tvPoiName.setText(pointOfInterest.getName());
        Glide.with(itemView.getContext()).load(pointOfInterest.getImageUrl()).into(binding.ivPoiImage);
        // The language picked from the supported list decides which localized description is shown
        // below.
        LocalizedPoi localizedPoi = pointOfInterest.localize(DeviceLocaleKt.deviceLanguageOrDefault(list));
        View view = binding.tvPoiDescription;
        Intrinsics.checkNotNullExpressionValue(view, "itemBinding.tvPoiDescription");
        boolean isBlank;
        String description = localizedPoi.getDescription();
        isBlank = description == null || StringsKt.isBlank(description);
        // 8 is View.GONE, so a null or whitespace-only description takes no space in the row.
        view.setVisibility(isBlank ? 8 : View.VISIBLE);
        TextView textView = binding.tvPoiDescription;
        String description2 = localizedPoi.getDescription();
        // Descriptions are shown on a single line
        textView.setText(description2 == null ? null : new Regex(System.getProperty("line.separator")).replace(description2, ""));
        TextView textView2 = binding.tvDistance;
        DistanceFormatter distanceFormatter = DistanceFormatter.INSTANCE;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        Location location = getAdapter().getLastLocation();
        // distanceTo gives metres as a float. With no last location, the formatter receives null
        // instead.
        textView2.setText(distanceFormatter.formatDistance(context, location == null ? null : location.distanceTo(pointOfInterest.toLocation())));
        View messageView = binding.tvFeatured;
        Intrinsics.checkNotNullExpressionValue(messageView, "itemBinding.tvFeatured");
        messageView.setVisibility(pointOfInterest.isFeatured() ? View.VISIBLE : 8);
        // The suffix is appended after the distance text is set, and only when more than one
        // country is supported.
        if (AppPrefs.getSupportedCountries(itemView.getContext()).size() > 1) {
            binding.tvDistance.append(" (" + CountryCodes.countryCode(pointOfInterest.countryId()) + ")");
        }
        // The listener covers the whole row and replaces the one set by the row's previous
        // binding.
        this.itemView.setOnClickListener(view2 -> {
            PoiViewHolder.onPoiClicked(listener, pointOfInterest, view2);
        });
        PoiCategoryGroup categories = poiCompound.getCategories();
        // These early returns leave the icon and its colour as the previous binding set them
        // whenever there is no category group or no main category.
        if (categories == null) {
            return;
        }
        Category mainCategory = categories.getMainCategory();
        if (mainCategory == null) {
            return;
        }
        binding.categoryIcon.setImageResource(mainCategory.getMenuIconResId());
        // mutate gives this row its own drawable state, so recolouring does not change other views
        // that share the background. The cast requires the current drawable to be a
        // GradientDrawable, and parseColor throws on an unrecognised colour string.
        Drawable current = binding.categoryIcon.getBackground().mutate().getCurrent();
        GradientDrawable gradientDrawable = (GradientDrawable) current;
        gradientDrawable.setColor(Color.parseColor(mainCategory.getMajorColor()));
    }

    public final PoiListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Holds no members. The DefaultConstructorMarker overload only calls the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
