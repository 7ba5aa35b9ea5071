/*
 * Reads the device's primary system locale and derives from it a language tag, a language code and
 * a supported Language. Every value comes from the system Resources configuration, not the app's
 * own, and deviceLanguageOrDefault falls back to Language.EN whenever the device language can't be
 * used.
 */
package app.context;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.os.Build;

import java.util.List;
import java.util.Locale;

import language.Language;


public final class DeviceLocaleKt {
    public static final Locale deviceLocale() {
        // From API 24 the configuration holds a locale list whose first entry is the top
        // preference; older versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "{\n        Resources.getS\u2026guration.locales[0]\n    }");
            return locale;
        }
        Locale locale2 = Resources.getSystem().getConfiguration().locale;
        Intrinsics.checkNotNullExpressionValue(locale2, "{\n        Resources.getS\u2026onfiguration.locale\n    }");
        return locale2;
    }

    public static final String deviceLocaleTag() {
        String str = deviceLocale().toString();
        Intrinsics.checkNotNullExpressionValue(str, "deviceLocale().toString()");
        // Locale.toString joins parts with underscores, so en_GB becomes en-GB.
        return StringsKt.replace(str, "_", "-", false);
    }

    public static final Language deviceLanguageOrDefault(List<String> supportedLanguages) {
        Intrinsics.checkNotNullParameter(supportedLanguages, "supportedLanguages");
        Language deviceLanguage= Language.EN;
        try {
            String deviceLang = deviceLanguageCode();
            // Only codes in supportedLanguages are looked up; valueOf throws
            // IllegalArgumentException when Language has no constant with the upper-cased name,
            // and the catch keeps EN.
            if (supportedLanguages.contains(deviceLang)) {
                deviceLanguage = Language.valueOf(deviceLang.toUpperCase(Locale.getDefault()));
            }
        } catch (IllegalArgumentException illegalArgumentException) {
        }
        return deviceLanguage;
    }

    public static final String deviceLanguageCode() {
        Locale deviceLocale = deviceLocale();
        String strDeviceLocaleTag= deviceLocale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(strDeviceLocaleTag, "deviceLocale().language");
        return strDeviceLocaleTag;
    }
}
