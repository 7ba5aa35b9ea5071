/*
 * Contract for handing out app-wide services: configuration, analytics preferences and three
 * feature objects.
 */
package app.inject;

import app.config.AppConfig;
import app.deals.DealTracker;
import app.map.MapComponent;
import app.repository.DealRepository;
import app.util.AppPreferences;

public interface ComponentProvider {

    AppConfig getNavigation();

    DealTracker searchComponent();

    AppPreferences getAnalytics();

    DealRepository bookingComponent();

    MapComponent mapComponent();

}
