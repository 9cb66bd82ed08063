/*
 * Lets the user change their display name through two chained POST requests. The save button first
 * asks the gettoken URL for a token, signed with an MD5 over the app info. When a token comes
 * back, it is stored in SvConst. A second request then sends the encrypted name, avatar and
 * timestamp with their own signature. Only when that succeeds is the name written to AppPrefs, the
 * NameChangeListener told and the dialog dismissed; either failure shows the response as a toast.
 * httpRequester is created in onViewCreated and cancelled in onDestroy.
 */
package com.sollemex.view.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.config.AesEncryptor
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import binding.EditNameDialogBinding
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvGettokenModels

// 定義一個修改用戶名稱的對話框類別
class EditNameDialog : DialogFragment() {

    interface NameChangeListener {
        fun onNameChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0  // 預設值
    }

    /**
     * Inflated on first access, which is onCreateView, so later reads from the callbacks reuse the
     * same views.
     */
    private val binding: EditNameDialogBinding by lazy { EditNameDialogBinding.inflate(layoutInflater) }

    private var httpRequester: HttpRequest2? = null


    lateinit var mClickConfirmListener: NameChangeListener
    /**
     * Alias for mClickConfirmListener; reading either before assignment throws, and
     * EditNameUpdateCallback reads it on success.
     */
    var confirmListener get() = mClickConfirmListener; set(value) { mClickConfirmListener = value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root  // 返回根視圖
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 設置對話框視窗 ,設置視窗大小為全螢幕寬度和自適應高度
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        //設置視窗的背景為透明
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        // 初始化 HttpRequest 對象
        httpRequester = HttpRequest2(requireActivity())
        //綁定監聽
        bindListeners()
    }

    //  綁定監聽器到界面元素
    private fun bindListeners() {
        binding.imgClose.setOnClickListener { onCancelClick(it) }
        // The current name is only a hint, so the field starts empty and the check in onSaveClick
        // rejects saving without typing.
        binding.editUsername2.hint = AppPrefs.name
        binding.btnYes.setOnClickListener { onSaveClick(it) }
    }

    // 當取消按鈕被點擊時的處理方法
    private fun onCancelClick(view: View?) {
        dismiss()
    }

    // 當保存按鈕被點擊時的處理方法
    private fun onSaveClick(it: View?) {
        // Only an empty field is refused; a name of spaces still passes.
        if (binding.editUsername2.length() < 1) {
            Toast.makeText(requireContext(), R.string.text_alert_change_name, Toast.LENGTH_SHORT).show()
        } else {
            // 準備請求參數
            val params = SvParamUtil.paramsUid
            // 加密 gid 並添加到參數中
            params["gid"] = AesEncryptor.encrypt(AppInfo.info())
            // 生成簽名並添加到參數中
            params["sign"] = Md5Hasher.md5("Sollemex|" + AppInfo.info() + "|GenToken|" + AppInfo.info())
            // If linkSdk or its URL is null, nothing is sent and no message is shown.
            val link = SvConst.linkSdk?.url_gettokenLG
            link?.let { url ->
                httpRequester?.requestPost(url, "", params, EditNameRequestCallback(this))
            }
        }
    }

    // 傳遞資料給伺服器
    private class EditNameRequestCallback(val fragment: EditNameDialog) : HttpRequest2.RequestListener {
        // 當請求成功時的處理方法
        override fun onSuccess(res: String) {
            //成功時解析獲取到的 JSON 回應
            val jsonData = JsonParser.parse(res, "body", res , SvGettokenModels::class.java ) as SvGettokenModels
            //從回應中取得 token
            val token = jsonData.getData()?.token ?: return
            //設置 Token 的值
            SvConst.token = token
            // Reached only when the response held a token; missing data or a missing token ends
            // the flow silently. The name, avatar and timestamp are AES-encrypted, while the token
            // goes as received.
            val paramsUid = SvParamUtil.paramsUid
            // 將參數添加到 paramsUid
            paramsUid["myname"] = AesEncryptor.encrypt(fragment.binding.editUsername2.text.toString())
            paramsUid["mypic"] = AesEncryptor.encrypt(AppPrefs.avatar)
            paramsUid["token"] = token
            // The sign hashes idx, the typed name, the avatar and the timestamp in plain form,
            // joined by '|' between fixed tags.
            paramsUid["ts"] = AesEncryptor.encrypt(SvConst.timeStamp)
            // 生成簽名並添加到 paramsUid
            paramsUid["sign"] = Md5Hasher.md5("Sollemex|" + AppPrefs.idx + "|" + fragment.binding.editUsername2.text + "|" + AppPrefs.avatar + "|UpdateProfile|" + SvConst.timeStamp)
            // 發送修改個人資料的請求
            fragment.httpRequester?.requestPost(SvConst.linkSdk?.url_changprofile!!, "", paramsUid, EditNameUpdateCallback(fragment))
        }

        // 當請求失敗時的處理方法
        override fun onFailed(res: String) {
            SvConst.showToast(res)
        }
        /**
         * Built only inside the token callback, so it always runs after a token has been stored.
         */
        private class EditNameUpdateCallback(val fragment: EditNameDialog) : HttpRequest2.RequestListener {
            // 當修改個人資料請求成功時的處理方法
            override fun onSuccess(res: String) {
                // Reads the field when the response arrives, so text edited while the request was
                // pending is what gets saved.
                AppPrefs.name = fragment.binding.editUsername2.text.toString()
                // Throws if no NameChangeListener was assigned.
                fragment.mClickConfirmListener.onNameChanged()
                fragment.dismiss()
            }
            // 當修改個人資料請求失敗時的處理方法
            override fun onFailed(res: String) {
                SvConst.showToast(res!!)
            }
        }
    }

     // 當對話框被銷毀時的處理方法
    override fun onDestroy() {
        // 取消 HTTP 請求
        if (httpRequester != null) {
            // Cancels any request still pending, since both callbacks read fragment.binding and
            // call dismiss.
            httpRequester!!.cancel()
        }
        super.onDestroy()
    }

}
