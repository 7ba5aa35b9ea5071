/*
 * Stand-in for the app's backend and file hosts (business.example, app.service.example,
 * files.example): a small server on the JDK's HTTP server, on a free loopback port, that does the
 * work of each endpoint the app calls (see Backend). start() also sets app.urls.ServerSetting's
 * property, so every base URL of the app points here; stop() clears it.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import app.urls.ServerSetting;

public final class StubServer {

    /** The seed data, relative to the project's root (the working directory of Maven's runs). */
    public static final String SEED = "stubs/stubserver/seed.json";

    private static HttpServer http;
    private static Backend backend;

    private StubServer() {
    }

    /** Starts the server (once) on 127.0.0.1 and a free port, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (http == null) {
            String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            Backend data;
            try {
                data = new Backend(new JSONObject(seed));
            } catch (Exception e) {
                throw new IOException("Bad seed data " + SEED, e);
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> serve(data, exchange));
            server.start();
            http = server;
            backend = data;
            System.setProperty(ServerSetting.PROPERTY, url());
        }
        return url();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            backend = null;
            System.clearProperty(ServerSetting.PROPERTY);
        }
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The running server's data, for tests to look at what the app uploaded. */
    public static synchronized Backend backend() {
        return backend;
    }

    private static void serve(Backend data, HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Backend.Reply reply;
        try {
            reply = data.handle(request);
        } catch (Exception e) {
            reply = Backend.Reply.error(500, String.valueOf(e));
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        exchange.close();
    }

    /** One HTTP request: method, path, parameters (query, url-encoded form and multipart text parts) and files. */
    public static final class Request {
        public final String method;
        public final String path;
        /** The base URL the client used, for links in answers. */
        public final String base;
        public final byte[] body;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Multipart parts that carry a file name, by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            body = readAll(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type);
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public long longParam(String name, long fallback) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String type) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = type.substring(at + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) {
                boundary = boundary.substring(0, semi);
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                if (headersStart > body.length || body[start + delimiter.length] == '-') {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = headerValue(headers, "name");
                if (name != null) {
                    if (headerValue(headers, "filename") != null) {
                        files.put(name, content);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }

        private static String headerValue(String headers, String key) {
            String marker = key + "=\"";
            int at = headers.indexOf(marker);
            while (at > 0 && Character.isLetter(headers.charAt(at - 1))) {
                at = headers.indexOf(marker, at + 1);
            }
            if (at < 0) {
                return null;
            }
            int end = headers.indexOf('"', at + marker.length());
            return headers.substring(at + marker.length(), end);
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            if (from < 0) {
                return -1;
            }
            outer:
            for (int i = from; i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) {
                    if (data[i + j] != part[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
