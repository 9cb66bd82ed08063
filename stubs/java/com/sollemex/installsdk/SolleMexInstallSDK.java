// Stand-in for the sollemex install-tracking SDK: it only records its settings; startService sends nothing.
package com.sollemex.installsdk;

import android.content.Context;

public class SolleMexInstallSDK {
    private String urlInstall;
    private String packetNameInstall;
    private String appBannerId;
    private boolean sendContact;
    private boolean getAccount;

    public SolleMexInstallSDK(Context context) {
    }

    public void setUrlInstall(String url) {
        urlInstall = url;
    }

    public void setPacketNameInstall(String packageName) {
        packetNameInstall = packageName;
    }

    public void setAppBannerID(String id) {
        appBannerId = id;
    }

    public void setSendContact(boolean send) {
        sendContact = send;
    }

    public void setGetAccount(boolean get) {
        getAccount = get;
    }

    /** Does nothing: no install is reported anywhere. */
    public void startService() {
    }
}
