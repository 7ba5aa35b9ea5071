/*
 * Supplies an installation id and an installation token, each as an asynchronous Task.
 */
package firebase.installs;

import com.google.android.gms.tasks.Task;

public abstract interface InstallationSource
{
    public abstract Task<String> getId();

    public abstract Task<com.google.firebase.installations.InstallationTokenResult> getToken(boolean refresh);
}
