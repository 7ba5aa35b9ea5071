/*
 * Checks the explore-feed URL. The user id and session key come from AppPrefs and the user agent
 * is a query parameter. Latitude and longitude are appended only when both are given.
 */
package app.urls;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void feedUrlSendsCoordinatesOnlyAsAPair() {
        AppPrefs.setUserId(context, 42L);
        AppPrefs.setUserSessionKey(context, "key");
        String base = ApiUrls.baseUrl() + "/api-v1/explore-feed/index?user_id=42&session_key=key&app="
                + AppPrefs.getUserAgent(context);

        assertEquals(base + "&latitude=-36.8&longitude=174.7", ApiUrls.buildFeedUrl(context, -36.8, 174.7));
        // A null longitude drops the latitude too, so the URL equals the base.
        assertEquals(base, ApiUrls.buildFeedUrl(context, -36.8, null));
    }
}
