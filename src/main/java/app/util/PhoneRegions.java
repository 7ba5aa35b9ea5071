/*
 * Classifies phone numbers written in international form: it maps the country prefix to a region
 * code and spots freephone numbers by their leading digits.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneRegions {

    public static final PhoneRegions INSTANCE = new PhoneRegions();

    private PhoneRegions() {
    }

    public final String getRegionForPhone(String phoneNumber) {
        String regionCode;
        // Throws for inputs shorter than three characters; "+64 21" yields NZ_CODE and "+44 20"
        // yields the empty string.
        String prefix = phoneNumber.substring(0, 3);
        if (Intrinsics.areEqual(prefix, "+64")) {
            regionCode = CountryCodes.NZ_CODE;
        } else if (Intrinsics.areEqual(prefix, "+61")) {
            regionCode = CountryCodes.AU_CODE;
        } else {
            regionCode = "";
        }
        return regionCode;
    }

    public final boolean isFreephoneNumber(String phoneNumber) {

        // The prefixes include the space, so an unspaced form such as +64800 is not recognised.
        return StringsKt.startsWith(phoneNumber, "+64 800", false) ||
                StringsKt.startsWith(phoneNumber, "+64 508", false) ||
                StringsKt.startsWith(phoneNumber, "+61 1 800", false);

    }
}
