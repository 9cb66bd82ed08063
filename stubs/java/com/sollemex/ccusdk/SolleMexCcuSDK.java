// Stand-in for the sollemex concurrent-user (ccu) tracking SDK: startService does nothing, nothing is sent.
package com.sollemex.ccusdk;

import android.content.Context;

public class SolleMexCcuSDK {
    public SolleMexCcuSDK(Context context) {
    }

    public void startService(String appId, String uuid, String packageName, String appName) {
    }
}
