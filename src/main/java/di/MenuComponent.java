/*
 * Declares, as getters, the preferences, profile-filter repository, analytics interactor, app
 * config, menu repository and poll-status DAO that menu code needs.
 */
package di;

import app.config.AppConfig;
import app.interactor.AnalyticsInteractor;
import app.util.AppPreferences;
import app.menu.ProfileFilterRepository;
import app.menu.MenuRepository;
import app.dao.PollStatusDao;

public interface MenuComponent {
    AppPreferences getAnalytics();

    ProfileFilterRepository getMenuDataSource();

    AnalyticsInteractor getRatingManager();

    AppConfig getNavigation();

    MenuRepository getMenuRepository();

    PollStatusDao getAppInfo();
}
