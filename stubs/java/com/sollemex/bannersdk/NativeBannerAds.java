// Stand-in for the sollemex house-ad SDK (bannersdk): there are never any ads; every load reports onFailed.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NativeBannerAds extends LinearLayout {
    private BannerAdsListener listener;

    public NativeBannerAds(Context context) {
        super(context);
    }

    public NativeBannerAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdsListener(BannerAdsListener listener) {
        this.listener = listener;
    }

    public void loadAds(int id, int type) {
        final BannerAdsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no ad"));
        }
    }

    public interface BannerAdsListener {
        void onSuccess(String json);

        void onFailed(String error);

        void onBannerClick(String json);

        void onOtherAds(String network);
    }
}
