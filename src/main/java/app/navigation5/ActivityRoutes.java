/*
 * Builds ActivityDestination values, each pairing an activity class with the argument Bundle from
 * that activity's own createArguments helper, or with a Bundle filled here for the two resource-id
 * screens. Destinations that take no call arguments are built once in static fields when the class
 * is initialised, and their getters hand back those same objects. Every other method builds a new
 * destination per call. Kotlin non-null parameters are checked first with
 * Intrinsics.checkNotNullParameter, which throws before any Bundle is built. poiDetails and the
 * masked profile overload both route into the three-argument profile method.
 */
package app.navigation5;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import java.util.ArrayList;

import language.Language;
import app.navigation3.ActivityDestination;
import app.userinput.model.Identifiable;
import nz.co.zenteto.app_component.booking.details.ui.BookingDetailsActivity;
import nz.co.zenteto.app_component.booking.list.BookingListActivity;
import nz.co.zenteto.app_component.deals.details.DealActivity;
import nz.co.zenteto.app_component.deals.payment.PaymentActivity;
import nz.co.zenteto.app_component.deals.view.ui.DealClaimedListActivity;
import nz.co.zenteto.app_component.deals.view.ui.PoiDealListActivity;
import nz.co.zenteto.app_component.favourite.FavouritesActivity;
import nz.co.zenteto.app_component.main_menu.menu.HTMLContentMenuActivity;
import nz.co.zenteto.app_component.main_menu.menu.SimpleContentActivity;
import nz.co.zenteto.app_component.map.offline.OfflineMapSettingsActivity;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.app_component.profile.booking.ui.BookingWebViewActivity;
import nz.co.zenteto.app_component.profile.gallery.ImageGalleryActivity;
import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage;
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;
import nz.co.zenteto.menu.model.DynamicMenuItem;
import nz.co.zenteto.menu.ui.DynamicMenuContentActivity;
import nz.co.zenteto.ui.webview.GenericWebViewActivity;


/**
 * Typed, named activity destinations.
 */
public final class ActivityRoutes {

    /**
     * Single shared instance, which the private constructor keeps unique; poiDetails calls through
     * it.
     */
    public static final ActivityRoutes INSTANCE = new ActivityRoutes();

    private ActivityRoutes() {
    }

    // Cached singletons for destinations without per-call arguments.
    private static final ActivityDestination offlineMapSettings =
            new ActivityDestination(OfflineMapSettingsActivity.class, OfflineMapSettingsActivity.createArguments());

    /**
     * Like offlineMapSettings, built once at class initialisation, so
     * DealClaimedListActivity.Companion.createArguments runs then and not on each
     * getDealClaimedList call.
     */
    private static final ActivityDestination dealClaimedList =
            new ActivityDestination(DealClaimedListActivity.class, DealClaimedListActivity.Companion.createArguments());

    private static final ActivityDestination bookingList =
            new ActivityDestination(BookingListActivity.class, BookingListActivity.Companion.createArguments());

    private static final ActivityDestination favourites =
            new ActivityDestination(FavouritesActivity.class,
                    (Bundle) (Object) FavouritesActivity.Companion.createArguments());

    /**
     * Only contentType is checked for null; content goes to AddContentFlowActivity.createArguments
     * as given, so a null content still yields a destination.
     */
    public final ActivityDestination addContentFlow(Identifiable content, String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return new ActivityDestination(
                AddContentFlowActivity.class, AddContentFlowActivity.createArguments(content, contentType));
    }

    public final ActivityDestination bookingWebView(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new ActivityDestination(
                BookingWebViewActivity.class, BookingWebViewActivity.Companion.createArguments(url));
    }

    public final ActivityDestination bookingDetails(long bookingId, NavOrigin origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        return new ActivityDestination(
                BookingDetailsActivity.class, BookingDetailsActivity.Companion.createArguments(bookingId, origin));
    }

    /**
     * For activities known only by their Class, as with CUSTOM_ACTIVITY menu items; the
     * destination carries a null Bundle, so no extras are attached.
     */
    public final ActivityDestination forActivity(Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        return new ActivityDestination(activityClass, null);
    }

