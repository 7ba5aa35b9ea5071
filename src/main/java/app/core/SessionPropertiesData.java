/*
 * Immutable pair of a session properties object and a persistent flag, passed to observers as
 * event data.
 */
package app.core;

public final class SessionPropertiesData {
    public final boolean persistent;
    public final SessionProperties properties;

    public SessionPropertiesData(boolean persistent, SessionProperties sessionProperties) {
        this.persistent = persistent;
        this.properties = sessionProperties;
    }
}
