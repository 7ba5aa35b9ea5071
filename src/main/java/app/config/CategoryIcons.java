/*
 * Builds resource names from ids or keys and looks them up by name at run time through the
 * application context's Resources. The many icon methods all share one menu_icon_ lookup. Lookups
 * that may fail quietly fall back to a fixed resource or to 0, while require turns a miss into an
 * exception.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;

import nz.co.zenteto.GeoZoneApplication;
import nz.co.zenteto.R;

/**
 * Finds the app's resources by the names the server data and the menus use: category and marker
 * icons are drawables named menu_icon_&lt;icon id&gt;, category placeholders default_cat_&lt;category
 * id&gt;, marker overlays marker_overlay_&lt;flags&gt;; menu items name their strings, drawables,
 * layouts and HTML pages (strings) directly. Icon lookups give 0 for an unknown id.
 */
public final class CategoryIcons {

    private CategoryIcons() {
    }

    public static int menuIconResFor(int menuIconId) {
        return find("menu_icon_" + menuIconId, "drawable");
    }

    /**
     * Same lookup as menuIconResFor, as are the other icon methods below, including getResourceId.
     */
    public static int iconResFor(int menuIconId) {
        return menuIconResFor(menuIconId);
    }

    public static int getMenuIcon(int menuIconId) {
        return menuIconResFor(menuIconId);
    }

    public static int getMapIcon(int menuIconId) {
        return menuIconResFor(menuIconId);
    }

    public static int getIconRes(int iconId) {
        return menuIconResFor(iconId);
    }

    public static int iconRes(int iconId) {
        return menuIconResFor(iconId);
    }

    public static int getIconResource(int iconId) {
        return menuIconResFor(iconId);
    }

    public static int getDrawableResource(int iconId) {
        return menuIconResFor(iconId);
    }

    /** The map marker icon of a category icon id. */
    public static int getResourceId(int markerIconId) {
        return menuIconResFor(markerIconId);
    }

    /** Without a placeholder of its own, a category shows the generic one. */
    public static int placeholderImageFor(int categoryId) {
        // Category 12 looks for default_cat_12 and falls back to default_cat_95 when it is absent.
        int resId = find("default_cat_" + categoryId, "drawable");
        return resId != 0 ? resId : R.drawable.default_cat_95;
    }

    /** Flags: 1 = deal, 2 = bookable, 4 = favourited; the blank marker when no overlay exists for them. */
    public static int getOverlayResource(int flags) {
        // A deal that is also favourited gives 1 + 4 = 5, so the lookup is marker_overlay_5.
        int resId = find("marker_overlay_" + flags, "drawable");
        return resId != 0 ? resId : R.drawable.marker_blank;
    }

    /** 0 for an unknown key, which getString rejects. */
    public static int stringResFor(String key) {
        return find(key, "string");
    }

    /** A transparent drawable for an unknown key. */
    public static int drawableFor(String key) {
        int resId = find(key, "drawable");
        return resId != 0 ? resId : android.R.color.transparent;
    }

    public static int contentLayoutRes(String name) {
        return require(name, "layout");
    }

    public static int htmlResId(String name) {
        return require(name, "string");
    }

    /**
     * For resources callers cannot do without: a miss throws NotFoundException naming type/name,
     * such as layout/name, instead of returning 0.
     */
    private static int require(String name, String type) {
        int resId = find(name, type);
        if (resId == 0) {
            throw new Resources.NotFoundException(type + "/" + name);
        }
        return resId;
    }

    private static int find(String name, String type) {
        Context context = GeoZoneApplication.getContext();
        // Without the application context, or for a null name, every lookup gives 0, so the
        // fallbacks above apply and require throws.
        if (context == null || name == null) {
            return 0;
        }
        // getIdentifier also gives 0 when no resource of that name and type exists in the app's
        // package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
