// Stand-in for Google Mobile Ads (AdMob): no ad is ever loaded or shown; every load reports failure.
package com.google.android.gms.ads;

/** Media of a native ad; never produced, since no ad ever loads. */
public interface MediaContent {
}
