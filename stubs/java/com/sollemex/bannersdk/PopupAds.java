// Stand-in for the sollemex house-ad SDK (bannersdk): there are never any house popups; every load
// hands over to the other network (onOtherAds("admob")), whose stand-in has no ad either.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Not a View: a popup that would be shown over the activity, which here never happens. */
public class PopupAds {
    private PopupAdsListener listener;

    public PopupAds(Context context) {
    }

    public void setPopupAdsListener(PopupAdsListener listener) {
        this.listener = listener;
    }

    public void loadAds(int id) {
        reportNoAd();
    }

    public void loadAds(String id, String uuid) {
        reportNoAd();
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }

    private void reportNoAd() {
        final PopupAdsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onOtherAds("admob"));
        }
    }

    public interface PopupAdsListener {
        void onSuccess(String json);

        void onFailed(String error);

        void onClose();

        void onBannerClick(String json);

        void onOtherAds(String network);
    }
}
