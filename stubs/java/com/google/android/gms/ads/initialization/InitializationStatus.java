// Stand-in for Google Mobile Ads (AdMob): no ad is ever loaded or shown; every load reports failure.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, while the SDK's interface declares getAdapterStatusMap.
 */
public interface InitializationStatus {
}
