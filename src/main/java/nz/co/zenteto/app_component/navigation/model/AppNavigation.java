/*
 * Wraps a deep-link Uri together with an origin string so the pair can travel in a Parcel, and
 * turns it into either an activity Intent or a navigation action. activityIntent hands the uri to
 * DeepLinkKt.toIntent and tags the result with the origin. navigationDirection recognises only the
 * suggestion path and builds a SuggestionDetailDirections action from its id. writeToParcel and
 * the CREATOR must keep the same field order.
 */
package nz.co.zenteto.app_component.navigation.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.navigation.NavDirections;

import app.navigation.SuggestionDetailDirections;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import deeplink.DeepLinkKt;

@Keep
public final class AppNavigation implements Parcelable {
    public static final Parcelable.Creator<AppNavigation> CREATOR;
    public static final Companion Companion;
    private final String origin;
    private final Uri uri;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null for a null uri without calling DeepLinkKt.toIntent; the context must be
         * non-null.
         */
        public final Intent createActivityIntent(Uri uri, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return uri == null ? null : DeepLinkKt.toIntent(uri, context);
        }
    }

    static {
        Companion = new Companion();
        CREATOR = new Parcelable.Creator<AppNavigation>() {
            public nz.co.zenteto.app_component.navigation.model.AppNavigation createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the uri first and the origin second, matching the write order in
                // writeToParcel; changing only one side would swap the two fields.
                return new nz.co.zenteto.app_component.navigation.model.AppNavigation((android.net.Uri)parcel.readParcelable(AppNavigation.class.getClassLoader()), parcel.readString());
            }

            public nz.co.zenteto.app_component.navigation.model.AppNavigation[] newArray(int i) {
                return new nz.co.zenteto.app_component.navigation.model.AppNavigation[i];
            }
        };
    }

    public AppNavigation(Uri uri, String origin) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.uri = uri;
        this.origin = origin;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.uri, i);
        out.writeString(this.origin);
    }

    /**
     * Returns null when DeepLinkKt.toIntent gives no intent; otherwise the origin is added under
     * the extra key "origin".
     */
    public final Intent activityIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = DeepLinkKt.toIntent(this.uri, context);
        if (intent != null) {
            intent.putExtra("origin", getOrigin());
        } else {
            intent = null;
        }
        return intent;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final Uri getUri() {
        return this.uri;
    }

    /**
     * Matches only the exact path "/app/suggestion" and ignores scheme and host. For ...?id=42 it
     * returns an action with suggestionId 42, while a missing id, id=abc or a path with a trailing
     * slash yields null.
     */
    public final NavDirections navigationDirection() {
        String path = this.uri.getPath();
        SuggestionDetailDirections.ActionSuggestionDetail actionSuggestionDetailNewAction = null;
        if (path != null && path.equals("/app/suggestion")) {
            String queryParameter = this.uri.getQueryParameter("id");
            if (queryParameter != null) {
                Long longValue = StringsKt.toLongOrNull(queryParameter);
                if (longValue != null) {
                    actionSuggestionDetailNewAction = SuggestionDetailDirections.newAction().setSuggestionId(longValue.longValue());
                }
            }
        }
        return actionSuggestionDetailNewAction;
    }
}
