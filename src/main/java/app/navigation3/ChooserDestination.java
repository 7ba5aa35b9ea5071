/*
 * Builds a system chooser around an implicit Intent made from an action, a data URI, extras, flags
 * and a MIME type, each taken from IntentDestination.
 */
package app.navigation3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class ChooserDestination extends IntentDestination {
    public ChooserDestination(String action, Uri uri, Bundle bundle, Integer flags, String type) {
        super(action, uri, bundle, flags, type);
    }

    @Override
    public Intent buildChooserIntent() {
        // Intent.setType clears any data set earlier, so a non-null type is set together with this uri.
        Intent intent = new Intent(getAction(), getUri());
        Bundle extras = getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        Integer flags = getFlags();
        if (flags != null) {
            // setFlags replaces every flag on the inner Intent rather than adding to it.
            intent.setFlags(flags.intValue());
        }
        String type = getType();
        if (type != null) {
            intent.setDataAndType(getUri(), type);
        }
        // The null title leaves the chooser's heading to the platform, and only the wrapper Intent
        // is returned.
        Intent createChooser = Intent.createChooser(intent, null);
        return createChooser;
    }
}
