// Stand-in for Firebase (needs Google's servers, not reached from these machines): what hands
// breadcrumbs to a BreadcrumbHandler once one is registered.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