    /**
     * dealId is a nullable Long and, unlike origin, is not checked, so a null id reaches
     * DealActivity's createArguments unchanged.
     */
    public final ActivityDestination deal(Long dealId, NavOrigin origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        return new ActivityDestination(DealActivity.class, DealActivity.Companion.createArguments(dealId, origin));
    }

    public final ActivityDestination poiDealList(long poiId) {
        return new ActivityDestination(
                PoiDealListActivity.class, PoiDealListActivity.Companion.createArguments(poiId));
    }

    public final ActivityDestination dynamicMenuContent(DynamicMenuItem dynamicMenuItem, Language supportedLanguageCode) {
        Intrinsics.checkNotNullParameter(dynamicMenuItem, "dynamicMenuItem");
        Intrinsics.checkNotNullParameter(supportedLanguageCode, "supportedLanguageCode");
        return new ActivityDestination(
                DynamicMenuContentActivity.class,
                DynamicMenuContentActivity.Companion.createArguments(dynamicMenuItem, supportedLanguageCode));
    }

    public final ActivityDestination imageGallery(ArrayList<GalleryImage> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        return new ActivityDestination(ImageGalleryActivity.class, ImageGalleryActivity.Companion.createArguments(images));
    }

    /**
     * Returns the instance cached at class initialisation, so each call gives the same object, as
     * do the other three getters.
     */
    public final ActivityDestination getBookingList() {
        return bookingList;
    }

    public final ActivityDestination getDealClaimedList() {
        return dealClaimedList;
    }

    public final ActivityDestination getFavourites() {
        return favourites;
    }

    public final ActivityDestination getOfflineMapSettings() {
        return offlineMapSettings;
    }

    /**
     * Stores contentRes under the key html_content without checking it, so a zero id is stored as
     * is; the HTML menu case supplies the id from CategoryIcons.htmlResId.
     */
    public final ActivityDestination htmlContent(int contentRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("html_content", contentRes);
        return new ActivityDestination(HTMLContentMenuActivity.class, bundle);
    }

    public final ActivityDestination genericWebView(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new ActivityDestination(
                GenericWebViewActivity.class, GenericWebViewActivity.createArguments(url));
    }

    public final ActivityDestination payment(long bookingId, String paymentUrl) {
        Intrinsics.checkNotNullParameter(paymentUrl, "paymentUrl");
        return new ActivityDestination(
                PaymentActivity.class, PaymentActivity.Companion.createArguments(bookingId, paymentUrl));
    }

    /**
     * contactId and hotCode may be null; only origin is checked.
     */
    public final ActivityDestination profile(Long contactId, NavOrigin origin, String hotCode) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        return new ActivityDestination(
                ProfileActivity.class, ProfileActivity.Companion.createArguments(contactId, origin, hotCode));
    }

    /**
     * Fills in omitted trailing arguments from mask: bit 4 set means hotCode was left out, so with
     * mask 4 even a non-null str becomes null. contactId and originType are always forwarded, and
     * marker is ignored.
     */
    public static ActivityDestination profile(ActivityRoutes activityRoutes, Long contactId, NavOrigin originType, String str, int mask, Object marker) {
        if ((mask & 4) != 0) {
            str = null;
        }
        return activityRoutes.profile(contactId, originType, str);
    }

    /**
     * The POI's profile, from a list, the map or the recommendations. Static so that Kotlin
     * callers reach it through the class name.
     */
    public static ActivityDestination poiDetails(long poiId, NavOrigin origin) {
        // The long poiId is boxed to a Long for the contactId parameter, so a POI id and a contact
        // id land in the same ProfileActivity argument.
        return INSTANCE.profile(poiId, origin, null);
    }

    /**
     * Same shape as htmlContent, but uses the key layout_res_id and SimpleContentActivity; the
     * CONTENT menu case supplies the id from CategoryIcons.contentLayoutRes.
     */
    public final ActivityDestination simpleContent(int contentRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("layout_res_id", contentRes);
        return new ActivityDestination(SimpleContentActivity.class, bundle);
    }
}
