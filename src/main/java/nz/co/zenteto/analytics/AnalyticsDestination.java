package nz.co.zenteto.analytics;

/**
 * Where an analytics event goes: Firebase Analytics, or the app's own event log that the poll
 * uploads (AnalyticsEvents).
 */
public enum AnalyticsDestination {
    ANALYTICS_FIREBASE,
    ANALYTICS_GEOZONE
}
