package firebase.installs;

import r4.g_2;

/**
 * Supplies the installation id and token. getToken's boolean is passed through as refresh.
 */
public abstract interface InstallationSource
{
    public abstract g_2<String> getId();

    public abstract g_2<com.google.firebase.installations.f_2> getToken(boolean refresh);
}
