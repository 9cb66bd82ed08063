package com.sollemex.okhttpNextworking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP calls for background threads.
 */
public class ApiCall {

    /** The body of a GET on url; throws when the server can't be reached within timeoutSeconds or answers an error. */
    public static String GET_TimeOut(String url, int timeoutSeconds) throws IOException {
        // A new client for each call lets every call set its own timeout, which applies separately
        // to connecting and to each read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status throws, for example "HTTP 404".
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
