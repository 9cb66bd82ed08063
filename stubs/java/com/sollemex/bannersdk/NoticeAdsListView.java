// Stand-in for the sollemex house-ad SDK (bannersdk): there are never any ads; every load reports onFailed.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ListView;

/** An empty list: no adapter is ever set, so no notices appear. */
public class NoticeAdsListView extends ListView {
    private NoticeAdsListViewListener listener;

    public NoticeAdsListView(Context context) {
        super(context);
    }

    public NoticeAdsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoticeAdsListener(NoticeAdsListViewListener listener) {
        this.listener = listener;
    }

    public void loadAds(String advertisingId) {
        final NoticeAdsListViewListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no ad"));
        }
    }

    public interface NoticeAdsListViewListener {
        void onNoticeClick(String adsId);

        void onSuccess(String message);

        void onFailed(String error);
    }
}
