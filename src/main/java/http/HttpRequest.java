/*
 * Builds and sends HTTP requests with HttpURLConnection. The caller sets the URL, optionally with
 * a user agent, and then calls get() or post(). Either call opens a connection to the base URL
 * plus the encoded query params, with fixed timeouts and a JSON Accept header; post also writes a
 * form-encoded body. The returned connection is then passed to readResponse, which reads the body
 * or throws HTTPException and disconnects in both cases.
 */
package http;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import nz.co.zenteto.data_and_sync.net.HTTPException;

public class HttpRequest {
    private String url;
    private String userAgent = null;
    private List<RequestHeader> headers = new ArrayList<>();
    private List<QueryParam> params = new ArrayList<>();

    public HttpRequest(String userAgent) {
        this.userAgent = userAgent;
    }

    private String buildUrl() {
        StringBuilder url = new StringBuilder();
        url.append(this.url);
        try {
            boolean addMark = true;
            for (QueryParam param : this.params) {
                if (addMark) {
                    url.append("?");
                    url.append(param.getName());
                    url.append("=");
                    url.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    addMark = false;
                } else {
                    url.append("&");
                    url.append(param.getName());
                    url.append("=");
                    url.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url.toString();
    }

    private HttpURLConnection openConnection(String method) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(buildUrl()).openConnection();

        // Both the read and connect timeouts are 15000 ms, so a stalled server fails with an
        // IOException after 15 seconds.
        urlConnection.setReadTimeout(15000);
        urlConnection.setConnectTimeout(15000);

        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        // Only requests other than GET write a body
        urlConnection.setDoOutput(!method.equals("GET"));

        urlConnection.setRequestMethod(method);

        // User-Agent
        if (userAgent != null) {
            urlConnection.setRequestProperty("User-Agent", userAgent);
        }

        // Headers
        urlConnection.setRequestProperty("Accept", "application/json");
        // These are set after Accept, and setRequestProperty replaces earlier values, so a custom
        // Accept header here overrides the JSON default.
        for (RequestHeader h : headers) {
            urlConnection.setRequestProperty(h.getName(), h.getValue());
        }

        return urlConnection;
    }

    /**
     * Encodes both names and values and joins the pairs with "&" and no leading "?". For example,
     * (a,"x y"),(b,"1") gives "a=x+y&b=1", and an empty list gives "".
     */
    private String encodeParams(List<QueryParam> params) throws UnsupportedEncodingException {
        boolean first = true;
        StringBuilder buf = new StringBuilder();
        for (QueryParam p : params) {
            if (first) {
                first = false;
            } else {
                buf.append("&");
            }
            buf.append(URLEncoder.encode(p.getName(), "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        return buf.toString();
    }

    /**
     * A name and value pair that openConnection applies to the request as a header.
     */
    private class RequestHeader {
        String name;
        String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Only 200 counts as success. Any other code, including other 2xx codes, throws HTTPException
     * carrying the code, the message and the error body. getResponseCode is the call that sends
     * the request if it has not gone yet. The finally block disconnects whether the call returns
     * or throws.
     */
    public static String readResponse(HttpURLConnection conn) throws IOException, HTTPException {
        try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return readStream(conn.getInputStream());

            } else {
                HTTPException ex = new HTTPException(conn.getResponseCode(), conn.getResponseMessage(), readStream(conn.getErrorStream()));
                throw ex;
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * A null stream, which getErrorStream may return, yields "". Line terminators are dropped, so
     * "a\nb" becomes "ab". The reader decodes with the platform default charset.
     */
    private static String readStream(InputStream is) throws IOException {
        String content = "";
        if (is != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    content += (line);
                }
            } finally {
                reader.close();
            }
        }
        return content;
    }

    /**
     * Returns an opened but unsent connection; the request goes out when readResponse asks for the
     * response code.
     */
    public HttpURLConnection get() throws IOException {
        return openConnection("GET");
    }

    /**
     * This params argument becomes the request body and is separate from the params field, which
     * still feeds the URL query string.
     */
    public HttpURLConnection post(List<QueryParam> params) throws IOException {
        HttpURLConnection urlConnection = this.openConnection("POST");

        BufferedWriter writer = null;
        OutputStream out = null;
        try {
            out = urlConnection.getOutputStream();
            writer = new BufferedWriter(
                    new OutputStreamWriter(out, StandardCharsets.UTF_8));
            String postString = encodeParams(params);
            writer.write(postString);
        } finally {
            // The writer is flushed and closed in finally, so any buffered text is pushed even
            // when encoding or writing throws.
            if (writer != null) {
                writer.flush();
                writer.close();
            }
            if (out != null) {
                out.close();
            }
        }

        return urlConnection;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves userAgent null, so openConnection sends no User-Agent header of its own.
     */
    public HttpRequest() {}
}
