/*
 * Screen-level wrapper that passes every MenuComponent getter on to the component it wraps, so the
 * screen shares that component's instances. For example, with MenuComponentImpl underneath, each
 * getter hands back the one lazily built object. Its two factory methods create new view models on
 * each call.
 */
package di;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import app.dao.PollStatusDao;
import app.interactor.AnalyticsInteractor;
import app.menu.MenuRepository;
import app.menu.ProfileFilterRepository;
import app.permissions.DealDetailsViewModel;
import app.util.AppPreferences;
import drawer.viewmodel.DrawerViewModel;


public final class MenuScreenComponent implements MenuComponent {

    private final MenuComponent menuComponent;

    /**
     * Takes no dependencies and returns a new instance on every call.
     */
    public final DealDetailsViewModel createMenuModule() {
        return new DealDetailsViewModel();
    }

    public final DrawerViewModel createMenuPresenter() {
        // Each call builds a new DrawerViewModel, but its six dependencies come from the wrapped
        // component, so two drawer models share the same repositories when that component caches
        // them.
        return new DrawerViewModel(this.getMenuRepository(), this.getAppInfo(), this.getRatingManager(),
                this.getMenuDataSource(), this.getAnalytics(), this.getNavigation());
    }

    @Override
    public MenuRepository getMenuRepository() {
        return this.menuComponent.getMenuRepository();
    }

    @Override
    public PollStatusDao getAppInfo() {
        return this.menuComponent.getAppInfo();
    }

    @Override
    public AnalyticsInteractor getRatingManager() {
        return this.menuComponent.getRatingManager();
    }

    @Override
    public ProfileFilterRepository getMenuDataSource() {
        return this.menuComponent.getMenuDataSource();
    }

    @Override
    public AppPreferences getAnalytics() {
        return this.menuComponent.getAnalytics();
    }

    @Override
    public AppConfig getNavigation() {
        return this.menuComponent.getNavigation();
    }

    public MenuScreenComponent(MenuComponent menuComponent) {
        Intrinsics.checkNotNullParameter(menuComponent, "menuComponent");

        this.menuComponent = menuComponent;
    }
}
