/*
 * Shows an explore feed in a WebView and lets the feed's JavaScript open native screens through
 * JsBridge, registered as "GeoZone". The feed first loads without coordinates; once the
 * LocationPermissionViewModel publishes location data, it is loaded again with latitude and
 * longitude. permissionHelper, registered in onCreate, turns permission outcomes into view-model
 * calls, and the view model's permission state shows or hides the swipe prompt. WebClient reaches
 * the private state through the static access$ methods. On each page start it records whether the
 * page is on the feed's scheme and host, it reports load errors to showConnectionError, and it
 * sends non-web links to tryOpenIntentUrl.
 */
package nz.co.zenteto.app_component.navigation.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Map;

import app.analytics.AnalyticsEvents;
import app.binding.ErrorLayoutBinding;
import app.config.AppPrefs;
import app.dao.DealDao;
import app.location.ui.LocationPermissionViewModel;
import app.permissions.DealDetailsViewModel;
import app.permissions.PermissionResult;
import app.urls.ApiUrls;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import json.JsonProvider;
import geo.NetworkUtils;
import app.context.ContextExtensionsKt;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.deals.details.DealActivity;
import nz.co.zenteto.app_component.deals.view.ui.PoiDealListActivity;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.core.util.ViewBindingDelegatesKt;
import nz.co.zenteto.data_and_sync.entity.Deal;
import nz.co.zenteto.location.model.LocationModel;
import nz.co.zenteto.ui.webview.GenericWebViewActivity;
import nz.co.zenteto.ui.webview.WebViewContent;

import org.json.JSONException;

public final class ExploreFragment extends Fragment {
    protected final class JsBridge {
        /**
         * The activity passed in onViewCreated; only openLink starts activities through it.
         */
        private Context context;

        public JsBridge(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            this.context = mContext;
        }

        @JavascriptInterface
        public final void openAllDeals() {
        }

