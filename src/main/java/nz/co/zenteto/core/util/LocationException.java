/*
 * A checked exception carrying only a message, so callers must handle it.
 */
package nz.co.zenteto.core.util;

/**
 * Thrown when no stored location of the asked kind exists yet.
 */
public class LocationException extends Exception {

    public LocationException(String message) {
        super(message);
    }
}
