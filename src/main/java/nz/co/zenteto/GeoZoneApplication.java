/*
 * Application class that builds one shared core dependency container on first use and hands it to
 * each feature component during onCreate. The core sits in a Kotlin lazy set up in the
 * constructor, so the first getAppComponent call builds CoreComponentImpl and later calls return
 * that same object. onCreate then fills the feature fields through their setters, stores the
 * application context for static access, and may start Flurry analytics. It then runs startup,
 * lifecycle observation, notification channel setup and Setup, in that order. Each component
 * getter throws until onCreate has set its field.
 */
package nz.co.zenteto;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.flurry.android.FlurryAgent;

import app.component.RecommendationComponent;
import app.config.AppPrefs;
import app.deallist.DealListComponent;
import app.di.BookingComponent;
import app.di.BookingDependencies;
import app.di.BookingDependenciesImpl;
import app.favourite.FavouriteComponent;
import kotlin.jvm.functions.Function0;
import app.inject.DealDetailsComponent;
import app.navigation4.MainComponent;
import app.navigation4.MainComponentImpl;
import app.category.CategoryComponent;
import app.map.MapComponentImpl;
import app.payment.PaymentComponent;
import app.payment.PaymentComponentImpl;
import app.belnotra.BelnoTraComponent;
import app.registration.RegistrationComponent;
import app.setup.Setup;
import app.startup.Startup;
import app.tripadvisor.TripadvisorComponent;
import app.tripadvisor.TripadvisorComponentImpl;

import base.BaseApplication;

import di.CoreComponent;
import di.CoreComponentImpl;
import di.MenuComponent;
import di.MenuComponentImpl;

import kotlin.Lazy;

import nz.co.zenteto.app_state.AppStateObserver;
import nz.co.zenteto.core.util.NotificationChannels;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import text.StringUtils;

/**
 * Builds the core component and every feature component, and serves them to the rest of the app
 * through ApplicationComponent and AppNavigator.
 */
public final class GeoZoneApplication extends BaseApplication implements ApplicationComponent {

    /**
     * Holder for the static context accessor. It is created with the DefaultConstructorMarker
     * overload, passing null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Static holder for the application context, read by getAppContext and by the Companion.
     */
    private static Context appContext;
    /**
     * The feature component fields are public and mutable. The shown code assigns each of them
     * once, in onCreate, through a setter that rejects null.
     */
    public MainComponent mainNavigationComponent;
    public RegistrationComponent registrationComponent;
    public MenuComponent menuComponent;
    public TripadvisorComponent tripadvisorComponent;
    public BelnoTraComponent belnoTraComponent;
    public DealDetailsComponent dealDetailsComponent;
    public FavouriteComponent favouriteComponent;
    public CategoryComponent mapComponent;
    public DealListComponent dealListComponent;
    public BookingComponent bookingComponent;
    public PaymentComponent paymentComponent;
    public RecommendationComponent recommendationComponent;
    public BookingDependencies bookingDatePickerComponent;
    /**
     * Wraps the CoreComponentImpl factory and is read only through getAppComponent.
     */
    private final Lazy appComponentLazy;

    /**
     * An Application constructor runs before the base context is attached, so it only prepares the
     * lazy and builds nothing that needs a context.
     */
    public GeoZoneApplication() {
        // Zero-argument function class; super(0) records its arity. As a local class, it keeps a
        // reference to the enclosing application.
        final class CoreComponentFactory extends Lambda<CoreComponentImpl> implements Function0<CoreComponentImpl> {
            @Override
            public final CoreComponentImpl invoke() {
                return new CoreComponentImpl(GeoZoneApplication.this);
            }
            CoreComponentFactory() { super(0); }
        }
        // CoreComponentImpl is not built here. The factory runs through LazyKt.lazy and
        // appComponentLazy, and receives this application as its argument.
        this.appComponentLazy = LazyKt.lazy(new CoreComponentFactory());
    }

