/*
 * Snapshots the app's build resources and package identity into final fields when it is
 * constructed, then serves them through plain getters. The constructor reads every value once from
 * the given Context. It also derives a few of them: an optional events category, the User-Agent
 * text, the brand from the package name, dynamic-link flags from whether the host string is blank,
 * and a gallery category gated by a flag. The Context is kept because the language list, the asset
 * lookup and the API key are worked out again on each call rather than stored.
 */
package app.config;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import kotlin.collections.ArraysKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.context.ContextExtensionsKt;

import app.util.KeyedTextCodec;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.AppBrand;



public final class AppConfig {
    private final String feedbackEmail;
    private final String packageName;
    /**
     * Holds the key in its encoded form as read from resources; only decodeApiKey turns it into
     * usable text.
     */
    private final String apiKeyRes;
    private final String deviceIdSuffix;
    private final String appAgentName;
    private final String versionName;

    public final String getVersionName() {
        return this.versionName;
    }

    /**
     * Agent name, app version and platform in `User-Agent` form
     */
    private final String userAgent;
    private final boolean hasOfflineMapsFlag;
    private final boolean hasMobileBookings;
    public final Integer getEventsCategoryId() {
        return this.eventsCategoryId;
    }

    /**
     * Null when the configured category id is zero or negative, so callers must check for null
     * before using it.
     */
    private final Integer eventsCategoryId;
    private final Context context;
    private final boolean pollDealsEnabled;
    private final AppBrand appBrand;
    public final boolean getShowCampResponsibleVideo() {
        return this.showCampResponsibleVideo;
    }

    private final boolean showCampResponsibleVideo;
    private final boolean galleryDisabled;
    private final String dynamicLinkHost;
    private final String[] supportedCountries;
    private final boolean dynamicLinkConfigured;
    private final boolean dynamicLinkEnabled;
    /**
     * Zero whenever the gallery-disable flag is off; otherwise it is the category configured in
     * resources.
     */
    private final int disabledGalleryCategory;

    /**
     * Runs the codec over the stored key on every call, with the same arguments as
     * AppPrefs.getApiKey; the decoded text is never cached in this object.
     */
    public final String decodeApiKey() {
        KeyedTextCodec cypher = new KeyedTextCodec();
        String decoded = cypher.applyShift(this.apiKeyRes, 99L, true);
        // Fails fast with a null-check exception naming the call if the codec returns null, so
        // Java callers never receive null from this method.
        Intrinsics.checkNotNullExpressionValue(decoded, "cypher.cipher_it(apiKeyRes, 99, Cypher.DECODE)");
        return decoded;
    }

    public final String getAppAgentName() {
        return this.appAgentName;
    }

    /**
     * Returns the stored array itself rather than a copy, so writes to it change what every later
     * caller sees.
     */
    public final String[] getSupportedCountries() {
        return this.supportedCountries;
    }

    public final String getDeviceIdSuffix() {
        return this.deviceIdSuffix;
    }

    public final int getDisabledGalleryCategory() {
        return this.disabledGalleryCategory;
    }

    public final boolean isDynamicLinkEnabled() {
        return this.dynamicLinkEnabled;
    }

    public final String getDynamicLinkHost() {
        return this.dynamicLinkHost;
    }

    public final String getFeedbackEmail() {
        return this.feedbackEmail;
    }

    public final boolean getHasMobileBookings() {
        return this.hasMobileBookings;
    }

