/*
 * Shows the logged-in user's profile as a full-screen dialog. The saved name, id and picture from
 * AppPrefs appear at once, then a server answer overwrites the name and picture and redraws them.
 * The refresh needs a session token in SvConst.token. Without one, it first asks url_gettokenLG
 * and chains the profile request from that answer. Back, settings, log out, delete and dismissal
 * are passed on through mCallback, which may be left unset. One HttpRequest2 serves both requests
 * and is cancelled in onDestroy.
 */
package com.sollemex.view.center

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import app.config.encrypt
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvGettokenModels
import databinding.FullProfileBinding
import org.json.JSONObject

/**
 * The centre's profile page (SvMainActivity's picture, logged in): the saved picture, name and id,
 * refreshed from url_profile (after url_gettokenLG when the session has no token yet); settings
 * (ProfileSettingFragment), log out (LogoutConfirmDialog) and delete account, each told to the host
 * through mCallback.
 */
class ProfileDialogFragment : DialogFragment() {
    interface ProfileCallback {
        /** The page was closed by its back button, or the settings page closed: the profile may have changed. */
        fun onUpdated()
        /**
         * Called after the user confirms in LogoutConfirmDialog, once SvConst has been reset and
         * the login listener has been told.
         */
        fun onLogout()
        /** Delete account was tapped: the host opens DeleteAccountDialog. */
        fun onRefresh()
        /**
         * Called from every dismissal, so a back tap reports onUpdated first and then this.
         */
        fun onDismiss()
    }

    lateinit var mCallback: ProfileCallback
    private val binding by lazy { FullProfileBinding.inflate(layoutInflater) }
    private var request: HttpRequest2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is non-null only when the fragment is shown as a dialog. The window is stretched
        // to fill the screen and its default background is made transparent.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        request = HttpRequest2(requireActivity())
        // Saved values are shown before the network request, so the page is filled while the
        // answer is pending.
        showProfile()
        loadProfile()
        binding.imgBack.setOnClickListener {
            callback()?.onUpdated()
            dismiss()
        }
        binding.imgSetting.setOnClickListener { openSettings() }
        binding.tvLogout.setOnClickListener { confirmLogout() }
        binding.tvDelete.setOnClickListener { callback()?.onRefresh() }
    }

    /**
     * Returns null when the host never set mCallback, so each event is skipped instead of throwing
     * on the uninitialized property.
     */
    private fun callback(): ProfileCallback? = if (::mCallback.isInitialized) mCallback else null

    private fun showProfile() {
        Glide.with(this).load(AppPrefs.avatar).into(binding.imgProfile)
        binding.tvName.text = AppPrefs.name
        binding.tvIdx.text = AppPrefs.idx
    }

    private fun loadProfile() {
        // When a token is already held, the token step is skipped.
        if (SvConst.token.isNotEmpty()) return requestProfile()
        val params = SvParamUtil.paramsUid
        params["gid"] = AppInfo.info().encrypt()
        params["sign"] = Md5Hasher.md5("Sollemex|" + AppInfo.info() + "|GenToken|" + AppInfo.info())
        // If linkSdk or its token URL is null, the function returns and nothing is requested.
        request?.requestPost(SvConst.linkSdk?.url_gettokenLG ?: return, "", params, answer {
            // A null token ends the chain without a message. requestProfile runs only after the
            // new token has been stored.
            SvConst.token = JsonParser.parse(it, "body", it, SvGettokenModels::class.java).data?.token ?: return@answer
            requestProfile()
        })
    }

    private fun requestProfile() {
        request?.requestGet(SvConst.linkSdk?.url_profile + SvConst.token, "", answer {
            val data = JSONObject(it).getJSONObject("data")
            AppPrefs.name = data.getString("name")
            // The name is required, since getString throws when it is absent. The avatar may be
            // missing, in which case optString gives an empty string.
            AppPrefs.avatar = data.optString("avatar")
            showProfile()
        })
    }

    private fun answer(onSuccess: (String) -> Unit) = object : HttpRequest2.RequestListener {
        override fun onSuccess(str: String) = onSuccess(str)
        // Both requests share this failure path: the error is shown as a toast and the saved
        // values stay on screen.
        override fun onFailed(error: String) = SvConst.showToast(error)
    }

    private fun openSettings() {
        val setting = ProfileSettingFragment()
        setting.mClickSettingListener = object : ProfileSettingFragment.OnSettingClickListener {
            override fun onSettingClicked() {
                showProfile()
                callback()?.onUpdated()
            }
        }
        // The settings page is shown in childFragmentManager, so it belongs to this dialog. Its
        // callback redraws from AppPrefs and tells the host.
        setting.show(childFragmentManager, "setting")
    }

    private fun confirmLogout() {
        val confirm = LogoutConfirmDialog("", "logout")
        confirm.setConfirmListener(object : LogoutConfirmDialog.LogoutConfirmListener {
            override fun onConfirm() {
                // Session values are reset before any listener is told, so every listener sees the
                // logged-out state.
                SvConst.getValueToDefault()
                SvCenterShow.mCheckListener?.onCheckLogin(false)
                callback()?.onLogout()
            }

            override fun onCancel() {}
        })
        // Unlike the settings page, the confirmation is placed in the parent's fragment manager,
        // so it is owned by the host rather than by this dialog.
        confirm.show(parentFragmentManager, "logout")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback()?.onDismiss()
    }

    override fun onDestroy() {
        // Whatever request is still pending is cancelled when the fragment is destroyed.
        request?.cancel()
        super.onDestroy()
    }
}
