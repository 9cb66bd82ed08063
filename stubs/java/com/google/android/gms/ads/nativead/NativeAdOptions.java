// Stand-in for Google Mobile Ads (AdMob): no ad is ever loaded or shown; every load reports failure.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
