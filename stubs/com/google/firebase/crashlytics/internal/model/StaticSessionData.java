// Stand-in for Firebase (needs Google's servers, not reached from these machines): the app, OS and
// device data a Crashlytics session opens with (passed through the app's copy of the native component).
package com.google.firebase.crashlytics.internal.model;

/**
 * Has no members, unlike Crashlytics' class.
 */
public abstract class StaticSessionData {
}
