// Stand-in for the sollemex house-ad SDK (bannersdk): there are never any ads; every load reports onFailed.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoticeAds extends LinearLayout {
    private NoticeAdsListener listener;
    private int textColor;

    public NoticeAds(Context context) {
        super(context);
    }

    public NoticeAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoticeAdsListener(NoticeAdsListener listener) {
        this.listener = listener;
    }

    public void setBackGroundNoticeAd(int color) {
        setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void loadAds() {
        final NoticeAdsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no ad"));
        }
    }

    public interface NoticeAdsListener {
        void onSuccess(String json);

        void onFailed(String error);

        void onClose();

        void onBannerClick(String json);
    }
}
