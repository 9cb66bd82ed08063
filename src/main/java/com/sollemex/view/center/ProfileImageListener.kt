/*
 * Passes the profile dialog's events back to SvMainActivity. An update reloads the avatar and
 * profile, a logout resets the coin text and avatar, a refresh opens a DeleteAccountDialog wired
 * to a DeleteDialogListener, and a dismissal updates the banner per the ad flags. Update and
 * logout both re-enable the avatar view.
 */
package com.sollemex.view.center

import android.view.View

import app.config.AppPrefs

import com.bumptech.glide.Glide
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class ProfileImageListener(private val profileDialog: ProfileDialogFragment,
                           private val activity: SvMainActivity) : ProfileDialogFragment.ProfileCallback {
    override fun onUpdated() {
        Glide.with(activity).load(AppPrefs.avatar).into(activity.binding.imgProfile)
        activity.loadProfile()
        activity.binding.imgProfile.isEnabled = true
    }

    override fun onLogout() {
        profileDialog.dismiss()
        activity.binding.txtCoin.text = "0"
        Glide.with(activity).load("https://static.example//login//images//img_profile.png").into(activity.binding.imgProfile)
        activity.binding.imgProfile.isEnabled = true
    }

    override fun onRefresh() {
        // The delete dialog's listener holds the same profileDialog, so a back click there also
        // closes the profile dialog.
        val deleteDialog = DeleteAccountDialog()
        val deleteListener =
            DeleteDialogListener(profileDialog, activity, deleteDialog)
        deleteDialog.setBackListener(deleteListener)
        deleteDialog.show(activity.supportFragmentManager, "delete")
    }

    override fun onDismiss() {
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