    public final boolean getHasOfflineMaps() {
        return this.hasOfflineMapsFlag;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean getPollDealsEnabled() {
        return this.pollDealsEnabled;
    }

    /**
     * Builds a fresh list on each call from resource flags: English always comes first, then
     * German, French and Chinese in that order when enabled. For example, with only the German and
     * Chinese flags set the result is [en, de, zh]. Callers may change the returned list without
     * affecting later calls.
     */
    public final List<String> getSupportedLanguages() {
        ArrayList<String> languageCodes = CollectionsKt.arrayListOf(new String[]{"en"});
        if (this.context.getResources().getBoolean(R.bool.isGermanSupported)) {
            languageCodes.add("de");
        }

        if (this.context.getResources().getBoolean(R.bool.isFrenchSupported)) {
            languageCodes.add("fr");
        }

        if (this.context.getResources().getBoolean(R.bool.isChineseSupported)) {
            languageCodes.add("zh");
        }

        return languageCodes;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final AppBrand getAppFlavor() {
        return this.appBrand;
    }

    /**
     * @return whether the root of the assets holds the given file, or null if the assets can't be listed
     */
    public final Boolean hasAsset(String menuFileName) {
        try {
            Intrinsics.checkNotNullParameter(menuFileName, "menuFileName");
            // Lists only the top level of the assets folder, so a file that sits inside a
            // subfolder is never found.
            String[] assetsList = this.context.getAssets().list("");
            return assetsList == null ? null : Boolean.valueOf(ArraysKt.contains(assetsList, menuFileName));
        } catch (IOException e) {
            // The IOException from listing is rethrown unchanged even though the method doesn't
            // declare it, so callers see the original exception type.
            throw sneakyThrow(e);
        }
    }

    public final boolean isDynamicLinkConfigured() {
        return this.dynamicLinkConfigured;
    }

    public AppConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // For example, a resource value of 12 gives Integer 12, while 0 or -3 gives null.
        int categoryId = context.getResources().getInteger(R.integer.eventsAndArticlesCategoryId);
        Integer eventsCategory;
        if (categoryId > 0) {
            eventsCategory = Integer.valueOf(categoryId);
        } else {
            eventsCategory = null;
        }

        this.eventsCategoryId = eventsCategory;
        this.hasOfflineMapsFlag = context.getResources().getBoolean(R.bool.hasOfflineMaps);

        String value = context.getString(R.string.feedback_email);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.feedback_email)");
        this.feedbackEmail = value;
        value = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(value, "context.packageName");
        this.packageName = value;
        value = context.getString(R.string.api_key);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.api_key)");
        this.apiKeyRes = value;
        value = context.getString(R.string.device_id_suffix);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.device_id_suffix)");
        this.deviceIdSuffix = value;
        value = context.getString(R.string.appAgentName);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.appAgentName)");
        this.appAgentName = value;
        value = ContextExtensionsKt.getVersionName(context);
        this.versionName = value;
        // Must come after appAgentName and versionName are assigned, since it reads those fields;
        // for agent name Agent and version 2.3 the result is Agent/2.3 Android.
        this.userAgent = this.appAgentName + "/" + this.versionName + " Android";
        context.getResources().getBoolean(R.bool.hasRemoteMenu);
        this.hasMobileBookings = context.getResources().getBoolean(R.bool.hasMobileBookings);
        this.pollDealsEnabled = context.getResources().getBoolean(R.bool.pollDealsEnabled);
        AppBrand.Companion brandCompanion = AppBrand.Companion;
        String appPackageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(appPackageName, "context.packageName");
        // The brand is derived from the package id the app runs under, not from a resource value.
        this.appBrand = brandCompanion.fromPackageName(appPackageName);
        value = context.getString(R.string.dynamic_link_host);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.dynamic_link_host)");
        // Here the host string only decides the flag: a blank or whitespace-only host turns
        // dynamic links off.
        this.dynamicLinkEnabled = !StringsKt.isBlank(value);
        this.showCampResponsibleVideo = context.getResources().getBoolean(R.bool.showCampResponsibleVideo);
        this.galleryDisabled = context.getResources().getBoolean(R.bool.disableGalleryForCategory);
        int galleryCategory;
        // The category integer is read only when the flag is set; otherwise the field gets 0.
        if (this.galleryDisabled) {
            galleryCategory = context.getResources().getInteger(R.integer.disabledGalleryCategory);
        } else {
            galleryCategory = 0;
        }

        this.disabledGalleryCategory = galleryCategory;
        value = context.getString(R.string.dynamic_link_host);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.dynamic_link_host)");
        // Stored as read, so it may be empty or blank; check isDynamicLinkEnabled or
        // isDynamicLinkConfigured before building links from it.
        this.dynamicLinkHost = value;
        value = context.getString(R.string.dynamic_link_host);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.dynamic_link_host)");
        // Computed from the same host resource and the same blank test as dynamicLinkEnabled, so
        // the two flags always hold the same value.
        this.dynamicLinkConfigured = !StringsKt.isBlank(value);
        String[] countries = context.getResources().getStringArray(R.array.supportedCountries);
        Intrinsics.checkNotNullExpressionValue(countries, "context.resources.getStr\u2026array.supportedCountries)");
        this.supportedCountries = countries;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
