/*
 * Describes one map display option: a localized label, a drawable icon and which of three map
 * kinds it is. Instances are not built directly by callers here but through the single Factory
 * held in Companion, which reads the label from the Context's resources and pairs it with a fixed
 * icon for that kind. getTypes builds the menu of options in a fixed order, adding the offline
 * option only when AppPrefs reports offline maps are present. Every call to create or getTypes
 * returns new objects, and there is no shared state between them.
 */
package app.model.map;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import nz.co.zenteto.R;

import org.jetbrains.annotations.NotNull;

import app.config.AppPrefs;

public final class MapType {

    /**
     * Factory has a private constructor, so this field is the only Factory instance and the entry
     * point for building MapType values.
     */
    public static final Factory Companion = new Factory();
    @DrawableRes
    private int iconRes;
    @NotNull
    private Type type;
    @NotNull
    private String name;

    public enum Type {
        NORMAL,
        SATELLITE,
        OFFLINE
    }

    /**
     * The Kotlin intrinsic checks throw at once if typeName or type is null; iconRes is not
     * checked and is expected to be a drawable resource id.
     */
    public MapType(@NotNull String typeName, @DrawableRes int iconRes, @NotNull Type type) {
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = typeName;
        this.iconRes = iconRes;
        this.type = type;
    }

    @DrawableRes
    public final int getIconRes() {
        return iconRes;
    }

    @NotNull
    public final Type getType() {
        return type;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public final MapType create(@NotNull Context context, @NotNull MapType.Type type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            MapType.Type type2 = type;
            Resources res = context.getResources();
            MapType mapType = null;
            // Each kind has its own string and icon; the default branch throws
            // NoWhenBranchMatchedException, so a constant added to Type without a case here fails
            // loudly instead of returning null.
            switch (type2) {
                case NORMAL:
                    String string = res.getString(R.string.normal);
                    Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.normal)");
                    mapType = new MapType(string, R.drawable.menu_icon_20020, type2);
                    break;
                case SATELLITE:
                    String string2 = res.getString(R.string.satellite);
                    Intrinsics.checkNotNullExpressionValue(string2, "res.getString(R.string.satellite)");
                    mapType = new MapType(string2, R.drawable.menu_icon_20021, type2);
                    break;
                case OFFLINE:
                    String string3 = res.getString(R.string.offline_map);
                    Intrinsics.checkNotNullExpressionValue(string3, "res.getString(R.string.offline_map)");
                    mapType = new MapType(string3, R.drawable.menu_icon_20019, type2);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return mapType;
        }

        @NotNull
        public final List<MapType> getTypes(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The result always starts with NORMAL then SATELLITE, so it holds two entries, or
            // three when the check below passes.
            List<MapType> types = new ArrayList<>();
            types.add(MapType.Companion.create(context, MapType.Type.NORMAL));
            types.add(MapType.Companion.create(context, MapType.Type.SATELLITE));
            // The preference is read on every call, so the offline option appears or disappears as
            // soon as AppPrefs changes.
            if (AppPrefs.hasOfflineMaps(context)) {
                types.add(MapType.Companion.create(context, MapType.Type.OFFLINE));
            }
            return types;
        }
    }
}
