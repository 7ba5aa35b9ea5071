package network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's current network, as the usage events record it.
 */
public final class NetworkInfo {
    public static final String NONE = "none";
    public static final String WIFI = "wifi";
    public static final String MOBILE = "mobile";

    private NetworkInfo() {
    }

    /**
     * NONE without an active network, WIFI on Wi-Fi, otherwise MOBILE, or with detailed the
     * mobile network's subtype in lower case (e.g. "lte"); null when connectivity can't be read.
     */
    public static String getNetworkType(Context context, boolean detailed) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return NONE;
        }
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        String subtype = activeNetwork.getSubtypeName();
        return detailed && subtype != null && !subtype.isEmpty() ? subtype.toLowerCase() : MOBILE;
    }

    /** The Wi-Fi connection while the device is on Wi-Fi, null otherwise. */
    public static WifiInfo getWifiInfo(Context context) {
        if (!WIFI.equals(getNetworkType(context, false))) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }
}
