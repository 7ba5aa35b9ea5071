/*
 * Static helpers that read and write user and app state in shared preferences through the
 * SharedPrefsUtil base, along with some read-only lookups of build resources and package info.
 * Values are kept under fixed string keys. Each stored getter pairs with a setter that uses the
 * same key, and several getters turn a zero or unreadable stored value into a default. Locations
 * are saved as three strings (provider, latitude, longitude) and rebuilt on read. The setter and
 * getter for each triple are synchronized on the class, so a read through these methods never sees
 * a half-written triple. Some lookups mirror AppConfig but re-read the resources on every call.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.map.MapType;

import app.util.KeyedTextCodec;
import app.util.SharedPrefsUtil;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.LocationException;

/**
 * Application preferences
 * Used for configuration
 */
public class AppPrefs extends SharedPrefsUtil {

	/**
	 * Rebuilds the same Agent/version Android text as AppConfig on every call; if the version name
	 * can't be found the version part is empty, giving for example Agent/ Android.
	 */
	public static String getUserAgent(Context context) {
		return context.getString(R.string.appAgentName) + "/" + getAppVersionName(context) + " Android";
	}

	/**
	 * Reads the id stored under key 355, the key setUserId writes; hasUserSession treats any value
	 * of zero or less as no signed-in user.
	 */
	public static long getUserId(Context context) {
		return getLong2(context, "355");
	}

	public static int getWalkthroughVersionSeen(Context context) {
		return getInt2(context, "walkthrough_version_seen");
	}

	public static boolean hasOfflineMaps(Context context) {
		return context.getResources().getBoolean(R.bool.hasOfflineMaps);
	}

	public static boolean hasTiakiPromise(Context context) {
		return context.getResources().getBoolean(R.bool.hasTiakiPromise);
	}

	public static boolean areDealNotificationsDisabled(Context context) {
		return getBoolean2(context, "deal_notifications_disabled");
	}

    /**
     * True only when the running package id equals one fixed id exactly.
     */
    public static boolean isPartnerApp(Context context) {
        return context.getPackageName().equals("nz.org.nzmca");
    }

	public static boolean hasAcceptedTerms(Context context) {
		// Only an exact match with 10 counts, so a stored older or newer version both give false
		// until setTermsVersion stores 10.
		return getTermsVersion(context) == 10;
	}

	public static boolean hasUserSession(Context context) {
		// Needs both a positive user id and a non-empty session key; for example, id 42 with an
		// empty key is not a session.
		return getUserId(context) > 0 && !getUserSessionKey(context).isEmpty();
	}

	public static boolean isDebugBuild() {
		return false;
	}

	public static int getPollDealsFlag(Context context) {
		return context.getResources().getBoolean(R.bool.pollDealsEnabled) ? 1 : 0;
	}

	/**
	 * Fixed in code, unlike getAppVersionName, which asks the package manager.
	 */
	public static long getAppVersionCode() {
		return 4120100L;
	}

	public static void setDbVersion(Context context, int dbVersion) {
		putInt(context, "CURRENT_DB_VERSION", dbVersion);
	}

	public static void setMapStorageLocation(Context context, String location) {
		putString(context, "map_storage_location", location);
	}

	public static void setDealNotificationsDisabled(Context context, Boolean value) {
		putBoolean(context, "deal_notifications_disabled", value);
	}

	public static void setDealRadius(Context context, int dealRadius) {
		putInt(context, "deal_radius", dealRadius);
	}

	/**
	 * All three keys are written under the class lock that getLastGeofenceLocation also takes, so
	 * that reader can't observe a new provider paired with old coordinates.
	 */
	public synchronized static void setLastGeofenceLocation(Context context, Location location) {
		putString(context, "LAST_GEOFENCE_SCHEDULED_LOCATION_PROVIDER", location.getProvider());
		// Coordinates are stored as decimal text; Double.parseDouble reads String.valueOf output
		// back to the same double.
		putString(context, "LAST_GEOFENCE_SCHEDULED_LOCATION_LAT", String.valueOf(location.getLatitude()));
		putString(context, "LAST_GEOFENCE_SCHEDULED_LOCATION_LNG", String.valueOf(location.getLongitude()));
	}