        @JavascriptInterface
        public final void openDealForPoi(String response) {
            Intrinsics.checkNotNullParameter(response, "response");
            if (!ExploreFragment.this.feedPageShown) {
                return;
            }
            try {
                // keeps the JSONException handler below reachable for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                Json json = JsonProvider.getJson();
                Deal dealC = (Deal) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Deal.class)), response);
                dealC.setClaimed(false);
                ArrayList arrayList = new ArrayList();
                arrayList.add(dealC);
                Object companion = DealDao.Companion;
                Context contextRequireContext = ExploreFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                new DealDao(contextRequireContext).syncDeals(arrayList);
                FragmentActivity activity = ExploreFragment.this.getActivity();
                Intent intent = new Intent(activity, (Class<?>) DealActivity.class);
                intent.putExtra("dealId", dealC.getId());
                ExploreFragment.this.startActivity(intent);
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
                Toast.makeText(ExploreFragment.this.getContext(), "Can't open deal details. Please get in touch with us", Toast.LENGTH_LONG).show();
            }
        }

        @JavascriptInterface
        public final void openDealsForPoi(long poiId) {
            if (!ExploreFragment.this.feedPageShown) {
                return;
            }
            // The POI id from the page is passed unchanged as the "poiId" extra.
            Intent intent = new Intent(ExploreFragment.this.getActivity(), (Class<?>) PoiDealListActivity.class);
            intent.putExtra("poiId", poiId);
            ExploreFragment.this.startActivity(intent);
        }

        @JavascriptInterface
        public final void openLink(String url) {
            if (!ExploreFragment.this.feedPageShown) {
                return;
            }
            // The url is not checked here; it is wrapped in WebViewContent and opened in
            // GenericWebViewActivity rather than in this web view.
            this.context.startActivity(new Intent(this.context, (Class<?>) GenericWebViewActivity.class).putExtra(GenericWebViewActivity.EXTRA_CONTENT, new WebViewContent(url)));
        }

        @JavascriptInterface
        public final void openPOI(long poiId) {
            if (!ExploreFragment.this.feedPageShown) {
                return;
            }
            // Unlike openDealsForPoi, the profile screen also receives origin "explore".
            Intent intent = new Intent(ExploreFragment.this.getActivity(), (Class<?>) ProfileActivity.class);
            intent.putExtra("poiId", poiId);
            intent.putExtra("origin", "explore");
            ExploreFragment.this.startActivity(intent);
        }
    }
    /**
     * Holds the single property reference for "binding" that getBinding passes to the delegate.
     */
    static final KProperty[] delegatedProperties;
    /**
     * Built from ViewBindingFactory, so getValue yields an ErrorLayoutBinding of this fragment's
     * view.
     */
    private final ReadOnlyProperty bindingDelegate;
    // set when an error page is shown, so the next finished load keeps the web view hidden
    private boolean hideOnLoad;
    // whether the page currently shown in the web view comes from the feed's own origin
    private volatile boolean feedPageShown;
    /**
     * Registered with its callbacks in onCreate and asked to check the permission in
     * onViewCreated.
     */
    private final DealDetailsViewModel permissionHelper;
    private final Lazy viewModel;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(ExploreFragment.class, "binding", "getBinding()Lnz/co/zenteto/databinding/FragmentExploreBinding;", 0));
        delegatedProperties = kPropertyArr;
    }

    /**
     * Passing the layout to Fragment lets it inflate fragment_explore itself, so no onCreateView
     * is needed.
     */
    public ExploreFragment() {
        super(R.layout.fragment_explore);
        this.bindingDelegate = ViewBindingDelegatesKt.viewBinding(this, ViewBindingFactory.INSTANCE);
        FragmentOwnerProducer fragmentOwnerProducer = new FragmentOwnerProducer(this);
        // The view model is created on the first getViewModel call. It is kept in this fragment's
        // ViewModelStore and built by the fragment's default factory, so it is scoped to this
        // fragment rather than to its activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationPermissionViewModel.class), new ViewModelStoreProducer(fragmentOwnerProducer), () -> getDefaultViewModelCreationExtras(), new ViewModelFactoryProducer(fragmentOwnerProducer, this));
        this.permissionHelper = new DealDetailsViewModel();
    }

    /**
     * These static accessors let WebClient and the anonymous callbacks below read and write
     * private members.
     */
    public static final DealDetailsViewModel access$getPermissionHelper$p(ExploreFragment exploreFragment) {
        return exploreFragment.permissionHelper;
    }

    public static final LocationPermissionViewModel access$getViewModel$p(ExploreFragment exploreFragment) {
        return exploreFragment.getViewModel();
    }

    public static final boolean access$isHideOnLoad$p(ExploreFragment exploreFragment) {
        return exploreFragment.hideOnLoad;
    }

    public static final void access$setHideOnLoad$p(ExploreFragment exploreFragment, boolean z) {
        exploreFragment.hideOnLoad = z;
    }

    public static final boolean access$tryOpenIntentUrl(ExploreFragment exploreFragment, String str) {
        return exploreFragment.tryOpenIntentUrl(str);
    }

    /**
     * Keeps only the result of isFeedPage for the URL, not the URL itself.
     */
    public static final void access$setPageUrl$p(ExploreFragment exploreFragment, String str) {
        exploreFragment.feedPageShown = exploreFragment.isFeedPage(str);
    }

    /**
     * Compares only scheme and host, case-insensitively, against the feed URL built without
     * coordinates; path, query and port are ignored. A page on the feed's host under another path
     * counts, but one with the same host and a different scheme does not. A null URL, a detached
     * fragment or a URL without a host gives false.
     */
    private final boolean isFeedPage(String url) {
        Context context = getContext();
        if (url == null || context == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri feed = Uri.parse(ApiUrls.buildFeedUrl(context, null, null));
        return feed.getHost() != null && feed.getHost().equalsIgnoreCase(page.getHost())
                && feed.getScheme() != null && feed.getScheme().equalsIgnoreCase(page.getScheme());
    }

    public static final void access$showConnectionError(ExploreFragment exploreFragment) {
        exploreFragment.showConnectionError();
    }

    private final ErrorLayoutBinding getBinding() {
        return (ErrorLayoutBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final LocationPermissionViewModel getViewModel() {
        return (LocationPermissionViewModel) this.viewModel.getValue();
    }

    private final boolean tryOpenIntentUrl(String url) {
        if (url == null || StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
            return false;
        }
        Intent uri = null;
        try {
            uri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // web content may only start activities a browser could start
            uri.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector leaves only implicit matching, so the link cannot
            // name a specific activity.
            uri.setComponent(null);
            uri.setSelector(null);
            startActivity(uri);
            return true;
        } catch (Exception e) {
            // The intent is non-null only when parsing succeeded and startActivity then threw, for
            // example when no activity matches. In that case an http or https browser_fallback_url
            // extra is loaded in the web view instead.
            if (uri != null) {
                String stringExtra = uri.getStringExtra("browser_fallback_url");
                if (stringExtra != null
                        && (stringExtra.startsWith("http://") || stringExtra.startsWith("https://"))) {
                    getBinding().webView.loadUrl(stringExtra);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing while the fragment is not visible. Setting hideOnLoad makes WebClient hide the
     * web view on the next finished load. The connectivity check picks the text: offline messages
     * when there is no connection, a server error otherwise.
     */
    private final void showConnectionError() {
        if (!isVisible()) {
            return;
        }
        this.hideOnLoad = true;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        if (!NetworkUtils.isConnected(ContextExtensionsKt.getConnectivityManager(context))) {
            getBinding().errorTitleText.setText(R.string.currently_offline);
            getBinding().errorInfoText.setText(R.string.explore_no_connection);
        } else {
            getBinding().errorTitleText.setText(R.string.something_went_wrong);
            getBinding().errorInfoText.setText(R.string.server_error);
        }
    }

    /**
     * The swipe prompt is VISIBLE only for RATIONALE and GONE for every other result.
     */
    private final void updatePermissionSwipe(PermissionResult result) {
        View view = getBinding().permissionSwipeView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vPermissionSwipe");
        view.setVisibility((result == PermissionResult.RATIONALE ? 1 : 0) != 0 ? 0 : 8);
    }

    /**
     * A model without an original location sends null coordinates, which gives the same URL as the
     * first load in onViewCreated.
     */
    private final void loadFeedForLocation(LocationModel model) {
        WebView webView = getBinding().webView;
        Context context = requireContext();
        Location originalLocation = model.getOriginalLocation();
        Double latitude = originalLocation == null ? null : Double.valueOf(originalLocation.getLatitude());
        Location originalLocation1 = model.getOriginalLocation();
        webView.loadUrl(ApiUrls.buildFeedUrl(context, latitude, originalLocation1 != null ? Double.valueOf(originalLocation1.getLongitude()) : null));
    }

    /**
     * Must run before the first loadUrl so that the user agent, the JavaScript and DOM storage
     * settings and the WebClient apply to it.
     */
    private final void setupWebView() {
        WebView webView = getBinding().webView;
        webView.getSettings().setUserAgentString(AppPrefs.getUserAgent(webView.getContext()));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setWebViewClient(new WebClient(webView, this));
    }

    /**
     * The JavaScript interface is added before the first loadUrl, because an added interface only
     * becomes visible to pages loaded afterwards.
     */
    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"JavascriptInterface"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
        final JsBridge jsBridge = new JsBridge(fragmentActivityRequireActivity);
        setupWebView();
        getBinding().webView.addJavascriptInterface(jsBridge, "GeoZone");
        getBinding().webView.loadUrl(ApiUrls.buildFeedUrl(requireContext(), null, null));
        // Reloads whatever page the web view currently holds, which may be a page the feed
        // navigated to.
        getBinding().reloadButton.setOnClickListener(view2 -> getBinding().webView.reload());
        getBinding().webView.requestFocus(130);
        // Outcomes arrive through the callbacks registered in onCreate and flow into the view
        // model, whose observers below update the prompt and reload the feed.
        this.permissionHelper.checkLocationPermission();
        getBinding().permissionSwipeView.setOnPositiveClickListener(new Function1() {
                public final void onClick(View it) {
                    ExploreFragment.access$getPermissionHelper$p(ExploreFragment.this).requestPermission();
                }

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object obj) {
                    onClick((View) obj);
                    return Unit.INSTANCE;
                }
            });
        getViewModel().getPermissionState().observe(getViewLifecycleOwner(), result -> updatePermissionSwipe((PermissionResult) result));
        // Observed with the view lifecycle, so each location published while the view exists
        // reloads the feed with coordinates.
        getViewModel().getLocationData().observe(getViewLifecycleOwner(), model -> loadFeedForLocation((LocationModel) model));
        AnalyticsEvents.logSimple(requireContext(), "explore_shown");
        Bundle bundle = new Bundle();
        bundle.putString("category", "app_general");
        FirebaseAnalytics.getInstance(requireContext()).logEvent("explore_tab_opened", bundle);
    }

    /**
     * Registers permissionHelper before the view exists. A received location is passed to
     * grantPermission, both the failure and the retry callbacks call requestRationale, and a
     * permission-result map calls denyPermission whatever its contents.
     */
    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.permissionHelper.register(this, new Function1() {
            public void onLocationReceived(Location location) {
                ExploreFragment.access$getViewModel$p(ExploreFragment.this).grantPermission(new LocationModel(location));
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                onLocationReceived((Location) obj);
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public void onFailure() {
                ExploreFragment.access$getViewModel$p(ExploreFragment.this).requestRationale();
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                onFailure();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public void onRetry() {
                ExploreFragment.access$getViewModel$p(ExploreFragment.this).requestRationale();
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                onRetry();
                return Unit.INSTANCE;
            }
        }, new Function1() {
            public final void onResult(Map<String, Boolean> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ExploreFragment.access$getViewModel$p(ExploreFragment.this).denyPermission();
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                onResult((Map) obj);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // WebView.pauseTimers pauses timers for every WebView in the process, not just this one,
        // until resumeTimers runs in onResume.
        getBinding().webView.pauseTimers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getBinding().webView.resumeTimers();
    }
}
