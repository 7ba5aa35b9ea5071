/*
 * Typed navigation arguments for a suggestion bottom sheet. `fromBundle` is the only way to build
 * one, and it fills a map with `suggestionId` and `locationModel`, using 0 and null when a key is
 * absent. The getters read those entries back. `equals`, `hashCode` and `toString` work on the two
 * values, so two instances from bundles with the same contents compare equal.
 */
package app.suggestion2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.zenteto.location.model.LocationModel;

public class SuggestionDetailBottomSheetArgs implements NavArgs {
    /**
     * Always holds both keys once `fromBundle` returns.
     */
    private final HashMap arguments;

    /**
     * Private, so every instance passes through `fromBundle` and has both keys set.
     */
    private SuggestionDetailBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    public static SuggestionDetailBottomSheetArgs fromBundle(Bundle bundle) {
        SuggestionDetailBottomSheetArgs __result = new SuggestionDetailBottomSheetArgs();
        // Lets the bundle unmarshal `LocationModel` with the app's class loader; without it,
        // reading a `Parcelable` from the bundle can fail to find the class.
        bundle.setClassLoader(SuggestionDetailBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("suggestionId")) {
            long _suggestionId = bundle.getLong("suggestionId");
            __result.arguments.put("suggestionId", Long.valueOf(_suggestionId));
        } else {
            __result.arguments.put("suggestionId", 0L);
        }
        if (bundle.containsKey("locationModel")) {
            // Throws `UnsupportedOperationException` if `LocationModel` is neither `Parcelable`
            // nor `Serializable`; this check is only reached when the key is present.
            if (Parcelable.class.isAssignableFrom(LocationModel.class) || Serializable.class.isAssignableFrom(LocationModel.class)) {
                LocationModel locationModel = (LocationModel) bundle.get("locationModel");
                __result.arguments.put("locationModel", locationModel);
            } else {
                throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Absent key and explicit null both read back as null.
            __result.arguments.put("locationModel", null);
        }
        return __result;
    }

    public LocationModel getLocationModel() {
        return (LocationModel) this.arguments.get("locationModel");
    }

    public long getSuggestionId() {
        // The unboxing cannot hit null, because `fromBundle` always stores a `Long`.
        return ((Long) this.arguments.get("suggestionId")).longValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && SuggestionDetailBottomSheetArgs.class == object.getClass()) {
            SuggestionDetailBottomSheetArgs that = (SuggestionDetailBottomSheetArgs) object;
            // The `containsKey` checks always agree for instances from `fromBundle`, so in
            // practice the ids and location models decide equality.
            if (this.arguments.containsKey("suggestionId") != that.arguments.containsKey("suggestionId") || getSuggestionId() != that.getSuggestionId() || this.arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
                return false;
            }
            if (getLocationModel() != null) {
                if (getLocationModel().equals(that.getLocationModel())) {
                    return true;
                }
            } else if (that.getLocationModel() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: `suggestionId` 5 with no location gives `(5 + 31) * 31 + 0 = 1116`; the high 32
        // bits of the id are folded in by the XOR with the shifted value.
        return ((((int) (getSuggestionId() ^ (getSuggestionId() >>> 32))) + 31) * 31) + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SuggestionDetailBottomSheetArgs{suggestionId=" + getSuggestionId() + ", locationModel=" + getLocationModel() + "}";
    }
}
