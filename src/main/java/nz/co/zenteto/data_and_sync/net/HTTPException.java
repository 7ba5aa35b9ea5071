/*
 * Builds the message as the code, a space, the status text and, when a body is given, a colon and
 * the body, as in "404 Not Found".
 */
package nz.co.zenteto.data_and_sync.net;

/**
 * An HTTP response outside 2xx; the message holds the status code, status message and error body.
 */
public class HTTPException extends Exception {

    public HTTPException(int statusCode, String statusMessage, String body) {
        super(statusCode + " " + statusMessage + (body == null ? "" : ": " + body));
    }
}
