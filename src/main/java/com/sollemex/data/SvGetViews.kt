/*
 * Holds one shared banner, interstitial and native ad, and places or shows them only while
 * SvConst.isUnlock() is false. The interstitial methods hand every path that shows no ad here
 * (unlocked, not yet due, or failed) to the registered close listener, so setOnCloseInterstitialAd
 * must be called before either of them.
 */
package com.sollemex.data

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object SvGetViews {

    private val TAG: String = javaClass.simpleName

    var adView: AdView? = null
    var adInterstitial: InterstitialAd? = null
    var nativeContent: NativeAd? = null
    private var countAd = 0
    lateinit var mOnCloseInterstitialAd: OnCloseInterstitialAd

    /**
     * A view can have only one parent, so the banner is first removed from its old parent and then
     * added to bannerSmall. When unlocked, the slot is only emptied. A null adView throws inside
     * the try and is only printed.
     */
    fun getBannerSmall(bannerSmall: LinearLayout?) {
        try {
            if (SvConst.isUnlock() == false) {
                if (adView!!.parent != null) {
                    val vi = adView!!.parent
                    (vi as ViewGroup).removeAllViews()
                    bannerSmall?.removeAllViews()
                    bannerSmall?.addView(adView)
                } else {
                    bannerSmall?.removeAllViews()
                    bannerSmall?.addView(adView)
                }
            } else {
                bannerSmall?.removeAllViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Lets callers set or reset how many interstitial requests have been counted.
     */
    fun setCountAd(count: Int) {
        countAd = count
    }

    /**
     * With countAd at 3, a call closes at once and counts up to 4. The next call shows the ad and
     * counts to 5, and each later call also shows, since only setCountAd or a failure lowers the
     * count.
     */
    fun setInterstitialAd(activity: Activity) {
        try {
            if (SvConst.isUnlock() == false) {
                // Only show the interstitial once enough calls have been counted
                if (countAd >= 4) {
                    adInterstitial!!.show(activity)
                } else {
                    mOnCloseInterstitialAd.onClose()
                }
                countAd++
                SvConst.loge(TAG, "adInterstitial : $adInterstitial")
                SvConst.loge(TAG, "countAd : $countAd")
            } else {
                mOnCloseInterstitialAd.onClose()
            }

        } catch (e: Exception) {
            // On any failure the caller still gets onClose, and the count restarts from 0.
            e.printStackTrace()
            Log.e("ADS", "$Unit")
            mOnCloseInterstitialAd.onClose()
            countAd = 0
        }

    }

    /**
     * Shows the ad regardless of countAd and leaves the counter unchanged.
     */
    fun setInterstitialAdNow(activity: Activity) {
        try {
            if (SvConst.isUnlock() == false) {
                adInterstitial!!.show(activity)
            } else {
                mOnCloseInterstitialAd.onClose()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ADS", "$Unit")
            mOnCloseInterstitialAd.onClose()
        }

    }

    fun setOnCloseInterstitialAd(listener: OnCloseInterstitialAd) {
        mOnCloseInterstitialAd = listener
    }

    /**
     * Lets the caller resume its flow when no ad is shown by these methods.
     */
    interface OnCloseInterstitialAd {
        fun onClose()
    }
}
