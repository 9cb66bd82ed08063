/*
 * Shows a non-cancelable rating prompt built from a layout, filling its title, description and
 * three buttons from the first entry of SvConst.ratingAppData. Each button handler writes rating
 * state into AppInfo.preferences and then dismisses the dialog. Rate opens the app link and marks
 * rating as done. Remind clears that flag and stores the current time under the first-install key,
 * while No thanks clears it and stores the time under its own key.
 */
package rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.config.AppInfo
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

class RatingDialog(mContext: FragmentActivity) {
    private val context: Context = mContext
    private val helper: AppInfo = AppInfo.getInstance()
    private val tag = "a"

    private val digits = "0123456789"

    /**
     * Sets KEY_PREFS_RATING_ALREADY to true after the launch attempt whether or not an activity
     * was found, so a failed launch still counts as rated.
     */
    private fun onRateClick(alertDialog: AlertDialog?, view: View) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.resources.getString(R.string.link_app_url))
                )
            )
        } catch (e: ActivityNotFoundException) {
            // The fallback builds the same intent as the first try; a second
            // ActivityNotFoundException is caught here as well.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            context.resources.getString(
                                R.string.link_app_url
                            )
                        )
                    )
                )
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }

        AppInfo.preferences.setPreferences(
            AppInfo.context,
            "KEY_PREFS_RATING_ALREADY", true
        )
        alertDialog?.dismiss()
    }

    /**
     * Overwrites KEY_PREFS_DATE_FIRST_INSTALL with the current time in milliseconds, replacing the
     * stored first-install value, and leaves the rating flag false.
     */
    private fun onRemindClick(alertDialog: AlertDialog?, view: View) {
        AppInfo.preferences.setPreferences(
            AppInfo.context,
            "KEY_PREFS_RATING_ALREADY", false
        )
        AppInfo.preferences.setPreferences(
            AppInfo.context,
            "KEY_PREFS_DATE_FIRST_INSTALL", System.currentTimeMillis()
        )
        alertDialog?.dismiss()
    }

    /**
     * Stores the decline time in milliseconds under KEY_PREFS_RATING_NO_THANK and keeps the rating
     * flag false, leaving the first-install key unchanged.
     */
    private fun onNoThanksClick(alertDialog: AlertDialog?, view: View) {
        AppInfo.preferences.setPreferences(
            AppInfo.context,
            "KEY_PREFS_RATING_ALREADY", false
        )
        AppInfo.preferences.setPreferences(
            AppInfo.context,
            "KEY_PREFS_RATING_NO_THANK", System.currentTimeMillis()
        )
        alertDialog?.dismiss()
    }

    private fun onDismiss(dialogInterface: DialogInterface) {
    }

    fun show() {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setView(R.layout.sv_page_rating_app)
            builder.setOnDismissListener { dialogInterface -> onDismiss(dialogInterface) }
            // Because the dialog is not cancelable, the back key and outside touches do not close
            // it, so only the three buttons dismiss it.
            builder.setCancelable(false)
            builder.create()
            // builder.show() creates and shows the dialog, and the lookups below run on that shown
            // dialog, whose content view holds the layout.
            val alertDialog = builder.show()
            if (alertDialog.window != null) {
                alertDialog.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.setGravity(Gravity.CENTER)
            }
            val tvTitle = alertDialog.findViewById<TextView>(R.id.tv_title)
            val tvDescription = alertDialog.findViewById<TextView>(R.id.tv_description)
            val tvRate = alertDialog.findViewById<TextView>(R.id.tv_btn_Rate)
            val tvRemind = alertDialog.findViewById<TextView>(R.id.tv_btn_Remind)
            val tvNoThanks = alertDialog.findViewById<TextView>(R.id.tv_btn_noThanks)
            // The title and description views are dereferenced with !!, and get(0) throws on an
            // empty list; either failure ends show() in the catch block below. A null
            // ratingAppData yields null text, which a TextView displays as empty.
            tvTitle!!.text = SvConst.ratingAppData?.get(0)?.title
            tvDescription!!.text = SvConst.ratingAppData?.get(0)?.description_Android
            // Each button is wired only if its view exists in the layout, and its handler receives
            // this dialog so it can dismiss it.
            if (tvRate != null) {
                tvRate.text = SvConst.ratingAppData?.get(0)?.btn_Rate
                tvRate.setOnClickListener { v -> onRateClick(alertDialog, v) }
            }
            if (tvRemind != null) {
                tvRemind.text = SvConst.ratingAppData?.get(0)?.btn_Remind
                tvRemind.setOnClickListener { v -> onRemindClick(alertDialog, v) }
            }
            if (tvNoThanks != null) {
                tvNoThanks.text = SvConst.ratingAppData?.get(0)?.btn_noThanks
                tvNoThanks.setOnClickListener { v -> onNoThanksClick(alertDialog, v) }
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
