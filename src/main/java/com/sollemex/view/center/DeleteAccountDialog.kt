/*
 * Shows a full-screen confirmation screen for deleting the account, showing the stored idx and a
 * warning text. The delete button only opens a confirmation AlertDialogFragment once the checkbox
 * is ticked; otherwise it shows a short toast. Every tap disables the button for one second. The
 * confirmation dialog's back action is relayed through a private listener to the BackClickListener
 * set with setBackListener, so that listener must be assigned before the dialog is shown.
 */
package com.sollemex.view.center

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.config.AppPrefs
import binding.DeleteAccountBinding
import com.sollemex.centersdk.R
import dialogs.AlertDialogFragment

class DeleteAccountDialog : DialogFragment() {

    interface BackClickListener {
        fun onClickBack()
    }

    private val binding: DeleteAccountBinding by lazy { DeleteAccountBinding.inflate(layoutInflater) }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lateinit, so it must be set through setBackListener before the confirmation dialog's back
     * action fires, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: BackClickListener
    fun setBackListener(listener: BackClickListener) { mClickListener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the screen in both directions; the transparent window background lets the layout
        // draw its own backdrop.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog!!.show()

        binding.tvIdx.text = AppPrefs.idx
        binding.tvText.text = getString(R.string.text_alert_delete_account) + "\n\n"

        binding.imgBack.setOnClickListener { onCloseClick(it) }
        binding.tvDelete.setOnClickListener { onDeleteClick(it) }
    }

    fun onCloseClick(view: View?) {
        dialog!!.dismiss()
    }

    fun onDeleteClick(view: View?) {
        // A disabled view ignores clicks, so a quick double tap cannot stack toasts or open two
        // confirmation dialogs; the handler turns it back on after 1000 ms.
        binding.tvDelete.setEnabled(false)
        handler.postDelayed(::enableDeleteButton, 1000)
        if (!binding.checkBox.isChecked()) {
            val toastMessage = Toast.makeText(requireContext(), getString(R.string.text_alert_delete_uncheck), Toast.LENGTH_SHORT)
            toastMessage.show()
            // Cancels the toast after one second instead of letting LENGTH_SHORT run its full
            // length.
            Handler(Looper.getMainLooper()).postDelayed({ cancelToast(toastMessage) }, 1000)
        } else {
            val alertDialogFragment = AlertDialogFragment("Delete")
            // Holds this fragment so the confirmation's back action reaches mClickListener.
            alertDialogFragment.clickListener = DeleteAccountBackListener(this)
            alertDialogFragment.show(childFragmentManager, "")
        }
    }

    private fun enableDeleteButton() {
        binding.tvDelete.setEnabled(true)
    }

    private fun cancelToast(toast: Toast) {
        toast.cancel()
    }

    /**
     * Nested, not inner, so it gets the dialog passed in explicitly.
     */
    private class DeleteAccountBackListener(val fragment: DeleteAccountDialog) :
        AlertDialogFragment.DialogActionListener {
        override fun onClickBack() {
            fragment.mClickListener.onClickBack()
        }

        override fun onClickYes() {

        }

        override fun onDismiss() {

        }
    }
}
