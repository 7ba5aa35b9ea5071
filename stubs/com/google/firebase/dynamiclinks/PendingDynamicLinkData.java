// Stand-in for Firebase (needs Google's servers, not reached from these machines): dynamic links: the
// link an intent opened.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Unlike Firebase's class, keeps only the link.
 */
public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
