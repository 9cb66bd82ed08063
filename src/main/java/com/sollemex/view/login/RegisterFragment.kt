/*
 * Runs a sign-up screen that checks the entered fields in a fixed order, hashes the passwords with
 * MD5 and posts a form to the register URL through HttpRequest2. RegisterCallback handles the
 * reply. On success it saves the login state in AppPrefs, tells SvCenterShow.mCheckListener, and
 * calls mClickListener.onLoginSuccess. The host must assign mClickListener before a close click or
 * a successful reply arrives. A shared main-thread handler re-enables the register and policy
 * controls one second after each tap. Closing the policy dialog through PolicyDialogCallback ticks
 * the policy checkbox.
 */
package com.sollemex.view.login

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import databinding.RegisterBinding

import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher

import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.login.models.SvLoginModels

import java.util.Locale

/**
 * bm is the logo shown in imgLogo. With the default null, the image view is left with no bitmap.
 */
class RegisterFragment(private val bm: Bitmap? = null) : Fragment() {
    /**
     * Built on first access from layoutInflater, and the same instance is kept for the fragment's
     * life. onCreateView returns its root, and both nested callbacks read fields through
     * mFragment.binding.
     */
    private val binding by lazy { RegisterBinding.inflate(layoutInflater) }

    private val TAG = "b"
    /**
     * Every delayed re-enable task posted by the click handlers runs on this main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * It is lateinit, so reaching onCloseClick or a successful reply before the host sets it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: RegisterListener

    private var accountApi: HttpRequest2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its logo and listener, so it leaves the login showing.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mContext = requireActivity()
        // HttpRequest2 needs the activity as its context, so it is created once the view exists
        // rather than at construction.
        accountApi = HttpRequest2(mContext)
        binding.imgLogo.setImageBitmap(bm)

        binding.cvRegister.setOnClickListener(this::onRegisterClick)
        binding.tvPolicyRegister.setOnClickListener(this::onPolicyClick)
        binding.seePassword.setOnClickListener(this::togglePasswordVisibility)
        binding.seeConfirmPassword.setOnClickListener(this::toggleConfirmPasswordVisibility)
        binding.btnBack.setOnClickListener(this::onCloseClick)
    }

    override fun onDestroy() {
        // Asks the request helper to stop any request still in flight, before the fragment goes
        // away.
        accountApi?.cancel()
        super.onDestroy()
    }

    private fun onCloseClick(view: View?) {
        mClickListener.onClose()
    }

    /**
     * Checks run top to bottom, and the first failure shows a toast and returns. For example, a
     * 5-letter username such as "alice" stops at the first check whatever the other fields hold.
     * The button re-enable posted above runs in every case.
     */
    private fun onRegisterClick(view: View?) {
        // The button stays disabled for a second to ignore repeated taps
        binding.cvRegister.isEnabled = false
        handler.postDelayed({ enableRegisterButton() }, 1000)
        if (binding.editUsername.length() < 6) {
            val toast = Toast.makeText(requireContext(),
                    getString(R.string.text_alert_user_min), Toast.LENGTH_SHORT)
            toast.show()
            // Cancelling after one second shortens the toast below LENGTH_SHORT, so quick repeat
            // taps don't stack long-lived messages.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({ cancelMinUserToast(toast) }, 1000)
            return
        }
        if (binding.editPassword.length() < 6) {
            val toast = Toast.makeText(requireContext(),
                    getString(R.string.text_alert_password_min), Toast.LENGTH_SHORT)
            toast.show()
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({ cancelMinPasswordToast(toast) }, 1000)
            return
        }
        // Only the confirm field's length is checked here. Its content is hashed on its own and
        // sent as confirmpassword.
        if (binding.editConfirmPassword.length() < 6) {
            val toast = Toast.makeText(requireContext(),
                    getString(R.string.text_alert_password_not_same), Toast.LENGTH_SHORT)
            toast.show()
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({ cancelPasswordMismatchToast(toast) }, 1000)
            return
        }
        if (binding.editEmail.length() < 8) {
            val toast = Toast.makeText(requireContext(),
                    getString(R.string.text_alert_email_min), Toast.LENGTH_SHORT)
            toast.show()
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({ cancelEmailMinToast(toast) }, 1000)
            return
        }
        val email = binding.editEmail.text.toString()
        if (!email.contains("@")) {
            val toast = Toast.makeText(requireContext(),
                    getString(R.string.text_alert_email_wrong), Toast.LENGTH_SHORT)
            toast.show()
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({ cancelEmailInvalidToast(toast) }, 1000)
            return
        }
        if (binding.policyCheckBox.isChecked) {
            // The username is lowercased with the device locale, so "Alice" is sent as "alice" and
            // the sign below is built from that lowercase form.
            val username = binding.editUsername.text.toString().lowercase(Locale.getDefault())
            val password = Md5Hasher.md5(binding.editPassword.text.toString())
            val confirmPassword = Md5Hasher.md5(binding.editConfirmPassword.text.toString())
            // The sign is the MD5 of a "|"-joined string: the literal prefix, the lowercase
            // username, "Register" and the already-hashed password.
            val sign = Md5Hasher.md5("Brightpeak|$username|Register|$password")
            // The request fields are added on top of the map returned by SvParamUtil.paramsUid.
            val params = SvParamUtil.paramsUid
            params["acc_name"] = username
            params["password"] = password
            params["confirmpassword"] = confirmPassword
            params["sign"] = sign
            params["account_type"] = "s1"
            params["ChannelId"] = "BrightPeak"
            params["phonenumber"] = ""
            SvConst.loge(TAG, "params : ${params.keys}")
            // With no register URL configured, no request is sent. The posted task still
            // re-enables the button.
            val url = SvConst.linkSdk?.url_register ?: return
            accountApi?.requestPost(url, "", params, RegisterCallback(this))
        } else {
            val toast = Toast.makeText(requireContext(),
                    getString(R.string.text_alert_policy_uncheck), Toast.LENGTH_SHORT)
            toast.show()
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({ cancelPolicyToast(toast) }, 1000)
        }
    }

