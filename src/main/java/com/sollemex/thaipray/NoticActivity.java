/*
 * Shows notice ads supplied by NoticeAdsListView, loaded with the stored advertising ID and added
 * to the root layout at runtime. Its listener hides the error text on success and shows it on
 * failure; clicks on a notice do nothing here.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollemex.bannersdk.NoticeAdsListView;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.utils.Utils;

public class NoticActivity extends Activity {

    Context context = this;
    AppPreference mAppPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notic_activity);
        Utils.setHideStatusBar(this);

        mAppPreference = new AppPreference(this);

        FrameLayout root = (FrameLayout) findViewById(R.id.mFlRoot);
        TextView mTvError = (TextView) findViewById(R.id.mTvError);

        NoticeAdsListView adsListView = new NoticeAdsListView(this);
        // mTvError is a local captured by this anonymous listener, so it must stay effectively
        // final.
        adsListView.setNoticeAdsListener(new NoticeAdsListView.NoticeAdsListViewListener() {
            @Override
            public void onNoticeClick(String ads_id) {

            }

            @Override
            public void onSuccess(String msg) {

                mTvError.setVisibility(View.GONE);

            }

            @Override
            public void onFailed(String error_msg) {
                mTvError.setVisibility(View.VISIBLE);

            }
        });
        // The list view is created in code and added to mFlRoot after loading starts, rather than
        // being declared in the layout.
        adsListView.loadAds(mAppPreference.getAdvertisingIdClient());
        root.addView(adsListView);


        ImageView mBack = (ImageView) findViewById(R.id.mBack);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
