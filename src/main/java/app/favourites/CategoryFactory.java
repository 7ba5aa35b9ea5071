/*
 * Builds three fixed Category entries whose display text comes from string resources: nearby
 * deals, everything and favourites. The constructor caches the context's Resources. Each factory
 * method reads one string resource four times and passes those strings, constant numbers and nulls
 * to the Category constructor. Every call returns a new Category object.
 */
package app.favourites;

import android.content.Context;
import android.content.res.Resources;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.Category;

public final class CategoryFactory {
    /**
     * Companion has no members of its own and only provides this shared static instance.
     */
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final Resources resources;

    /**
     * context must be non-null because getResources() is called on it at once; every factory
     * method then reuses the cached Resources.
     */
    public CategoryFactory(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        this.resources = resources;
    }

    public final Category nearbyDealsCategory() {
        Resources resources = this.resources;
        int nearby_deals = R.string.nearby_deals;
        String string = resources.getString(nearby_deals);
        Resources resources2 = this.resources;
        int nearby_deals2 = R.string.nearby_deals;
        String string2 = resources2.getString(nearby_deals2);
        Resources resources3 = this.resources;
        int nearby_deals3 = R.string.nearby_deals;
        String string3 = resources3.getString(nearby_deals3);
        Resources resources4 = this.resources;
        int nearby_deals4 = R.string.nearby_deals;
        String string4 = resources4.getString(nearby_deals4);
        // All four strings come from the same resource, so the four text arguments are equal. The
        // value read first goes in the eighth position and the others fill the fifth to seventh.
        // Apart from the resource, -1 and 30001 are the only arguments that differ between the
        // three factory methods.
        return new Category(-1, 0, 30001, null, string2, string3, string4, string, null, null, null, null, null, null, 0, 0, null, null, null, false, null, 2096904, null);
    }

    public final Category everythingCategory() {
        Resources resources = this.resources;
        int everything = R.string.everything;
        String string = resources.getString(everything);
        Resources resources2 = this.resources;
        int everything2 = R.string.everything;
        String string2 = resources2.getString(everything2);
        Resources resources3 = this.resources;
        int everything3 = R.string.everything;
        String string3 = resources3.getString(everything3);
        Resources resources4 = this.resources;
        int everything4 = R.string.everything;
        String string4 = resources4.getString(everything4);
        // Same shape as nearbyDealsCategory; only the resource and the constants 0 and 9999 among
        // the leading arguments differ.
        return new Category(0, 0, 9999, null, string2, string3, string4, string, null, null, null, null, null, null, 0, 0, null, null, null, false, null, 2096904, null);
    }

    public final Category favouritesCategory() {
        Resources resources = this.resources;
        int my_favourites = R.string.my_favourites;
        String string = resources.getString(my_favourites);
        Resources resources2 = this.resources;
        int my_favourites2 = R.string.my_favourites;
        String string2 = resources2.getString(my_favourites2);
        Resources resources3 = this.resources;
        int my_favourites3 = R.string.my_favourites;
        String string3 = resources3.getString(my_favourites3);
        Resources resources4 = this.resources;
        int my_favourites4 = R.string.my_favourites;
        String string4 = resources4.getString(my_favourites4);
        // Same shape again, with the favourites resource and -2 and 21001 among the leading
        // arguments.
        return new Category(-2, 0, 21001, null, string2, string3, string4, string, null, null, null, null, null, null, 0, 0, null, null, null, false, null, 2096904, null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor and ignores the marker; the static field calls it
         * with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
