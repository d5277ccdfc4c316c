/*
 * Performs a GET over HTTPS. buildUrl appends URL-encoded parameters to the base URL. execute
 * opens the connection with ten-second timeouts, adds the headers, reads the whole body as UTF-8
 * text and returns it with the status code in an HttpResponse. The stream is closed and the
 * connection disconnected on both the success and the failure paths.
 */
package network;

import android.util.Log;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import http.HttpResponse;

public final class HttpGetRequest {
    public final String url;
    public final Map<String, String> params;
    /**
     * Created empty; each entry is sent as a request property on every execute.
     */
    public final HashMap headers;

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Keys are appended raw, values URL-encoded, and a null value becomes an empty value. For
     * example, base "/api" with a map of a to "1 2" and b to null gives "/api?a=1+2&b=". Parameter
     * order follows the map's iteration order.
     */
    public static String buildUrl(String baseUrl, Map map) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        // The first pair takes no leading "&"; every later pair gets one in the loop below.
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append((String) entry.getKey());
            builder.append("=");
            builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry nextEntry = (Map.Entry) iterator.next();
            builder.append("&");
            builder.append((String) nextEntry.getKey());
            builder.append("=");
            builder.append(nextEntry.getValue() != null ? URLEncoder.encode((String) nextEntry.getValue(), "UTF-8") : "");
        }
        String query = builder.toString();
        // An empty map returns the base unchanged, with no "?" added.
        if (query.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            // If the base already has a query, "&" joins the parts unless the base ends with one.
            // For example, "/api?k=v" with "a=1" gives "/api?k=v&a=1", and "/api?k=v&" gives the
            // same result. A base ending in "?" gives "/api?&a=1".
            return baseUrl + (!baseUrl.endsWith("&") ? "&".concat(query) : query);
        }
        return baseUrl + "?" + query;
    }

    public final HttpResponse execute() throws IOException {
        String responseBody = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        readLoop: {
            try {
                String requestUrl = buildUrl(this.url, this.params);
                String logMessage = "GET Request URL: " + requestUrl;
                // The URL is logged only when verbose logging (level 2) is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", logMessage, null);
                }
                // A non-HTTPS URL fails this cast with a ClassCastException, which the catch below
                // cleans up after and rethrows.
                connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
                for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                    connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                connection.connect();
                // The code is read before the stream; for an error status, getInputStream throws
                // an IOException, so such responses surface as an exception, not as an
                // HttpResponse.
                responseCode = connection.getResponseCode();
                stream = connection.getInputStream();
                if (stream != null) {
                    Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    // Reads in chunks of up to 8192 characters until read returns -1.
                    char[] buffer = new char[8192];
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        int read = reader.read(buffer);
                        if (read != -1) {
                            builder.append(buffer, 0, read);
                            continue;
                        }
                        responseBody = builder.toString();
                        // Jumps past the catch to the normal cleanup with the body set.
                        break readLoop;
                    }
                }
            } catch (Throwable e) {
                if (stream != null) {
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw e;
            }
        }
        // If the stream was null, the body stays null in the response; connection is always set on
        // this path because connect succeeded.
        if (stream != null) {
            stream.close();
        }
        connection.disconnect();
        return new HttpResponse(responseCode, responseBody);
    }
}
