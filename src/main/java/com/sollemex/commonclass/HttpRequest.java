package com.sollemex.commonclass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP client: HttpRequest.get(url).body() sends a GET and returns the response text.
 */
public class HttpRequest {

    private final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url);
    }

    /**
     * Sends the request and reads the whole response as UTF-8; a failed request throws an
     * unchecked exception holding the IOException.
     */
    public String body() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 15 seconds, one for connecting and one for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // For a 4xx or 5xx answer getInputStream throws, so an error body is never returned as
            // text.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // A malformed URL also arrives here, as MalformedURLException.
            throw new RuntimeException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
