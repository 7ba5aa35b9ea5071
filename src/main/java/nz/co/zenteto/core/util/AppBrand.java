/*
 * Identifies a brand from a package name by testing it against two fixed package prefixes, through
 * a Companion singleton.
 */
package nz.co.zenteto.core.util;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public enum AppBrand {
    CAMPERMATE,
    THL,
    UNKNOWN;

    public static final Companion Companion = new Companion();

    public static final String getPrimaryPackagePrefix() {
        return "nz.co.campermate";
    }

    public static final String getPartnerPackagePrefix() {
        return "nz.co.britz";
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null when the package name matches no known brand.
        public final AppBrand fromPackageName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            AppBrand it = null;

            // Matching is case-sensitive, needs no dot after the prefix and tries the primary
            // prefix first. UNKNOWN is never returned here; a name matching neither prefix gives
            // null.
            if (StringsKt.startsWith(name, getPrimaryPackagePrefix(), false)) {
                it = CAMPERMATE;
            } else if (StringsKt.startsWith(name, getPartnerPackagePrefix(), false)) {
                it = THL;
            }

            return it;
        }
    }
}
