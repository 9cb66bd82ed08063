/*
 * Asks a save question that must be answered before the given activity closes. Both buttons finish
 * that activity, but only Yes first calls the listener. setClickListener must be called before Yes
 * is pressed.
 */
package com.sollemex.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sollemex.thaipray.R
import com.sollemex.thaipray.databinding.AskSaveDialogfragmentBinding

class AskSaveDialogFragment(private val mActivity: Activity? = null) : DialogFragment() {

    private var mClickListener: ClickListener? = null

    fun setClickListener(clickListener: ClickListener) {
        mClickListener = clickListener
    }

    /**
     * Built from the fragment's own inflater on first use, which is onCreateView.
     */
    private val binding by lazy { AskSaveDialogfragmentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost what its opener handed in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent, full-width window whose height follows the content.
        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back and outside touches cannot close it, so one of the two buttons must be chosen.
        dialog!!.setCancelable(false)

        binding.btnNo.setOnClickListener {
            mActivity?.finish()
            dialog!!.dismiss()
        }
        binding.btnYes.setOnClickListener {
            // The listener runs before finish, so its work happens while the activity is still
            // open.
            mClickListener!!.onYesClick()
            mActivity?.finish()
            dialog!!.dismiss()
        }

        dialog!!.show()
    }

    interface ClickListener {
        fun onYesClick()
    }

}
