// Stand-in for Firebase (needs Google's servers, not reached from these machines): what takes the
// breadcrumbs (short log lines) that Crashlytics keeps with a report.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