	public synchronized static void setPollLocation(Context context, Location location) {
		putString(context, "POLL_LOCATION_PROVIDER", location.getProvider());
		putString(context, "POLL_LOCATION_LAT", String.valueOf(location.getLatitude()));
		putString(context, "POLL_LOCATION_LNG", String.valueOf(location.getLongitude()));
	}

	public static void setLastPollTime(Context context, long timestamp) {
		putLong(context, "LAST_POLL_TIME", timestamp);
	}

	public synchronized static void setLastTrackedLocation(Context context, Location location) {
		putString(context, "LAST_TRACKED_LOCATION_PROVIDER", location.getProvider());
		putString(context, "LAST_TRACKED_LOCATION_LAT", String.valueOf(location.getLatitude()));
		putString(context, "LAST_TRACKED_LOCATION_LNG", String.valueOf(location.getLongitude()));
	}

	public static void setUserSessionKey(Context context, String sessionKey) {
		putString(context, "user_session_key", sessionKey);
	}

	public static void setTermsVersion(Context context, int version) {
		putInt(context, "TERMS_VERSION", version);
	}

	public static void setUserId(Context context, long value) {
		putLong(context, "355", value);
	}

	/**
	 * Store the version of the App Walkthrough that has been seen
	 *
	 * @param context Context
	 * @param version int, current walkthrough version
	 */
	public static void setWalkthroughVersionSeen(Context context, int version) {
		putInt(context, "walkthrough_version_seen", version);
	}

	/**
	 * @param context Context
	 * @return boolean, true if the walkthrough version seen is older than the current one
	 */
	public static boolean shouldShowWalkthrough(Context context) {
		// Version 4 is the current walkthrough, so a stored 3 shows it and a stored 4 or 5 does
		// not.
		return getWalkthroughVersionSeen(context) < 4;
	}

	public static int getPollSuggestionType(Context context) {
		return context.getResources().getInteger(R.integer.pollSuggestionType);
	}

	public static boolean canSubmitPhoto(Context context) {
		return context.getResources().getBoolean(R.bool.canSubmitPhoto);
	}

	/**
	 * Decodes API key
	 *
	 * @param context Context
	 * @return String
	 */
	public static String getApiKey(Context context) {
		KeyedTextCodec cypher = new KeyedTextCodec();
		String encodedKey = context.getString(R.string.api_key);

		// Same codec and arguments as AppConfig.decodeApiKey, but the resource is read again on
		// every call.
		return cypher.applyShift(encodedKey, 99L, true);
	}

