/*
 * Points a base URL at the server given by a system property, which is read anew on every call.
 */
package app.urls;

/**
 * The one setting that points the app's base URLs at another server, such as a stand-in on this
 * machine: the system property {@value #PROPERTY}, e.g. "http://127.0.0.1:40123". When set, each
 * base URL keeps its path and takes the scheme, host and port given; unset, the URLs stay as
 * written.
 */
public final class ServerSetting {

    public static final String PROPERTY = "zenteto.server";

    private ServerSetting() {
    }

    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Skips past the scheme's "://" and finds the next slash. The path from that slash onward
        // is appended to the server value, and a URL with no path returns the server value alone.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return path < 0 ? server : server + url.substring(path);
    }
}
