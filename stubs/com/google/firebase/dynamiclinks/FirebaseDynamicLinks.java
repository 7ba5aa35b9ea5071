// Stand-in for Firebase (needs Google's servers, not reached from these machines): dynamic links. The
// dynamic link of an intent is the "link" parameter of the long dynamic link it opens; an intent that
// opens any other link has none. New links are built on the device.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unlike Firebase's class, this one has no getDynamicLink overload that takes a Uri.
 */
public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** The link the intent's dynamic link leads to, or a null result when it opens no dynamic link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String deepLink = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink != null ? new PendingDynamicLinkData(Uri.parse(deepLink)) : null);
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