    /**
     * Removes legacy notification channels first, then creates one channel per
     * NotificationChannelType constant in enum declaration order.
     */
    private final void initUtils() {
        NotificationChannels.deleteLegacyChannels(this);
        for (NotificationChannels.NotificationChannelType channelType : NotificationChannels.NotificationChannelType.values()) {
            NotificationChannels.createChannel(this, channelType);
        }
    }

    /**
     * Every component getter returns the field once onCreate has set it. Before that the field is
     * null and the call falls through to Intrinsics.throwUninitializedPropertyAccessException with the property name.
     */
    @Override
    public RegistrationComponent getRegistrationComponent() {
        RegistrationComponent component = this.registrationComponent;
        if (component != null) {
            return component;
        }
        // The call throws UninitializedPropertyAccessException naming the field. The return null
        // after it only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("registrationComponent");
        return null;
    }

    public void setRegistrationComponent(RegistrationComponent component) {
        // Rejects null with an exception naming the parameter "<set-?>", so a field that has been
        // set cannot be cleared through its setter.
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.registrationComponent = component;
    }

    @Override
    public MenuComponent getMenuComponent() {
        MenuComponent menuComponent = this.menuComponent;
        if (menuComponent != null) {
            return menuComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menuComponent");
        return null;
    }

    public void setMenuComponent(MenuComponent menuComponent) {
        Intrinsics.checkNotNullParameter(menuComponent, "<set-?>");
        this.menuComponent = menuComponent;
    }

    @Override
    public TripadvisorComponent getTripadvisorComponent() {
        TripadvisorComponent component = this.tripadvisorComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripadvisorComponent");
        return null;
    }

    public void setTripadvisorComponent(TripadvisorComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.tripadvisorComponent = component;
    }

    @Override
    public BelnoTraComponent getBelnoTraComponent() {
        BelnoTraComponent component = this.belnoTraComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("belnoTraComponent");
        return null;
    }

    public void setBelnoTraComponent(BelnoTraComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.belnoTraComponent = component;
    }

    @Override
    public DealDetailsComponent getDealDetailsComponent() {
        DealDetailsComponent component = this.dealDetailsComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dealDetailsComponent");
        return null;
    }

    public void setDealDetailsComponent(DealDetailsComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.dealDetailsComponent = component;
    }

    @Override
    public FavouriteComponent getFavouriteComponent() {
        FavouriteComponent component = this.favouriteComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favouriteComponent");
        return null;
    }

    public void setFavouriteComponent(FavouriteComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.favouriteComponent = component;
    }

    @Override
    public CategoryComponent getMapComponent() {
        CategoryComponent component = this.mapComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapComponent");
        return null;
    }

    public void setMapComponent(CategoryComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.mapComponent = component;
    }

    @Override
    public DealListComponent getDealListComponent() {
        DealListComponent component = this.dealListComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dealListComponent");
        return null;
    }

    public void setDealListComponent(DealListComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.dealListComponent = component;
    }

    @Override
    public BookingComponent getBookingComponent() {
        BookingComponent component = this.bookingComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookingComponent");
        return null;
    }

    public void setBookingComponent(BookingComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.bookingComponent = component;
    }

    @Override
    public PaymentComponent getPaymentComponent() {
        PaymentComponent component = this.paymentComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paymentComponent");
        return null;
    }

    public void setPaymentComponent(PaymentComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.paymentComponent = component;
    }

    @Override
    public RecommendationComponent getRecommendationComponent() {
        RecommendationComponent component = this.recommendationComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recommendationComponent");
        return null;
    }

    public void setRecommendationComponent(RecommendationComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.recommendationComponent = component;
    }

    @Override
    public BookingDependencies getBookingDatePickerComponent() {
        BookingDependencies bookingDependencies = this.bookingDatePickerComponent;
        if (bookingDependencies != null) {
            return bookingDependencies;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookingDatePickerComponent");
        return null;
    }

    public void setBookingDatePickerComponent(BookingDependencies bookingDependencies) {
        Intrinsics.checkNotNullParameter(bookingDependencies, "<set-?>");
        this.bookingDatePickerComponent = bookingDependencies;
    }

    @Override
    public MainComponent getMainNavigationComponent() {
        MainComponent component = this.mainNavigationComponent;
        if (component != null) {
            return component;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainNavigationComponent");
        return null;
    }

    public void setMainNavigationComponent(MainComponent component) {
        Intrinsics.checkNotNullParameter(component, "<set-?>");
        this.mainNavigationComponent = component;
    }

    @Override
    public void onCreate() {
        // Runs the BaseApplication onCreate before any component is built here.
        super.onCreate();
        // The first getAppComponent call here creates CoreComponentImpl. Each later line receives
        // that same instance, so all feature components share one core container, and each
        // constructor takes only that core.
        setRegistrationComponent(new app.di2.AppComponentImpl(getAppComponent()));
        setMenuComponent(new MenuComponentImpl(getAppComponent()));
        setTripadvisorComponent(new TripadvisorComponentImpl(getAppComponent()));
        setBelnoTraComponent(new component.AppComponentImpl(getAppComponent()));
        // Deal details is the only component built in two layers: an app.inject.AppComponent wraps
        // the core and is then passed to DealDetailsComponent.
        setDealDetailsComponent(new DealDetailsComponent(new app.inject.AppComponent(getAppComponent())));
        setFavouriteComponent(new app.component2.LazyAppComponent(getAppComponent()));
        setMapComponent(new MapComponentImpl(getAppComponent()));
        setDealListComponent(new app.di3.AppComponent(getAppComponent()));
        setBookingComponent(new app.di.AppComponentImpl(getAppComponent()));
        setRecommendationComponent(new app.component.AppComponentImpl(getAppComponent()));
        setPaymentComponent(new PaymentComponentImpl(getAppComponent()));
        setBookingDatePickerComponent(new BookingDependenciesImpl(getAppComponent()));
        setMainNavigationComponent(new MainComponentImpl(getAppComponent()));
        // Stored only after the components exist, so any static getContext call made before this
        // line returns null.
        appContext = getApplicationContext();
        // Reads the Flurry key from string resources. A blank or empty value turns analytics off
        // below.
        String string = getResources().getString(R.string.flurry_app_key);
        // Analytics only for non-debug builds with a configured key.
        boolean analyticsEnabled = !AppPrefs.isDebugBuild() && string != null && !StringUtils.isBlank(string);
        // Analytics starts only when AppPrefs.isDebugBuild returns false and the key is non-blank.
        // If isDebugBuild returns true, it is skipped whatever the key.
        if (analyticsEnabled) {
            // Starts the Flurry agent with this application and the key, with Flurry's own logging
            // switched off.
            new FlurryAgent.Builder().withLogEnabled(false).build(this, string);
            long clientId = AppPrefs.getUserId(this);
            // A user id of 0 counts as no user, and Flurry then gets no user id. Otherwise the
            // id's decimal text (for example "42" for 42) is passed through
            // app.util.StringUtils.md5, and that result is sent instead of the raw id.
            if (clientId != 0) {
                FlurryAgent.setUserId(app.util.StringUtils.md5(String.valueOf(clientId)));
            }
        }
        // Startup.init, the lifecycle observer, channel setup and Setup.init run after analytics
        // and after every component field is set. They can therefore call the component getters
        // without hitting the uninitialized-property exception.
        Startup.init(this);
        // AppStateObserver is registered on the process-wide lifecycle and receives the
        // application context rather than this object.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppStateObserver(getApplicationContext()));
        initUtils();
        Setup.init(this);
    }

    /**
     * Returns the lazily built core. The first call runs the factory and later calls return the
     * same object; LazyKt.lazy's default mode synchronizes that first build across threads.
     */
    public final CoreComponent getAppComponent() {
        return (CoreComponent) this.appComponentLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the static appContext field, so it returns null before onCreate stores the
         * context.
         */
        public final Context getContext() {
            return GeoZoneApplication.getAppContext();
        }

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static shortcut through the Companion, giving the same value as getAppContext.
     */
    public static final Context getContext() {
        return Companion.getContext();
    }

    public static final Context getAppContext() {
        return appContext;
    }
}
