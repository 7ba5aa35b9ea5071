/*
 * Builds the menu-level dependencies on top of a CoreComponent and passes getNavigation,
 * getAnalytics and getApplication straight through to it. Each of the four Lazy fields creates its
 * object on the first call to its getter and returns that same object afterwards. The initializers
 * call getApplication and getNavigation, which read coreComponent. That field is assigned last in
 * the constructor, so a getter may be called only once construction has finished, and never from
 * inside the constructor.
 */
package di;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import app.config.AppConfig;
import app.context.ContextExtensionsKt;
import app.dao.PollStatusDao;
import app.interactor.AnalyticsInteractor;
import app.menu.MenuRepository;
import app.menu.ProfileFilterRepository;
import app.db.MenuDao;
import app.remote.RemoteMenuRepository;
import app.menu.source.MenuLocalDataSource;
import app.menu.source.MenuRemoteApi;
import app.thl.ThlRemoteMenuRepository;
import app.util.AppPreferences;
import network.ProfileFilterCache;
import network.ProfileFilterRemoteSource;

public final class MenuComponentImpl implements MenuComponent, CoreComponent {

    private final Lazy menuRepository;
    /**
     * Lazy holder for the PollStatusDao that getAppInfo returns.
     */
    private final Lazy appInfo;
    /**
     * Lazy holder for the AnalyticsInteractor that getRatingManager returns.
     */
    private final Lazy ratingManager;
    /**
     * Lazy holder for the ProfileFilterRepository that getMenuDataSource returns.
     */
    private final Lazy menuDataSource;
    /**
     * Every Application and AppConfig access in this class goes through this component.
     */
    private final CoreComponent coreComponent;

    @Override
    public AnalyticsInteractor getRatingManager() {
        return (AnalyticsInteractor) this.ratingManager.getValue();
    }

    @Override
    public ProfileFilterRepository getMenuDataSource() {
        return (ProfileFilterRepository) this.menuDataSource.getValue();
    }

    @Override
    public MenuRepository getMenuRepository() {
        return (MenuRepository) this.menuRepository.getValue();
    }

    @Override
    public PollStatusDao getAppInfo() {
        return (PollStatusDao) this.appInfo.getValue();
    }

    @Override
    public AppConfig getNavigation() {
       return coreComponent.getNavigation();
    }

    @Override
    public AppPreferences getAnalytics() {
        return coreComponent.getAnalytics();
    }

    @Override
    public Application getApplication() {
        return coreComponent.getApplication();
    }

    public MenuComponentImpl(CoreComponent coreComponent) {
        Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");

        // Dependencies below are created lazily on first access.
        final class MenuRepositoryInitializer extends Lambda<MenuRepository> implements kotlin.jvm.functions.Function0<MenuRepository> {
            MenuRepositoryInitializer() {
                super(0);
            }

            @Override
            public final MenuRepository invoke() {
                // Combines a local MenuDao with two remote sources. The first is built from a
                // cache, a remote source and a new ProfileFilterRepository, which is a different
                // instance from the one getMenuDataSource returns. The second is a
                // RemoteMenuRepository whose API gets the user agent from AppConfig and the device
                // ConnectivityManager. Building it therefore also creates the core component's
                // lazy AppConfig if nothing has read it yet.
                return new MenuRepository(new MenuDao(MenuComponentImpl.this.getApplication()),
                        new ThlRemoteMenuRepository(new ProfileFilterCache(MenuComponentImpl.this.getApplication()), new ProfileFilterRemoteSource(), new ProfileFilterRepository(MenuComponentImpl.this.getApplication())),
                        new RemoteMenuRepository(new MenuLocalDataSource(MenuComponentImpl.this.getApplication()), new MenuRemoteApi(MenuComponentImpl.this.getNavigation().getUserAgent(), ContextExtensionsKt.getConnectivityManager(MenuComponentImpl.this.getApplication()))));
            }
        }
        this.menuRepository = LazyKt.lazy(new MenuRepositoryInitializer());

        final class PollStatusDaoInitializer extends Lambda<PollStatusDao> implements kotlin.jvm.functions.Function0<PollStatusDao> {
            PollStatusDaoInitializer() {
                super(0);
            }

            @Override
            public final PollStatusDao invoke() {
                return new PollStatusDao(MenuComponentImpl.this.getApplication());
            }
        }
        this.appInfo = LazyKt.lazy(new PollStatusDaoInitializer());

        final class AnalyticsInteractorInitializer extends Lambda<AnalyticsInteractor> implements kotlin.jvm.functions.Function0<AnalyticsInteractor> {
            AnalyticsInteractorInitializer() {
                super(0);
            }

            @Override
            public final AnalyticsInteractor invoke() {
                return new AnalyticsInteractor(MenuComponentImpl.this.getApplication());
            }
        }
        this.ratingManager = LazyKt.lazy(new AnalyticsInteractorInitializer());

        final class ProfileFilterRepositoryInitializer extends Lambda<ProfileFilterRepository> implements kotlin.jvm.functions.Function0<ProfileFilterRepository> {
            ProfileFilterRepositoryInitializer() {
                super(0);
            }

            @Override
            public final ProfileFilterRepository invoke() {
                return new ProfileFilterRepository(MenuComponentImpl.this.getApplication());
            }
        }
        this.menuDataSource = LazyKt.lazy(new ProfileFilterRepositoryInitializer());

        // Assigned after the Lazy fields, which is only possible because their initializers do not
        // run until a getter is called on the finished object.
        this.coreComponent = coreComponent;
    }
}