    private fun cancelPasswordMismatchToast(toast: Toast) {
        toast.cancel()
    }

    private fun enableRegisterButton() {
        binding.cvRegister.isEnabled = true
    }

    private fun cancelPolicyToast(toast: Toast) {
        toast.cancel()
    }

    private fun cancelMinPasswordToast(toast: Toast) {
        toast.cancel()
    }

    private fun cancelMinUserToast(toast: Toast) {
        toast.cancel()
    }

    private fun cancelEmailMinToast(toast: Toast) {
        toast.cancel()
    }

    private fun cancelEmailInvalidToast(toast: Toast) {
        toast.cancel()
    }

    private fun onPolicyClick(view: View?) {
        // The policy link is debounced for one second, in the same way as the register button.
        binding.tvPolicyRegister.isEnabled = false
        handler.postDelayed({ enablePolicyButton() }, 1000)
        val policyDialog = SvPolicyDialog("")
        // The callback ticks the policy checkbox when the dialog reports onClickClose.
        policyDialog.listener = PolicyDialogCallback(this)
        policyDialog.mode = 1
        policyDialog.show(childFragmentManager, "policy")
    }

    private fun enablePolicyButton() {
        binding.tvPolicyRegister.isEnabled = true
    }

    private fun togglePasswordVisibility(view: View) {
        // Compares the current icon's constantState with a freshly loaded "visibility off"
        // drawable. If they match, the text is revealed and the grey eye is shown; otherwise the
        // text is masked again. The !! throws if the image view has no drawable.
        if (binding.seePassword.drawable.constantState!! == requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24)!!.constantState) {
            binding.seePassword.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_24_grey))
            binding.editPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.seePassword.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24))
            binding.editPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        // Uses the same icon comparison as togglePasswordVisibility, applied to the confirm field
        // and its eye icon.
        if (binding.seeConfirmPassword.drawable.constantState!! == requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24)!!.constantState) {
            binding.seeConfirmPassword.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_24_grey))
            binding.editConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.seeConfirmPassword.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24))
            binding.editConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * Implemented by the host. onLoginSuccess runs after the registration data is saved, and
     * onClose runs from the back button.
     */
    interface RegisterListener {
        fun onLoginSuccess()
        fun onClose()
    }

    /**
     * Holds the fragment strongly, and reads the username and password from its binding at reply
     * time, not at request time.
     */
    internal class RegisterCallback(fragment: RegisterFragment) : HttpRequest2.RequestListener {
        private val mFragment: RegisterFragment = fragment
        override fun onSuccess(result: String) {
            try {
                // A parse error, or any exception below, lands in the catch. It is only printed,
                // and no toast is shown.
                val model = Gson().fromJson(result, SvLoginModels::class.java)
                if (model.message == "success") {
                    val prefs = AppPrefs.prefs
                    val mContext = AppPrefs.context
                    prefs.setPreferences(mContext, "KEY_PREFS_REMEMBER_CHECK", true)
                    // Username and password are stored as typed in the fields, not lowercased or
                    // hashed as in the request.
                    prefs.setPreferences(mContext, "KEY_PREFS_REMEMBER_USER", mFragment.binding.editUsername.text.toString())
                    prefs.setPreferences(mContext, "KEY_PREFS_REMEMBER_PASSWORD", mFragment.binding.editPassword.text.toString())
                    prefs.setPreferences(mContext, "KEY_PREFS_USERID", model.userid)
                    // A null idx makes !! throw after the earlier keys are written, so
                    // KEY_PREFS_LOGIN stays unset and the listeners are not called.
                    prefs.setPreferences(mContext, "KEY_PREFS_IDX", model.idx!!)
                    prefs.setPreferences(mContext, "KEY_PREFS_LOGIN", true)
                    val mListener = SvCenterShow.mCheckListener
                    mListener?.onCheckLogin(true)
                    // The toast shows the server's message text, which is "success" on this path.
                    Toast.makeText(mFragment.requireContext(), model.message, Toast.LENGTH_SHORT).show()
                    mFragment.mClickListener.onLoginSuccess()
                } else {
                    Toast.makeText(mFragment.requireContext(), model.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailed(t: String) {
            // Failures are only logged, so the user sees no message.
            SvConst.loge(mFragment.TAG, "t : $t")
        }
    }

    internal class PolicyDialogCallback(fragment: RegisterFragment) : SvPolicyDialog.PolicyListener {
        private val mFragment: RegisterFragment = fragment
        override fun onClickClose() {
            // Closing the dialog this way counts as accepting the policy, so the checkbox is
            // ticked.
            mFragment.binding.policyCheckBox.isChecked = true
        }

        override fun onNotAccept() {
            // No action needed
        }
    }
}
