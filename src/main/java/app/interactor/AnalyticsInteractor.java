/*
 * Turns drawer actions into analytics events through the context and tracker it inherits from
 * AnalyticsScope. Every named action funnels into trackMenuItem, so all tapped items share one
 * event type and differ only by the name passed in.
 */
package app.interactor;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsScope;
import app.analytics.events.HamburgerNavEvent;
import language.Language;
import nz.co.zenteto.menu.model.DynamicMenuItem;
import nz.co.zenteto.menu.model.MenuItem;

/**
 * Tracks what is done in the navigation drawer. Item taps go to the tracker as
 * hamburger_nav_item_tapped with the item's name; static menu items are also logged to
 * AnalyticsEvents.
 */
public final class AnalyticsInteractor extends AnalyticsScope {

    public AnalyticsInteractor(Context context) {
        super(context);
    }

    public final void trackHelp() {
        trackMenuItem("help");
    }

    public final void trackMenuItemClick(MenuItem menuItem) {
        // The label, not an id, names the tracker event, so two items with the same label cannot
        // be told apart there.
        AnalyticsEvents.logMenuItem(getContext(), "menu_item_click", menuItem);
        trackMenuItem(menuItem.getLabel());
    }

    /**
     * The common path of the fixed-name trackers below: help, share, rate, terms and sign_out
     * become event names exactly as written.
     */
    public final void trackMenuItem(String menuItemName) {
        getTracker().logEvent(new HamburgerNavEvent.HamburgerNavItemTappedEvent(menuItemName));
    }

    /** Dynamic items are tracked by their English title, whatever the app language. */
    public final void trackDynamicMenuItem(DynamicMenuItem menuItem) {
        trackMenuItem(menuItem.getTitle(Language.EN));
    }

    /** A screen opened from the drawer, e.g. "hamburger_nav_opened"; nothing for null. */
    public final void trackScreen(String name) {
        if (name != null) {
            getTracker().logEvent(new HamburgerNavEvent(name));
        }
    }

    public final void trackShareInvitation() {
        trackMenuItem("share");
    }

    public final void trackRateApp() {
        trackMenuItem("rate");
    }

    public final void trackTerms() {
        trackMenuItem("terms");
    }

    public final void trackSignOut() {
        trackMenuItem("sign_out");
    }
}
