/*
 * Builds ChooserDestination values for intents handled by other apps or system screens. The
 * constructor takes action, data Uri, extras Bundle, flags and MIME type in that order, with null
 * for any part left unset. The methods share no state, and non-null parameters are checked with
 * Intrinsics.checkNotNullParameter before the intent parts are assembled.
 */
package app.navigation5;

import android.content.Intent;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Bundle;

import app.navigation3.ChooserDestination;
import app.navigation3.IntentDestination;
import kotlin.Unit;
import app.util.UriUtils;

/** Typed, named intent destinations for third-party handoffs (web, email, dialer, OS settings, ...). */

public final class SystemIntents {

    public static final SystemIntents INSTANCE = new SystemIntents();

    private SystemIntents() {
    }

    /**
     * The raw string becomes a Uri through UriUtils.buildHttpUri, and FLAG_ACTIVITY_NEW_TASK is
     * set; viewUri, by contrast, takes a ready Uri and sets no flags.
     */
    public final IntentDestination viewUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new ChooserDestination(
                "android.intent.action.VIEW", UriUtils.buildHttpUri(url), null, Intent.FLAG_ACTIVITY_NEW_TASK, null);
    }

    /**
     * The number is appended to tel: without encoding, so an empty phone gives the Uri tel: alone.
     * DIAL opens the dialer with the number filled in and does not place the call.
     */
    public final IntentDestination dialPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        return new ChooserDestination(
                "android.intent.action.DIAL", Uri.parse(Intrinsics.stringPlus("tel:", phone)), null, null, null);
    }

    public final IntentDestination email(String address, String subject, String body) {
        // A leading mailto: is stripped from the recipient, so an address given with that prefix
        // is sent without it. The data Uri stays the bare mailto: scheme, and the address travels
        // only in EXTRA_EMAIL.
        String recipient = address == null ? null : StringsKt.removePrefix(address, "mailto:");
        Uri uri = Uri.parse("mailto:");
        Bundle bundle = new Bundle();
        boolean noAddress = true;
        // A null address, subject or body never adds its extra; for non-null values the StringsKt.isBlank
        // check decides. With all three left out, the bundle is empty but still attached.
        if (address != null && !StringsKt.isBlank(address)) {
            noAddress = false;
        }
        if (!noAddress) {
            bundle.putStringArray("android.intent.extra.EMAIL", new String[]{recipient});
        }
        boolean noSubject = true;
        if (subject != null && !StringsKt.isBlank(subject)) {
            noSubject = false;
        }
        if (!noSubject) {
            bundle.putString("android.intent.extra.SUBJECT", subject);
        }
        boolean noBody = true;
        if (body != null && !StringsKt.isBlank(body)) {
            noBody = false;
        }
        if (!noBody) {
            bundle.putString("android.intent.extra.TEXT", body);
        }
        Unit unit = Unit.INSTANCE;
        return new ChooserDestination(
                "android.intent.action.SENDTO", uri, bundle, null, null);
    }

    /**
     * Bit 2 of mask drops subject and bit 4 drops body, so mask 6 sends only the address; address
     * is always forwarded, and marker is ignored.
     */
    public static IntentDestination email(SystemIntents systemIntents, String address, String subject, String body, int mask, Object marker) {
        if ((mask & 2) != 0) {
            subject = null;
        }
        if ((mask & 4) != 0) {
            body = null;
        }
        return systemIntents.email(address, subject, body);
    }

    public final IntentDestination viewUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return new ChooserDestination("android.intent.action.VIEW", uri, null, null, null);
    }

    /**
     * Uri.fromParts encodes the number as the opaque part of an sms: Uri, unlike dialPhone, which
     * builds its Uri by plain concatenation.
     */
    public final IntentDestination sms(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        return new ChooserDestination(
                "android.intent.action.VIEW", Uri.fromParts("sms", phone, null), null, null, null);
    }

    public final IntentDestination shareText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // SEND carries no data Uri, so the text/plain type and the TEXT extra alone describe what
        // is shared.
        Bundle bundle = new Bundle();
        bundle.putString("android.intent.extra.TEXT", text);
        Unit unit = Unit.INSTANCE;
        return new ChooserDestination(
                "android.intent.action.SEND", null, bundle, null, "text/plain");
    }

    /**
     * The package goes in the APP_PACKAGE extra with no data Uri, whereas appDetailsSettings
     * carries it in a package: Uri; both set FLAG_ACTIVITY_NEW_TASK.
     */
    public final IntentDestination appNotificationSettings(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Bundle bundle = new Bundle();
        bundle.putString("android.provider.extra.APP_PACKAGE", packageName);
        return new ChooserDestination(
                "android.settings.APP_NOTIFICATION_SETTINGS", null, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null);
    }

    public final IntentDestination appDetailsSettings(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return new ChooserDestination(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", packageName, null),
                null, Intent.FLAG_ACTIVITY_NEW_TASK, null);
    }
}
