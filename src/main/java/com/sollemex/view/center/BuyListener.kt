/*
 * Reacts to a confirmed purchase from BuyDialogFragment. For a logged-in user, it first updates
 * the banner area according to the ad flags, then reloads the profile; when logged out, it changes
 * nothing.
 */
package com.sollemex.view.center

import android.view.View

import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

import app.config.AppPrefs

import dialogs.BuyDialogFragment

class BuyListener(private val activity: SvMainActivity) : BuyDialogFragment.PurchaseConfirmListener {
    override fun onBuy() {
        if (AppPrefs.isLoggedIn) {
            if (SvConst.isSdkAd) {
                if (!SvConst.isUnlock) {
                    SvGetViews.getBannerSmall(activity.binding.bannerContainer)
                } else {
                    activity.binding.bannerContainer.visibility = View.GONE
                }
            }
            activity.loadProfile()
        }
    }
}
