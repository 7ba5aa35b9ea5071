// Stand-in for Firebase (needs Google's servers, not reached from these machines): dynamic links: a
// shortened link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Lacks the preview link and warnings.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}
