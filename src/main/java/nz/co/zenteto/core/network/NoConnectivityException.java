/*
 * Marks a request refused because the device is offline, with a fixed message; callers can catch
 * it apart from other IOExceptions.
 */
package nz.co.zenteto.core.network;

import java.io.IOException;

/**
 * Thrown by the clients' interceptor instead of sending a request while the device is offline.
 * As an IOException it reaches the caller like any other network failure.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No network connection");
    }
}
