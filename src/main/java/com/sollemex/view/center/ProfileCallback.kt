/*
 * Parses a profile response with Gson, copies its fields into AppPrefs and SvConst.unlock, then
 * shows the avatar and coin count on SvMainActivity. Any exception while parsing or copying,
 * including a null data or is_UnlockADS hitting !!, is caught and printed, and fields already
 * stored stay stored. A failed request shows its message as a toast and logs it.
 */
package com.sollemex.view.center

import app.config.AppPrefs
import app.config.HttpRequest2

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvProfileModels

import java.text.NumberFormat
import java.util.Locale

class ProfileCallback(private val activity: SvMainActivity) : HttpRequest2.RequestListener {
    override fun onSuccess(body: String) {
        try {
            val objectMapper = Gson()
            val profileModels = objectMapper.fromJson(body, SvProfileModels::class.java)
            AppPrefs.name = profileModels.data!!.name
            AppPrefs.avatar = profileModels.data.avatar
            AppPrefs.coin = profileModels.data.coin
            AppPrefs.idWc = profileModels.data.id_wc
            SvConst.unlock = profileModels.data.is_UnlockADS!!
            AppPrefs.firstTopUp = profileModels.data.is_First

            Glide.with(activity).load(AppPrefs.avatar).into(activity.binding.imgProfile)
            try {
                // The coin text is parsed as an int and grouped in US style, so "12345" shows as "
                // 12,345" with a leading space; a value that is not an integer is shown
                // unformatted by the catch below.
                val coinFormatted = NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(profileModels.data.coin))
                activity.binding.txtCoin.text = " $coinFormatted"
            } catch (e: Exception) {
                activity.binding.txtCoin.text = profileModels.data.coin
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(t: String) {
        SvConst.showToast(t)
        SvConst.loge(activity.tag, "t : $t")
    }
}
