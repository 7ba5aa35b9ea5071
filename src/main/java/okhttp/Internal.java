package okhttp;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import lh.h0_2;
import lh.l_2;
import lh.m_2;
import lh.x_2;

import okhttp3.internal.connection.c_2;

/**
 * Internal hooks; the active implementation is held in {@link #instance}.
 */
public abstract class Internal {
    /**
     * Null until an implementation assigns it. Every hook call goes through this single shared
     * field.
     */
    public static Internal instance;

    public abstract void addLenient(x_2.a_2 builder, String line);

    public abstract void addLenient(x_2.a_2 builder, String name, String value);

    public abstract void apply(m_2 tlsConfiguration, SSLSocket socket, boolean isFallback);

    public abstract int code(h0_2.a_2 responseBuilder);

    public abstract boolean equalsNonHost(lh.a_2 first, lh.a_2 second);

    /**
     * Returns null when the response has no connection to report.
     */
    @Nullable
    public abstract c_2 getConnection(h0_2 response);

    public abstract void setConnection(h0_2.a_2 responseBuilder, c_2 connection);

    public abstract okhttp3.internal.connection.f_2 connectionFor(l_2 owner);
}
