/*
 * Static helpers with no instances. getNetworkType names the active connection as a string read
 * from the ConnectivityManager, and getWifiInfo returns WifiManager's connection info.
 */
package network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's current connection, as the usage events record it.
 */
public final class NetworkInfo {

    public static final String NONE = "NONE";
    public static final String WIFI = "WIFI";

    private NetworkInfo() {
    }

    /**
     * NONE, WIFI, or the other connection's type name (e.g. MOBILE); withSubtype adds the
     * mobile network's kind (e.g. MOBILE_LTE).
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context, boolean withSubtype) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network and a network not yet connected all report NONE.
        if (active == null || !active.isConnected()) {
            return NONE;
        }
        if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        String subtype = active.getSubtypeName();
        // A mobile network with type name MOBILE and subtype LTE gives MOBILE_LTE with withSubtype
        // and MOBILE without it; an empty or null subtype also gives the bare type name.
        return withSubtype && subtype != null && !subtype.isEmpty()
                ? active.getTypeName() + "_" + subtype : active.getTypeName();
    }

    /**
     * The Wi-Fi connection's details, or null without Wi-Fi.
     */
    @SuppressWarnings("deprecation")
    public static WifiInfo getWifiInfo(Context context) {
        // The application context is used so the WifiManager holds no activity context.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
