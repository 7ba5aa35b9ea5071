/*
 * Builds an explicit Intent that opens a given component class and carries the optional extras
 * Bundle. It supplies the class-based half of IntentDestination.
 */
package app.navigation3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityDestination extends IntentDestination {

    public ActivityDestination(Class<?> targetClass, Bundle bundle) {
        super(targetClass, bundle);
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent(context, getTargetClass());
        Bundle extras = getExtras();
        // With null extras, the Intent is returned with no extras at all.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
