package nz.co.zenteto.core.util;

import kotlin.jvm.internal.Intrinsics;

import y9.h_2;

public enum AppBrand {
    CAMPERMATE,
    THL,
    UNKNOWN;

    public static final Companion Companion = new Companion();

    /**
     * Prefixes are matched against the start of the package name in fromPackageName.
     */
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

            // The primary prefix is tried first, so a name matching both becomes CAMPERMATE.
            // UNKNOWN is never returned here.
            if (h_2.u(name, getPrimaryPackagePrefix(), false, 2, null)) {
                it = CAMPERMATE;
            } else if (h_2.u(name, getPartnerPackagePrefix(), false, 2, null)) {
                it = THL;
            }

            return it;
        }
    }
}
