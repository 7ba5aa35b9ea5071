/*
 * Defines navigation-menu analytics events. The outer class takes its event name from the caller,
 * while the two nested classes have fixed names and add the tapped item's name. All three tag
 * category "app_general".
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;

public final class HamburgerNavEvent extends AnalyticsEvent {

    public HamburgerNavEvent(String eventName) {
        super(eventName, MapsKt.mutableMapOf(TuplesKt.to("category", "app_general")), null, 4, null);
        // The check follows super, so a null name has already been passed to the superclass by the
        // time this throws.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
    }

    /**
     * Static nested, so it is created without any outer HamburgerNavEvent instance.
     */
    public static final class HamburgerNavItemTappedEvent extends AnalyticsEvent {
        public HamburgerNavItemTappedEvent(String itemName) {
            super("hamburger_nav_item_tapped", null, null, 6, null);
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            // Replaces the params after super, leaving exactly two keys: category and item_name.
            setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "app_general"), TuplesKt.to("item_name", itemName)));
        }
    }

    public static final class HamburgerNavPopupTappedEvent extends AnalyticsEvent {
        public HamburgerNavPopupTappedEvent(String itemName) {
            super("hambuger_nav_popup_tapped", null, null, 6, null);
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            // Uses the same two keys as the item-tapped event, so the two differ only by event
            // name.
            setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "app_general"), TuplesKt.to("item_name", itemName)));
        }
    }
}
