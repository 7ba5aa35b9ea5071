/*
 * Converts an app deep-link URI into an Intent for a point-of-interest profile screen or a deal
 * screen, based on the URI path, and tags the navigation with the DEEP_LINK origin.
 */
package deeplink;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.navigation5.ActivityRoutes;
import app.navigation5.NavOrigin;



public final class DeepLinkKt {
/**
 * Returns null for a null path or an unknown path. For "/app/poi" the id query parameter becomes a
 * Long, or null when it is absent or not numeric. For example, "/app/poi?id=42#x" leads to
 * profile(42, DEEP_LINK, "x"), while "?id=abc" passes a null id. "/app/deal" does the same, but it
 * ignores the fragment.
 */
public static final Intent toIntent(Uri uri, Context context)
 { Long dealId; Long poiId; Intrinsics.checkNotNullParameter(uri, "<this>"); Intrinsics.checkNotNullParameter(context, "context"); String pathSegment = uri.getPath(); if (pathSegment != null) { switch (pathSegment.hashCode()) { case -487338419: if (pathSegment.equals("/app/poi")) { ActivityRoutes activityRoutes = ActivityRoutes.INSTANCE; String poiIdParam = uri.getQueryParameter("id"); if (poiIdParam != null) { poiId = StringsKt.toLongOrNull(poiIdParam); } else { poiId = null; } Long poiIdValue = poiId; String fragment = uri.getFragment(); Intent poiIntent = activityRoutes.profile(poiIdValue, NavOrigin.DEEP_LINK, fragment).createIntent(
                context);  return poiIntent; } return null; case 2072010953: if (pathSegment.equals("/app/deal")) { ActivityRoutes dealRoutes = ActivityRoutes.INSTANCE; String dealIdParam = uri.getQueryParameter("id"); if (dealIdParam != null) { dealId = StringsKt.toLongOrNull(dealIdParam); } else { dealId = null; } Long dealIdValue = dealId; Intent dealIntent = dealRoutes.deal(dealIdValue, NavOrigin.DEEP_LINK).createIntent(
                context);  return dealIntent; }
       }
 } return null; }
}
