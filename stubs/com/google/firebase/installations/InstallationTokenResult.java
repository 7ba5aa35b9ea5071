// Stand-in for Firebase (needs Google's servers, not reached from these machines): installations: an
// installation's auth token and when it runs out (the type the app's InstallationSource hands out).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract long getTokenCreationTimestamp();
}
