// Stand-in for Google Mobile Ads (AdMob): no ad is ever loaded or shown; every load reports failure.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width is ignored here, unlike the library, which sizes the banner from it.
        return new AdSize();
    }
}
