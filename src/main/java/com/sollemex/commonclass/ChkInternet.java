package com.sollemex.commonclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. Built in field initialisers before onCreate,
 * so the context is only asked for its services when isOnline() runs.
 */
public class ChkInternet {
    private final Context context;

    public ChkInternet(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network as in airplane mode, counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as offline too.
        return info != null && info.isConnected();
    }
}
