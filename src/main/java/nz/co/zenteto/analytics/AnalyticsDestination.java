/*
 * Two constants; code switching on them must handle both.
 */
package nz.co.zenteto.analytics;

/**
 * Where an analytics event goes: Firebase Analytics, or the app's own usage events (uploaded by
 * the poll).
 */
public enum AnalyticsDestination {
    ANALYTICS_FIREBASE,
    ANALYTICS_GEOZONE
}
