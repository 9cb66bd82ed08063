/*
 * Logs a user in and then loads that account's token and profile. onCreate restores remembered
 * credentials and wires the buttons. login posts the lowercased name and MD5 password with a
 * signed hash, and on success saves the account to AppPrefs before calling loadAccount.
 * loadAccount chains the token request into the profile request and calls finish in each of its
 * branches. The register fragment's success path also calls loadAccount. One HttpRequest2 carries
 * every request and is cancelled in onDestroy.
 */
package com.sollemex.view.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import app.billing.LoginProfileCallback
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import app.config.encrypt
import app.store.PrefixAppender
import com.google.gson.Gson
import com.sollemex.data.JsonParser
import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvGettokenModels
import com.sollemex.view.login.models.SvLoginModels
import databinding.LoginBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The login screen that actions needing a login open (extras fromMain, fromEvent, clickPPP):
 * logs in through url_login, or opens the register page; either way loads the account's token and
 * profile, then goes back where it came from.
 */
class SvLoginActivity : FragmentActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    val binding by lazy { LoginBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate and cancelled in onDestroy. Login, token and profile requests all go
     * through it.
     */
    private var accountApi: HttpRequest2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        accountApi = HttpRequest2(this)
        // Falls back to the app's own icon when SvConst.imageFromApp is null.
        binding.imgLogo.setImageResource(SvConst.imageFromApp ?: applicationInfo.icon)
        val prefs = SvAppPreferences
        // The fields are filled only when the saved remember flag is true, which defaults to
        // false.
        if (prefs.getPreferences(this, SvAppPreferences.KEY_PREFS_REMEMBER_CHECK, false) as Boolean) {
            binding.checkboxRememberPass.isChecked = true
            binding.editUsername.setText("${prefs.getPreferences(this, SvAppPreferences.KEY_PREFS_REMEMBER_USER, "")}")
            binding.editPassword.setText("${prefs.getPreferences(this, SvAppPreferences.KEY_PREFS_REMEMBER_PASSWORD, "")}")
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.seePassword.setOnClickListener {
            // Toggles the field: if the password mask is on it shows plain text, otherwise it
            // masks the text again.
            val hidden = binding.editPassword.transformationMethod is PasswordTransformationMethod
            binding.editPassword.transformationMethod =
                if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        binding.cvLogin.setOnClickListener { login() }
        binding.tvRegister.setOnClickListener { openRegister() }
    }

    override fun onDestroy() {
        accountApi?.cancel()
        super.onDestroy()
    }

    private fun login() {
        // Lowercased before use, so acc_name and the sign hash carry the same name.
        val username = binding.editUsername.text.toString().lowercase(Locale.getDefault())
        // Only the MD5 of the typed password is sent, both as password and inside the sign.
        val password = Md5Hasher.md5(binding.editPassword.text.toString())
        val params = SvParamUtil.paramsUid
        params["acc_name"] = username
        params["password"] = password
        // Hashes "Brightpeak|<name>|Login|<password md5>". For example, name "ann" gives the MD5
        // of "Brightpeak|ann|Login|" followed by the password hash.
        params["sign"] = Md5Hasher.md5("Brightpeak|$username|Login|$password")
        // If no login URL is configured, the click does nothing.
        val url = SvConst.linkSdk?.url_login ?: return
        accountApi?.requestPost(url, "", params, object : HttpRequest2.RequestListener {
            override fun onSuccess(str: String) {
                val model = Gson().fromJson(str, SvLoginModels::class.java)
                // Any message other than "success" is shown as a toast, and nothing is saved.
                if (model.message != "success") {
                    Toast.makeText(this@SvLoginActivity, model.message, Toast.LENGTH_SHORT).show()
                    return
                }
                // With remember off, empty strings are stored, so the next onCreate leaves the
                // fields blank. The typed password is stored, not its hash, so it can be put back
                // in the field.
                val remember = binding.checkboxRememberPass.isChecked
                val context = AppPrefs.context
                AppPrefs.prefs.setPreferences(context, SvAppPreferences.KEY_PREFS_REMEMBER_CHECK, remember)
                AppPrefs.prefs.setPreferences(context, SvAppPreferences.KEY_PREFS_REMEMBER_USER, if (remember) binding.editUsername.text.toString() else "")
                AppPrefs.prefs.setPreferences(context, SvAppPreferences.KEY_PREFS_REMEMBER_PASSWORD, if (remember) binding.editPassword.text.toString() else "")
                // idx may be null in the answer and is saved as "" in that case.
                AppPrefs.prefs.setPreferences(context, SvAppPreferences.KEY_PREFS_USERID, model.userid)
                AppPrefs.prefs.setPreferences(context, SvAppPreferences.KEY_PREFS_IDX, model.idx ?: "")
                AppPrefs.prefs.setPreferences(context, SvAppPreferences.KEY_PREFS_LOGIN, true)
                // The listener hears of the login before the token and profile are loaded.
                SvCenterShow.mCheckListener?.onCheckLogin(true)
                loadAccount()
            }

            override fun onFailed(error: String) {
                Toast.makeText(this@SvLoginActivity, error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The account's token (url_gettokenLG), then its profile, which LoginProfileCallback keeps
     * (name, picture, coins, unlock), as the top-up does on closing; then back.
     */
    private fun loadAccount() {
        // The sign is the MD5 of what PrefixAppender builds from "Sollemex|", "|GenToken|" and the
        // app id.
        val params = SvParamUtil.paramsUid
        params["gid"] = AppInfo.appId().encrypt()
        params["sign"] = Md5Hasher.md5(PrefixAppender.appendPrefixed(StringBuilder("Sollemex|"), "|GenToken|").append(AppInfo.appId()).toString())
        // Without a token URL the screen closes at once, leaving the login saved but no token.
        val url = SvConst.linkSdk?.url_gettokenLG ?: return finish()
        accountApi?.requestPost(url, "", params, object : HttpRequest2.RequestListener {
            override fun onSuccess(str: String) {
                // token_en from the parsed body becomes SvConst.token. A null data or token_en
                // closes the screen before the profile request.
                SvConst.token = (JsonParser.jsonParse(str, "body", str, SvGettokenModels::class.java) as SvGettokenModels).data?.token_en ?: return finish()
                val profile = SvParamUtil.paramsUid
                // The time is appended as HHmmss then ddMMyyyy, so the sign differs from second to
                // second.
                profile["sign"] = Md5Hasher.md5("Sollemex|${AppPrefs.idx}|CheckProfile|${SimpleDateFormat("HHmmssddMMyyyy").format(Date())}")
                val loaded = LoginProfileCallback()
                // The profile URL is url_profile with the token appended. finish runs after
                // LoginProfileCallback handles either outcome.
                accountApi?.requestPost(SvConst.linkSdk?.url_profile + SvConst.token, "", profile, object : HttpRequest2.RequestListener {
                    override fun onSuccess(str: String) = loaded.onSuccess(str).also { finish() }
                    override fun onFailed(error: String) = loaded.onFailed(error).also { finish() }
                })
            }

            // A failed token request closes the screen without loading a profile.
            override fun onFailed(error: String) = finish()
        })
    }

    private fun openRegister() {
        // The register fragment gets a 96x96 copy of the logo. setBounds is needed because a
        // drawable paints only inside its bounds.
        val logo = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
        binding.imgLogo.drawable.apply { setBounds(0, 0, 96, 96); draw(Canvas(logo)) }
        val register = RegisterFragment(logo)
        register.mClickListener = object : RegisterFragment.RegisterListener {
            // A successful registration takes the same token and profile path as a login.
            override fun onLoginSuccess() = loadAccount()
            // Closing the fragment removes it and leaves the login form showing.
            override fun onClose() {
                supportFragmentManager.beginTransaction().remove(register).commit()
            }
        }
        // Shown inside frameFragment under the tag "register".
        supportFragmentManager.beginTransaction().replace(binding.frameFragment.id, register, "register").commit()
    }
}
