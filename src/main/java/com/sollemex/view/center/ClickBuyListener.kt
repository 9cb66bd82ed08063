/*
 * Handles a buy click from InAppHalfDialogFragment for a logged-in user. It reloads the profile
 * first; then, when SvConst.isSdkAd is set, it shows a small banner if SvConst.isUnlock is false
 * and hides the banner container otherwise.
 */
package com.sollemex.view.center

import android.view.View

import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

import app.config.AppPrefs

import app.billing.InAppHalfDialogFragment

class ClickBuyListener(private val activity: SvMainActivity) : InAppHalfDialogFragment.OnBuyListener {
    override fun onClickBuy() {
        if (AppPrefs.isLoggedIn) {
            activity.loadProfile()

            if (SvConst.isSdkAd) {
                if (!SvConst.isUnlock) {
                    SvConst.loge(activity.tag, "onResume !SvConst.isUnlock")
                    SvGetViews.getBannerSmall(activity.binding.bannerContainer)
                } else {
                    activity.binding.bannerContainer.visibility = View.GONE
                }
            }
        }
    }
}
