/*
 * When the delete-account dialog reports a back click, it closes the profile dialog and resets the
 * main screen's coin text to "0" and the avatar to the default image. It then re-enables the
 * avatar view and finally closes the delete dialog.
 */
package com.sollemex.view.center

import com.bumptech.glide.Glide

class DeleteDialogListener(private val profileDialog: ProfileDialogFragment,
                           private val activity: SvMainActivity,
                           private val deleteDialog: DeleteAccountDialog) : DeleteAccountDialog.BackClickListener {
    override fun onClickBack() {
        profileDialog.dismiss()
        activity.binding.imgProfile.isEnabled = true
        activity.binding.txtCoin.text = "0"
        Glide.with(activity).load("https://static.example//login//images//img_profile.png").into(activity.binding.imgProfile)
        deleteDialog.dismiss()
    }
}
