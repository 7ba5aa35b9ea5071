package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import app.collections.r_2;

public final class HamburgerNavEvent extends AnalyticsEvent {

    /**
     * The caller supplies the event name, and only the "app_general" category is attached.
     */
    public HamburgerNavEvent(String eventName) {
        super(eventName, h0_2.h(u_2.a("category", "app_general")), null, 4, null);
        r_2.f(eventName, "eventName");
    }

    public static final class HamburgerNavItemTappedEvent extends AnalyticsEvent {
        public HamburgerNavItemTappedEvent(String itemName) {
            super("hamburger_nav_item_tapped", null, null, 6, null);
            r_2.f(itemName, "itemName");
            // The tapped item name is sent as given under item_name.
            setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "app_general"), u_2.a("item_name", itemName)));
        }
    }

    public static final class HamburgerNavPopupTappedEvent extends AnalyticsEvent {
        public HamburgerNavPopupTappedEvent(String itemName) {
            super("hambuger_nav_popup_tapped", null, null, 6, null);
            r_2.f(itemName, "itemName");
            // Uses the same keys as the item-tapped event; only the event name tells the two
            // apart.
            setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "app_general"), u_2.a("item_name", itemName)));
        }
    }
}
