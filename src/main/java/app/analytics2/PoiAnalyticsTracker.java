/*
 * Reports user actions on a point-of-interest screen through two channels: the inherited tracker,
 * which receives typed event objects, and the static AnalyticsEvents log, which receives an action
 * string, an optional source, an id and a language code. Every public method ignores a null poi,
 * so callers may pass whatever they hold without checking it first. Methods that take a language
 * check it before the poi check, so a null language throws even when poi is null. Some methods
 * feed only the tracker and others feed both, and the order of the two calls varies from method to
 * method.
 */
package app.analytics2;

import android.content.Context;

import deals.model.PoiWithCategories;

import java.util.Locale;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsScope;

import app.analytics.events.MapPoiMarkerTappedEvent;
import app.analytics.events.PoiAddFavoriteEvent;
import app.analytics.events.PoiAddPhotoEvent;
import app.analytics.events.PoiBookAvailabilityTappedEvent;
import app.analytics.events.PoiCallTappedEvent;
import app.analytics.events.PoiCommentsOpenedEvent;
import app.analytics.events.PoiDetailsOpenedEvent;
import app.analytics.events.PoiDirectionsOpenedEvent;
import app.analytics.events.PoiOpenedEvent;
import app.analytics.events.BelnoTraShownEvent;
import app.analytics.events.PoiRemoveFavoriteEvent;
import app.analytics.events.PoiShareTappedEvent;
import app.analytics.events.PoiSocialTappedEvent;
import app.analytics.events.PoiTripadvisorOpenedEvent;
import app.analytics.events.PoiWeblinkTappedEvent;

import language.Language;

import kotlin.jvm.internal.Intrinsics;

public final class PoiAnalyticsTracker extends AnalyticsScope {

    /**
     * The context is kept by AnalyticsScope and handed back through getContext() for each static
     * log call.
     */
    public PoiAnalyticsTracker(Context context) {
        super(context);
    }

    /**
     * Shared path for the "shown" actions. It sends no source, the wrapper's id, and the point of
     * interest's language resolved for the app language. That name is lowercased with Locale.ROOT
     * so the text does not vary with the device locale; a name EN becomes en. A null poi is
     * ignored here too.
     */
    private void logEvent(String action, PoiWithCategories poi, Language appLanguageCode) {
        if (poi == null) {
            return;
        }

        AnalyticsEvents.logPoi(
            getContext(),
            action,
            null,
            poi.getId(),
            poi.getPointOfInterest()
                .localize(appLanguageCode)
                .resolveLanguage()
                .name()
                .toLowerCase(Locale.ROOT)
        );
    }

    /**
     * Sends only a PoiAddPhotoEvent to the tracker; nothing goes to the static log.
     */
    public final void trackPoiSelected(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiAddPhotoEvent(poi));
    }

    public final void trackBookingShown(PoiWithCategories poi, Language appLanguageCode) {
        Intrinsics.checkNotNullParameter(appLanguageCode, "appLanguageCode");
        if (poi == null) {
            return;
        }

        // The flag true marks this as the shown case; trackBookingClicked sends the same event
        // type with false.
        getTracker().track(new PoiBookAvailabilityTappedEvent(poi, true));

        logEvent(
            "booking_shown",
            poi,
            appLanguageCode
        );
    }

    public final void trackCommentsShown(PoiWithCategories poi, Language appLanguageCode) {
        Intrinsics.checkNotNullParameter(appLanguageCode, "appLanguageCode");
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiCommentsOpenedEvent(poi));

        logEvent(
            "comments_shown",
            poi,
            appLanguageCode
        );
    }

    public final void trackDetailsShown(PoiWithCategories poi, Language appLanguageCode) {
        Intrinsics.checkNotNullParameter(appLanguageCode, "appLanguageCode");
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiDetailsOpenedEvent(poi));

        logEvent(
            "details_shown",
            poi,
            appLanguageCode
        );
    }

    public final void trackTripAdvisorShown(PoiWithCategories poi, Language appLanguageCode) {
        Intrinsics.checkNotNullParameter(appLanguageCode, "appLanguageCode");
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiTripadvisorOpenedEvent(poi));

        logEvent(
            "trip_advisor_shown",
            poi,
            appLanguageCode
        );
    }

    public final void trackBookingClicked(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiBookAvailabilityTappedEvent(poi, false));
    }

    public final void trackFavourite(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiAddFavoriteEvent(poi));
        // Favourite and unfavourite log with source "profile", the wrapper's id and an empty
        // language string rather than null.
        AnalyticsEvents.logPoi(getContext(), "favourite", "profile", poi.getId(), "");
    }

    public final void trackProfileCall(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiCallTappedEvent(poi));
        // Here the id comes from the nested point of interest rather than from poi.getId(), and
        // both source and language are null; trackProfileWeblink follows the same shape.
        AnalyticsEvents.logPoi(getContext(), "profile_call", null, poi.getPointOfInterest().id(), null);
    }

    public final void trackPoiOpened(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiOpenedEvent(poi));
    }

    public final void trackSocialShare(PoiWithCategories poi, String socialMediaProvider) {
        Intrinsics.checkNotNullParameter(socialMediaProvider, "socialMediaProvider");
        if (poi == null) {
            return;
        }

        // The static log is written before the tracker event, the reverse of most methods here;
        // logProfile takes the provider name where the others take an action.
        AnalyticsEvents.logProfile(getContext(), poi.getPointOfInterest().id(), socialMediaProvider);
        getTracker().track(new PoiSocialTappedEvent(poi, socialMediaProvider));
    }

    public final void trackProfileWeblink(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiWeblinkTappedEvent(poi));
        AnalyticsEvents.logPoi(getContext(), "profile_weblink", null, poi.getPointOfInterest().id(), null);
    }

    public final void trackUnfavourite(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        getTracker().track(new PoiRemoveFavoriteEvent(poi));
        AnalyticsEvents.logPoi(getContext(), "unfavourite", "profile", poi.getId(), "");
    }

    public final void trackDirections(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        AnalyticsEvents.logPoi(getContext(), "profile_directions", null, poi.getId(), null);
        getTracker().track(new PoiDirectionsOpenedEvent(poi));
    }

    public final void trackBelnoTraShown(String fromWhere, PoiWithCategories poi, Language appLanguageCode) {
        Intrinsics.checkNotNullParameter(fromWhere, "fromWhere");
        Intrinsics.checkNotNullParameter(appLanguageCode, "appLanguageCode");
        if (poi == null) {
            return;
        }

        // Only a "map" origin adds the marker-tapped event; any other origin still gets the log
        // entry and the shown event.
        if (Intrinsics.areEqual(fromWhere, "map")) {
            getTracker().track(new MapPoiMarkerTappedEvent(poi));
        }
        // Uses the same language derivation as logEvent, written out here because this call passes
        // fromWhere as the source, which logEvent always leaves null.
        AnalyticsEvents.logPoi(
            getContext(),
            "poi_profile_shown",
            fromWhere,
            poi.getId(),
            poi.getPointOfInterest()
                .localize(appLanguageCode)
                .resolveLanguage()
                .name()
                .toLowerCase(Locale.ROOT)
        );
        getTracker().track(new BelnoTraShownEvent(poi));
    }

    public final void trackPoiEvent(PoiWithCategories poi) {
        if (poi == null) {
            return;
        }

        // Sends PoiShareTappedEvent only; there is no static log entry.
        getTracker().track(new PoiShareTappedEvent(poi));
    }
}
