/*
 * A static helper with no instances: isConnected reads the active network from the given
 * ConnectivityManager and needs it both present and connected.
 */
package geo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks for the network clients.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network is connected; false without an active network. */
    public static boolean isConnected(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
