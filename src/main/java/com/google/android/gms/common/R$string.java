/*
 * Exposes a single string resource identifier as a static integer constant.
 */
package com.google.android.gms.common;

public final class R$string
{
    /**
     * Private so the class cannot be instantiated.
     */
    private R$string() {
    }

    public static final int common_google_play_services_unknown_issue = 2131886183;
}
