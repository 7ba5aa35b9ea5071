/*
 * Records map and navigation interactions as analytics events through two channels: the tracker
 * from the parent scope, fed event objects via logEvent, and static AnalyticsEvents helpers that
 * take the context and an event name string. Some methods write to both channels, others only to
 * the tracker, so a new event must be added to each channel it should reach.
 */
package app.tracking;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsScope;
import app.analytics.events.HamburgerNavEvent;
import app.analytics.events.MapCategoriesOpenedEvent;
import app.analytics.events.MapCategorySelectedEvent;
import app.analytics.events.MapFilterTappedEvent;
import app.analytics.events.MapSearchProfileOpenedEvent;
import app.analytics.events.MapSearchShowOnMapEvent;
import app.analytics.events.MapSearchTextAddedEvent;
import app.analytics.events.MapTabOpenedEvent;
import app.analytics.events.MapTypeChangedEvent;
import app.analytics.events.PoiMarkerTappedEvent;
import app.model.map.MapType;
import app.search.SearchCriteria;
import deals.model.PoiWithCategories;

import java.util.Locale;

import nz.co.zenteto.data_and_sync.entity.Category;

public final class AppAnalytics extends AnalyticsScope {

    public AppAnalytics(final Context context) {
        super(context);
    }

    public final void trackCategory(final String categoryName) {
        // Tracker only; the helper channel gets nothing here.
        getTracker().logEvent(new MapFilterTappedEvent(categoryName));
    }

    public final void trackMenuTap(final Category category) {
        // The helper receives the whole Category, while the tracker event gets only its full
        // display name.
        AnalyticsEvents.logCategory(getContext(), "menu_tap", category);
        getTracker().logEvent(new MapCategorySelectedEvent(category.getDisplayFull()));
    }

    public final void trackHamburgerOpened() {
        getTracker().logEvent(new HamburgerNavEvent("hamburger_nav_opened"));
    }

    public final void trackPoiMarkerTapped(final PoiWithCategories poiWithCategory, final Category category) {
        getTracker().logEvent(new PoiMarkerTappedEvent(poiWithCategory));
        // A missing category is logged as id 0; the icon id comes from the point of interest
        // itself.
        AnalyticsEvents.logPoiWithCategory(
                getContext(),
                "poi_marker_tapped",
                null,
                poiWithCategory.getId(),
                null,
                category == null ? 0 : category.getCategoryId(),
                poiWithCategory.getPointOfInterest().iconId()
        );
    }

    public final void trackMapShown() {
        AnalyticsEvents.logSimple(getContext(), "map_shown");
        getTracker().logEvent(new MapTabOpenedEvent());
    }

    public final void trackMapTypeChanged(final MapType mapType) {
        // Lowercased with Locale.ROOT so the value does not vary with the device locale, e.g.
        // Turkish rules would not map 'I' to 'i'.
        getTracker().logEvent(new MapTypeChangedEvent(mapType.getName().toLowerCase(Locale.ROOT)));
        AnalyticsEvents.logMapType(getContext(), "map_type_changed", mapType.getName().toLowerCase(Locale.ROOT));
    }

    public final void trackItemViewed(final long itemId) {
        // Tracker only, carrying just the item id.
        getTracker().logEvent(new MapSearchProfileOpenedEvent(itemId));
    }

    public final void trackSearch(final SearchCriteria search) {
        String searchText = search.getSearchTerm();
        // Only a null term skips logging, so an empty search term is still sent to both channels.
        if (searchText != null) {
            AnalyticsEvents.logSearch(getContext(), search);
            getTracker().logEvent(new MapSearchTextAddedEvent(searchText));
        }
    }

    public final void trackScreenOpened() {
        // Tracker only, with no payload.
        getTracker().logEvent(new MapCategoriesOpenedEvent());
    }

    public final void trackItemSaved(final long itemId) {
        // Tracker only; the event class used here is MapSearchShowOnMapEvent, carrying the item
        // id.
        getTracker().logEvent(new MapSearchShowOnMapEvent(itemId));
    }

}