	/**
	 * Get application version from versionName
	 *
	 * @param context Context
	 * @return String
	 */
	public static String getAppVersionName(Context context) {
		try {
			// Looks up this app's own package with no extra flags; on NameNotFoundException the
			// trace is printed and the empty string below is returned.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Get local database version as integer
	 *
	 * @param context Context
	 */
	public static int getDbVersion(Context context) {
		int dbVersion = getInt2(context, "CURRENT_DB_VERSION");

		// Because a stored 0 reads as 1, callers can't tell an unset version from version 1.
		if (dbVersion == 0) {
			dbVersion = 1; // return initial version if unset
		}

		return dbVersion;
	}

	/**
	 * Get map storage location reference
	 *
	 * @param context Context
	 * @return String
	 */
	public static String getMapStorageLocation(Context context) {
		return getString2(context, "map_storage_location");
	}

	public synchronized static Location getLastGeofenceLocation(Context context) throws LocationException {
		Location location;
		try {
			// If either coordinate fails to parse as a double, the NumberFormatException becomes a
			// LocationException, so callers only need to catch that one type.
			location = new Location(getString2(context, "LAST_GEOFENCE_SCHEDULED_LOCATION_PROVIDER"));
			location.setLatitude(Double.parseDouble(getString2(context, "LAST_GEOFENCE_SCHEDULED_LOCATION_LAT")));
			location.setLongitude(Double.parseDouble(getString2(context, "LAST_GEOFENCE_SCHEDULED_LOCATION_LNG")));

		} catch (NumberFormatException e) {
			throw new LocationException("No record of a last geofence scheduled location exists");
		}
		return location;
	}

	public synchronized static Location getPollLocation(Context context) throws LocationException {
		Location location;
		try {
			// Same parsing and error handling as getLastGeofenceLocation, for the keys
			// setPollLocation writes.
			location = new Location(getString2(context, "POLL_LOCATION_PROVIDER"));
			location.setLatitude(Double.parseDouble(getString2(context, "POLL_LOCATION_LAT")));
			location.setLongitude(Double.parseDouble(getString2(context, "POLL_LOCATION_LNG")));

		} catch (NumberFormatException e) {
			throw new LocationException("No record of a last known location exists");
		}
		return location;
	}

	public static long getLastPollTime(Context context) {
		return getLong2(context, "LAST_POLL_TIME");
	}

	/**
	 * @return Category stored in saved preferences
	 */
	public static int getLastSelectedCategory(Context context) {
		return getInt2(context, "last_selected_category");
	}

	public synchronized static Location getLastTrackedLocation(Context context) throws LocationException {
		Location location;
		try {
			// Same parsing and error handling as getLastGeofenceLocation, for the keys
			// setLastTrackedLocation writes.
			location = new Location(getString2(context, "LAST_TRACKED_LOCATION_PROVIDER"));
			location.setLatitude(Double.parseDouble(getString2(context, "LAST_TRACKED_LOCATION_LAT")));
			location.setLongitude(Double.parseDouble(getString2(context, "LAST_TRACKED_LOCATION_LNG")));

		} catch (NumberFormatException e) {
			throw new LocationException("No record of a last tracked location exists");
		}
		return location;
	}

	/**
	 * @param context Context
	 * @return Integer
	 */
	public static int getMapCoverageZoom(Context context) {
		// Zero is treated as unset and replaced by zoom 14; any other stored value, such as 16, is
		// read a second time and returned as is.
		if (getInt2(context, "map_coverage_zoom") == 0) {
			return 14;
		}
		return getInt2(context, "map_coverage_zoom");
	}

	/**
	 * @param context Context
	 * @return MapType
	 */
	public static MapType.Type getMapType(Context context) {
		try {
			// The stored text must match a MapType.Type constant name exactly, case included; any
			// other text falls back to NORMAL.
			return MapType.Type.valueOf(getString2(context, "map_type"));
		} catch (IllegalArgumentException e) {
			return MapType.Type.NORMAL;
		}
	}

	public static String getUserSessionKey(Context context) {
		return getString2(context, "user_session_key");
	}

	public static List<String> getSupportedCountries(Context context) {
		// Copies the resource array into a new list that can be modified, so callers can add or
		// remove entries without touching the resources.
		return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.supportedCountries)));
	}

	/**
	 * Same order and flags as AppConfig.getSupportedLanguages: English first, then German, French
	 * and Chinese when their flags are set.
	 */
	public static List<String> getSupportedLanguages(Context context) {
		List<String> languageCodes = new ArrayList<>();
		languageCodes.add("en");

		if (context.getResources().getBoolean(R.bool.isGermanSupported)) {
			languageCodes.add("de");
		}
		if (context.getResources().getBoolean(R.bool.isFrenchSupported)) {
			languageCodes.add("fr");
		}
		if (context.getResources().getBoolean(R.bool.isChineseSupported)) {
			languageCodes.add("zh");
		}

		return languageCodes;
	}

	/**
	 * Private, so the terms state is checked from outside only through hasAcceptedTerms.
	 */
	private static int getTermsVersion(Context context) {
		return getInt2(context, "TERMS_VERSION");
	}
}
