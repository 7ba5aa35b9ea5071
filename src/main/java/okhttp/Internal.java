/*
 * Abstract hooks that give access to okhttp3 internals such as lenient header adding, TLS spec
 * application, response codes and connection pools. Callers reach them through the static instance
 * field rather than through a subclass directly.
 */
package okhttp;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import okhttp3.Response;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;

import okhttp3.internal.connection.Exchange;

/**
 * Internal hooks; the active implementation is held in {@link #instance}.
 */
public abstract class Internal {
    /**
     * Not final and not assigned here; it stays null until an implementation sets it, and any call
     * made through it before then throws NullPointerException.
     */
    public static Internal instance;

    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addLenient(Headers.Builder builder, String name, String value);

    public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket socket, boolean isFallback);

    public abstract int code(Response.Builder responseBuilder);

    public abstract boolean equalsNonHost(okhttp3.Address first, okhttp3.Address second);

    /**
     * May return null when the response has no exchange attached.
     */
    @Nullable
    public abstract Exchange getConnection(Response response);

    public abstract void setConnection(Response.Builder responseBuilder, Exchange connection);

    public abstract okhttp3.internal.connection.RealConnectionPool connectionFor(ConnectionPool owner);
}
