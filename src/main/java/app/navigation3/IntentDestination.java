/*
 * Holds a navigation target that either names a component class or describes an implicit action.
 * createIntent picks the builder by concrete subclass: ActivityDestination uses buildIntent,
 * ChooserDestination uses buildChooserIntent. All fields are final and set only through the
 * private constructor.
 */
package app.navigation3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class IntentDestination {

    private final String action;
    private final Bundle extras;
    private final Uri uri;
    private final Integer flags;
    private final String type;
    private final Class<?> targetClass;

    public Intent createIntent(Context sourceContext) {
        // Any other subclass gets null, so callers must handle a null Intent.
        if (this instanceof ActivityDestination) {
            return buildIntent(sourceContext);
        } else if (this instanceof ChooserDestination) {
            return buildChooserIntent();
        } else {
            return null;
        }
    }

    public final String getAction() {
        return this.action;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final Integer getFlags() {
        return this.flags;
    }

    public final String getType() {
        return this.type;
    }

    public final Class<?> getTargetClass() {
        return this.targetClass;
    }

    /**
     * Class-based form, which leaves the action, URI, flags and type null.
     */
    public IntentDestination(Class<?> targetClass, Bundle bundle) {
        this(targetClass, (String) null, (Uri) null, bundle, (Integer) null, (String) null);
    }

    /**
     * Action-based form, which leaves the target class null, so getTargetClass returns null for
     * it.
     */
    public IntentDestination(String action, Uri uri, Bundle bundle, Integer flags, String type) {
        this((Class<?>) null, action, uri, bundle, flags, type);
    }

    private IntentDestination(Class<?> targetClass, String action, Uri uri, Bundle bundle, Integer flags, String type) {
        this.action = action;
        this.uri = uri;
        this.extras = bundle;
        this.flags = flags;
        this.type = type;
        this.targetClass = targetClass;
    }

    /**
     * Default builders return an empty Intent, and each subclass overrides only the one that
     * createIntent calls for it.
     */
    public Intent buildIntent(Context context) {
        return new Intent();
    }

    public Intent buildChooserIntent() {
        return new Intent();
    }

}
