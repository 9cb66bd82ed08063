/*
 * Stand-in for the house-ad SDK's ad-data loader. The ad service is not rebuilt: loadAdsData()
 * only marks the start's request to load ad data (KEY_CHECK_LOAD_ADS_API) as handled, and no ad
 * data is ever loaded, so every ad slot answers "no ad".
 */
package com.sollemex.api;

import android.app.Activity;

import com.sollemex.data.SvAppPreferences;

public class LoadData {
    private final Activity activity;

    public LoadData(Activity activity) {
        this.activity = activity;
    }

    public void loadAdsData() {
        SvAppPreferences.INSTANCE.setPreferences(activity, "KEY_CHECK_LOAD_ADS_API", false);
    }
}
