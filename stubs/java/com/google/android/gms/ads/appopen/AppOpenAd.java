// Stand-in for Google Mobile Ads (AdMob): no ad is ever loaded or shown; every load reports failure.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

/** Never instantiated: the app never obtains an app-open ad. */
public abstract class AppOpenAd {
    public abstract void show(Activity activity);
}
