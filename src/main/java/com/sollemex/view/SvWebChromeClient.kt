/*
 * Turns JavaScript alert() calls from hosted web pages into native navigation, purchase and dialog
 * actions instead of showing a browser alert. onJsAlert reads the alert text as a command. It
 * chooses handling first by the className given at construction ("LG", "PPP" or anything else),
 * then by substring checks on the message, where the first matching branch wins. Branches start
 * activities, show fragments on the activity's supportFragmentManager, or call HttpRequest2 and
 * act in its listener callbacks. State read along the way lives in PrefsManager flags and SvConst
 * fields, and SvConst.clickAble gates the token requests that open a game.
 */
package com.sollemex.view

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.billing.InAppDialogFragment
import app.billing.InAppPurchaseManager
import app.config.AesEncryptor
import app.config.AppInfo
import app.config.HttpRequest2
import app.config.Md5Hasher
import app.config.AppPrefs as PrefsManager
import app.config.StringBuilderHelper
import app.store.PrefixAppender
import app.webpay.WebDialogFragment
import com.google.gson.Gson
import com.sollemex.data.JsonParser
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.lgsdk.models.SvEventModels
import com.sollemex.view.lgsdk.models.SvGettokenModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.login.SvLoginActivity
import dialogs.AlertDialogFragment
import dialogs.BuyDialogFragment
import dialogs.EventDialog
import java.util.ArrayList

/**
 * className picks the command set that onJsAlert uses. mContext must be a FragmentActivity because
 * every dialog is shown on its supportFragmentManager and every activity is started from it.
 */
class SvWebChromeClient(val className: String, val mContext: FragmentActivity) :
    WebChromeClient() {
    /**
     * Always consumes the alert: whatever branch runs, the JsResult is confirmed at the end and
     * true is returned, so the WebView shows no dialog of its own. The message is dereferenced
     * with !!, so each branch assumes the page passed alert text.
     */
    override fun onJsAlert(
        view: WebView?, url: String?, message: String?, result: JsResult?
    ): Boolean {
        // The three log lines record the raw alert inputs before any branch is chosen.
        SvConst.loge(mContext.localClassName, "url : $url")
        SvConst.loge(mContext.localClassName, "message : $message")
        SvConst.loge(mContext.localClassName, "result : $result")
        // Both helpers are built fresh on every alert. The HTTP helper is captured by the listener
        // objects below and used again when a dialog button is tapped later.
        val mCenterShow = SvCenterShow(mContext)
        val mPayment = HttpRequest2(mContext)
        var intent: Intent
        when (className) {
            "LG" -> {
                // In the "LG" set only closeGame is handled: the activity is finished 500 ms
                // later, while the alert itself is confirmed immediately at the end of this
                // method.
                if (message!!.contains("closeGame")) {
                    // The Handler is bound to the main looper, so finish() is queued on the UI
                    // thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                       mContext.finish()
                    }, 500L)
                }
            }

            "PPP" -> {
                // For "PPP", closeGame fetches the product list and opens the top-up dialog, while
                // a login prompt message sends the user to login with the PPP tab requested.
                if (message!!.contains("closeGame")) {
                    mPayment.requestGet(
                        "${SvConst.linkSdk?.url_product}?appid=${AppInfo.appId}&os=android&ver=5.0.0",
                        "",
                        object : HttpRequest2.RequestListener {
                            override fun onSuccess(body: String) {
                                // The whole body is passed to JsonParser with the "body" key and
                                // cast to SvInAppDataModels. The dialog below is shown only when
                                // code equals "101".
                                val response: SvInAppDataModels = JsonParser.parse(
                                    body,
                                    "body",
                                    body,
                                    SvInAppDataModels::class.java
                                ) as SvInAppDataModels

                                if (response.code == "101") {
                                    val array: ArrayList<SvInAppDataModels.Data.ProductList> =
                                        ArrayList()
                                    // Each priceList entry becomes a new ProductList carrying its
                                    // coin, price_USD and product_id, with "000" in the second
                                    // slot and empty strings in the last three. For three entries,
                                    // the array gets three items in the same order.
                                    for (index in response.data.priceList!!.indices) {
                                        array.add(
                                            SvInAppDataModels.Data.ProductList(
                                                response.data.priceList!![index].coin,
                                                "000",
                                                response.data.priceList!![index].price_USD,
                                                response.data.priceList!![index].product_id,
                                                "",
                                                "",
                                                ""
                                            )
                                        )
                                    }
                                    // queryProductDetails receives the array, and the listener set
                                    // afterwards writes store prices back into those same
                                    // ProductList objects.
                                    val purchaseManager = InAppPurchaseManager(mContext);
                                    purchaseManager.queryProductDetails(array);
                                    purchaseManager.productListener =
                                        object : InAppPurchaseManager.ProductDataListener {
                                            override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
                                                // Only newList[0] is matched. If it carries
                                                // product_id A with price_TH P, every array item
                                                // with id A gets price_TH P, and items with other
                                                // ids keep the value given at construction.
                                                for (index in array.indices) //Search Product ID
                                                {
                                                    if (array[index]?.product_id == newList[0].product_id) {
                                                        array[index].price_TH = newList[0].price_TH
                                                    }
                                                }
                                                SvConst.loge(
                                                    "SvInAppDialogFragment",
                                                    "newList.size : ${newList.size}"
                                                )
                                                SvConst.loge(
                                                    "SvInAppDialogFragment",
                                                    "newList[0].price_TH : ${newList[0].price_TH}"
                                                )
                                            }
                                        }

                                    // The top-up dialog is shown right away rather than after
                                    // onData, and its constructor takes none of the array; the buy
                                    // listener has an empty body.
                                    val dialogTopup = InAppDialogFragment(
                                        true,
                                        "PP",
                                        ""
                                    )
                                    dialogTopup.buyListener =
                                        object : InAppDialogFragment.OnClickBuyListener {
                                            override fun onClickBuy() {}
                                        }
                                    dialogTopup.show(mContext.supportFragmentManager, "")
                                }
                            }

                            // On a failed request, the message from HttpRequest2 is shown as a
                            // toast and no dialog opens.
                            override fun onFailed(message: String) {
                                SvConst.showToast(message)
                            }
                        })
                } else if (message.contains("Plase Login") || message == "Plase Login") {
                    // Asks the login screen to open the PPP tab through the clickPPP extra.
                    intent = Intent(mContext, SvLoginActivity::class.java)
                    intent.putExtra("clickPPP", "TAB_PPP")
                    mContext.startActivity(intent)
                }
            }

            else -> {
                // Default command set. "NEWS" alone opens the message as a link in
                // SvWebViewActivity; "TAB_NEWS" is excluded here, so it falls through to the tab
                // branch further down.
                if (message!!.contains("NEWS") && !message.contains("TAB_NEWS")) {
                    // The same gate recurs below: when isCheckOpenFirst and isGuideAccepted are
                    // not both true, getMainCenter(SvConst.mainAppPackage) runs instead of the
                    // requested action.
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        intent = Intent(mContext, SvWebViewActivity::class.java)
                        // The whole alert text is passed as the link, with a fixed title string.
                        intent.putExtra("link", message)
                        intent.putExtra("title", "ข่าว")
                        mContext.startActivity(intent)
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("PPP") && !message.contains("TAB_PPP")) {
                    if (PrefsManager.isLoggedIn) {
                        // Both dismiss callbacks only log or do nothing, so closing the web dialog
                        // triggers no further action here.
                        val dialogFragment = WebDialogFragment(message)
                        dialogFragment.dismissListener =
                            object : WebDialogFragment.DismissListener {
                                override fun onDismissedWithUrl(viewVideo: String) {
                                    SvConst.loge("TAG", "onRefresh")
                                }

                                override fun onDismissed() {
                                }
                            }
                        dialogFragment.show(mContext.supportFragmentManager, "")
                    } else {
                        // Logged-out users are sent to login with the PPP tab requested instead.
                        intent = Intent(mContext, SvLoginActivity::class.java)
                        intent.putExtra("clickPPP", "TAB_PPP")
                        mContext.startActivity(intent)
                    }
                } else if (message.contains("EVENT")) {
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        // EVENT messages fetch the event list and show it in EventDialog; no other
                        // text in the message is read. Both app and gid are set to AppInfo.appId,
                        // and url_event is dereferenced with !!.
                        mPayment.requestGet(
                            SvConst.linkSdk?.url_event!! + "?app=" + AppInfo.appId + "&os=android&ver=5.0.0&gid=" + AppInfo.appId,
                            "",
                            object : HttpRequest2.RequestListener {
                                // The parsed event list is shown without checking a response code,
                                // unlike the product paths, which require "101".
                                override fun onSuccess(body: String) {
                                    val response: SvEventModels = JsonParser.parse(
                                        body,
                                        "body",
                                        body,
                                        SvEventModels::class.java
                                    ) as SvEventModels
                                    // get_event_db is handed to EventDialog as received;
                                    // response.data is dereferenced with !!.
                                    val get_event_db: ArrayList<SvEventModels.DataEvent.ArrayEvent> =
                                        response.data!!.get_event_db
                                    val dialog = EventDialog(get_event_db)
                                    dialog.dismissListener =
                                        object : EventDialog.DismissListener {
                                            override fun onClickDismiss() {}
                                        }
                                    dialog.show(mContext.supportFragmentManager, "")
                                }

                                // A failed request shows a fixed toast text and opens no dialog.
                                override fun onFailed(body: String) {
                                    Toast.makeText(
                                        mContext,
                                        "หน้ากิจกรรมยังไม่พร้อมใช้งาน",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("LG") && !message.contains("TAB_LG")) {

                    // the game id comes in the "id" query parameter of the message
                    fun extractGid(lgUrl: String): String? {
                        // Uri.parse plus getQueryParameter("id"): a message ending in "?id=7"
                        // gives "7", and a message without an id parameter gives null.
                        val uri = Uri.parse(lgUrl)
                        return uri.getQueryParameter("id")
                    }

                    // gid is read once and reused by the token request body, its sign and the
                    // top-up dialog.
                    val gid = extractGid(message)
                    // Users who are not yet onboarded go to the main center. Onboarded but
                    // logged-out users go to login with fromMain "true".
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        if (PrefsManager.isLoggedIn) {

                            // dataMap is the body of the token POST. It holds the uid params plus
                            // the AES-encrypted gid (or an empty string when gid is null) and an
                            // MD5 sign over "Sollemex|idx|GenToken|gid". For gid "7" the signed
                            // text is Sollemex|<idx>|GenToken|7; a null gid is written as "null"
                            // by the string template.
                            val dataMap = SvParamUtil.getParamsUid().apply {
                                put("gid", gid?.let { AesEncryptor.encrypt(it) } ?: "")
                                put(
                                    "sign",
                                    Md5Hasher.md5("Sollemex|${PrefsManager.idx}|GenToken|${gid}")
                                )
                            }

                            val param = SvParamUtil.getParamsUid()
                            val xAT = AesEncryptor.encrypt("s1")
                            val xSI = AesEncryptor.encrypt("SolleMex")
                            val key = Md5Hasher.md5(
                                PrefixAppender.appendPrefixed(
                                    StringBuilderHelper.createBuilder(
                                        xSI,
                                        "encrypt(...)",
                                        "TopupStar|"
                                    ),
                                    "|s1|StarVision|"
                                ).append(SvConst.timeStamp).toString()
                            )
                            val xTS = AesEncryptor.encrypt(SvConst.timeStamp)
                            param.put("ts", xTS)
                            param.put("account_type", xAT)
                            param.put("channel_id", xSI)
                            param.put("sign", key)

                            // Coins are read from PrefsManager as a number. Zero or fewer shows
                            // the AlertCoin prompt; any positive value requests the token
                            // directly.
                            if ((PrefsManager.coin)?.toInt()!! <= 0) {
                                // no coins left: offer a top-up before opening the game
                                val dialogTopup = AlertDialogFragment("AlertCoin")
                                // The prompt's buttons lead to two outcomes: Yes opens the store
                                // top-up, while Back still fetches the token and opens the game.
                                dialogTopup.clickListener =
                                    object : AlertDialogFragment.DialogActionListener {
                                        // Same product fetch and price matching as the PPP
                                        // closeGame path, except that the top-up dialog receives
                                        // gid instead of "PP".
                                        override fun onClickYes() {
                                            mPayment.requestGet(
                                                "${SvConst.linkSdk?.url_product}?appid=${AppInfo.appId}&os=android&ver=5.0.0",
                                                "",
                                                object : HttpRequest2.RequestListener {
                                                    override fun onSuccess(body: String) {
                                                        val response: SvInAppDataModels =
                                                            JsonParser.parse(
                                                                body,
                                                                "body",
                                                                body,
                                                                SvInAppDataModels::class.java
                                                            ) as SvInAppDataModels

                                                        if (response.code == "101") {
                                                            val array: ArrayList<SvInAppDataModels.Data.ProductList> =
                                                                ArrayList()
                                                            // Each priceList entry is copied into a new
                                                            // ProductList with the same fixed slots as above, so
                                                            // two entries yield a two-item array.
                                                            for (index in response.data.priceList!!.indices) {
                                                                array.add(
                                                                    SvInAppDataModels.Data.ProductList(
                                                                        response.data.priceList!![index].coin,
                                                                        "000",
                                                                        response.data.priceList!![index].price_USD,
                                                                        response.data.priceList!![index].product_id,
                                                                        "",
                                                                        "",
                                                                        ""
                                                                    )
                                                                )
                                                            }
                                                            val purchaseManager =
                                                                InAppPurchaseManager(mContext);
                                                            purchaseManager.queryProductDetails(array);
                                                            purchaseManager.productListener =
                                                                object :
                                                                    InAppPurchaseManager.ProductDataListener {
                                                                    // Same rule as before: only the first returned
                                                                    // product updates the array items whose ids match.
                                                                    override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
                                                                        for (index in array.indices) //Search Product ID
                                                                        {
                                                                            if (array[index]?.product_id == newList[0].product_id) {
                                                                                array[index].price_TH =
                                                                                    newList[0].price_TH
                                                                            }
                                                                        }
                                                                        SvConst.loge(
                                                                            "SvInAppDialogFragment",
                                                                            "newList.size : ${newList.size}"
                                                                        )
                                                                        SvConst.loge(
                                                                            "SvInAppDialogFragment",
                                                                            "newList[0].price_TH : ${newList[0].price_TH}"
                                                                        )
                                                                    }
                                                                }

                                                            // This dialogTopup shadows the outer
                                                            // AlertDialogFragment only inside onSuccess; the
                                                            // dismiss calls further down still refer to the
                                                            // alert.
                                                            val dialogTopup = InAppDialogFragment(
                                                                true,
                                                                gid,
                                                                ""
                                                            )
                                                            dialogTopup.buyListener =
                                                                object :
                                                                    InAppDialogFragment.OnClickBuyListener {
                                                                    override fun onClickBuy() {}
                                                                }
                                                            // The store dialog opens on the activity's fragment
                                                            // manager on its own, apart from the alert, which is
                                                            // dismissed separately.
                                                            dialogTopup.show(
                                                                mContext.supportFragmentManager,
                                                                ""
                                                            )
                                                        }
                                                    }

                                                    override fun onFailed(message: String) {
                                                        SvConst.showToast(message)
                                                    }
                                                })
                                            // The alert is dismissed right after requestGet is
                                            // called, not when the product response is handled.
                                            dialogTopup.dismiss()
                                        }

                                        // When url_gettokenLG is null nothing happens and the
                                        // alert stays open.
                                        override fun onClickBack() {
                                            // The POST sends dataMap, so the same encrypted gid
                                            // and sign are used as in the path taken when coins
                                            // remain.
                                            SvConst.linkSdk?.url_gettokenLG?.let { urlGetToken ->
                                                mPayment.requestPost(
                                                    urlGetToken,
                                                    "",
                                                    dataMap,
                                                    object : HttpRequest2.RequestListener {
                                                        override fun onSuccess(body: String) {
                                                            // SvConst.clickAble lets only one success open a
                                                            // game: it is cleared before parsing, and this class
                                                            // never sets it back to true.
                                                            if (SvConst.clickAble) {
                                                                SvConst.clickAble = false
                                                                // The body is parsed with Gson directly into
                                                                // SvGettokenModels, unlike the JsonParser calls
                                                                // above.
                                                                val gson = Gson().fromJson(
                                                                    body,
                                                                    SvGettokenModels::class.java
                                                                )
                                                                val intent = Intent(
                                                                    mContext,
                                                                    SvWebViewLGActivity::class.java
                                                                )
                                                                // When data or url is missing, the elvis return
                                                                // leaves onSuccess without starting the activity or
                                                                // dismissing the alert, with clickAble already
                                                                // cleared.
                                                                intent.putExtra(
                                                                    "link",
                                                                    gson.data?.url ?: return
                                                                )
                                                                mContext.startActivity(intent)
                                                                // The alert is dismissed only after the game
                                                                // activity has been started.
                                                                dialogTopup.dismiss()
                                                            }
                                                        }

                                                        // Token failures are ignored silently on this path
                                                        // and on the one below.
                                                        override fun onFailed(body: String) {}
                                                    })
                                            }
                                        }

                                        override fun onDismiss() {}
                                    }
                                dialogTopup.show(mContext.supportFragmentManager, "")
                            } else {
                                // With coins available, the same token POST runs with no prompt,
                                // and the game URL goes to SvWebViewLGActivity under "link".
                                SvConst.linkSdk?.url_gettokenLG?.let { urlGetToken ->
                                    mPayment.requestPost(
                                        urlGetToken,
                                        "",
                                        dataMap,
                                        object : HttpRequest2.RequestListener {
                                            override fun onSuccess(body: String) {
                                                // Same one-shot clickAble gate as the Back path
                                                // above.
                                                if (SvConst.clickAble) {
                                                    SvConst.clickAble = false
                                                    val gson = Gson().fromJson(
                                                        body,
                                                        SvGettokenModels::class.java
                                                    )
                                                    val intent = Intent(
                                                        mContext,
                                                        SvWebViewLGActivity::class.java
                                                    )
                                                    intent.putExtra(
                                                        "link",
                                                        gson.data?.url ?: return
                                                    )
                                                    mContext.startActivity(intent)
                                                }
                                            }

                                            override fun onFailed(body: String) {}
                                        })
                                }
                            }
                        } else {
                            // fromMain is "true" here, while the tab branches below pass "popup".
                            intent = Intent(mContext, SvLoginActivity::class.java)
                            intent.putExtra("fromMain", "true")
                            mContext.startActivity(intent)
                        }
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("link")) {
                    // Opens the page URL given to onJsAlert, not the alert text, with ACTION_VIEW
                    // so the system picks a handler.
                    mContext.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } else if (message.contains("TAB_LG")) {
                    // The tab branches share one shape. Logged-in users reopen SvMainActivity with
                    // this app's package and the tab name in clickPPP; logged-out users go to
                    // login with the same tab and fromMain "popup".
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        if (PrefsManager.isLoggedIn) {
                            intent = Intent(mContext, SvMainActivity::class.java)
                            intent.putExtra("package", mContext.packageName)
                            intent.putExtra("clickPPP", "TAB_LG")
                            mContext.startActivity(intent)
                        } else {
                            intent = Intent(mContext, SvLoginActivity::class.java)
                            intent.putExtra("clickPPP", "TAB_LG")
                            intent.putExtra("fromMain", "popup")
                            mContext.startActivity(intent)
                        }
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("ST")) {
                    // Matched by the plain substring "ST", so it runs only for messages that none
                    // of the earlier checks took.
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        if (PrefsManager.isLoggedIn) {
                            intent = Intent(mContext, SvMainActivity::class.java)
                            intent.putExtra("package", mContext.packageName)
                            intent.putExtra("clickPPP", "ST")
                            mContext.startActivity(intent)
                        } else {
                            intent = Intent(mContext, SvLoginActivity::class.java)
                            intent.putExtra("clickPPP", "ST")
                            intent.putExtra("fromMain", "popup")
                            mContext.startActivity(intent)
                        }
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("TAB_NEWS")) {
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        if (PrefsManager.isLoggedIn) {
                            intent = Intent(mContext, SvMainActivity::class.java)
                            intent.putExtra("package", mContext.packageName)
                            intent.putExtra("clickPPP", "TAB_NEWS")
                            mContext.startActivity(intent)
                        } else {
                            intent = Intent(mContext, SvLoginActivity::class.java)
                            intent.putExtra("clickPPP", "TAB_NEWS")
                            intent.putExtra("fromMain", "popup")
                            mContext.startActivity(intent)
                        }
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("TAB_PPP")) {
                    if (PrefsManager.isCheckOpenFirst && PrefsManager.isGuideAccepted) {
                        // Unlike the branches above, the intent is built in either case and
                        // started once after the if.
                        if (!PrefsManager.isLoggedIn) {
                            intent = Intent(mContext, SvLoginActivity::class.java)
                            intent.putExtra("clickPPP", "TAB_PPP")
                            intent.putExtra("fromMain", "popup")
                        } else {
                            intent = Intent(mContext, SvMainActivity::class.java)
                            intent.putExtra("package", mContext.packageName)
                            intent.putExtra("clickPPP", "TAB_PPP")
                        }
                        mContext.startActivity(intent)
                    } else mCenterShow.getMainCenter(SvConst.mainAppPackage)
                } else if (message.contains("adver")) {
                    // Shows BuyDialogFragment with "split"; its confirm callback has an empty
                    // body.
                    val dialog = BuyDialogFragment("split")
                    dialog.buyListener =
                        object : BuyDialogFragment.PurchaseConfirmListener {
                            override fun onBuy() {}
                        }
                    dialog.show(mContext.supportFragmentManager, "")
                } else if (message.contains("sub_Lotto")) {
                    //Lotto
                    SvCenterShow(mContext).setShowFragmentLotto(false)
                } else if (message.contains("sub_CheckLotto")) {
                    //Check Lotto
                    SvCenterShow(mContext).setShowFragmentCheckLotto(false)
                } else if (message.contains("sub_gold")) {
                    //Gold
                    SvCenterShow(mContext).setShowFragmentGold(false)
                } else if (message.contains("sub_Zo")) {
                    //Zodiac
                    SvCenterShow(mContext).setShowFragmentZodiac(false)
                } else if (message.contains("sub_Ex")) {
                    //Exchange
                    SvCenterShow(mContext).setShowFragmentExchange()
                } else if (message.contains("sub_oil")) {
                    //Oil
                    SvCenterShow(mContext).setShowFragmentOil(false)
                } else if (message.contains("Sub_adver")) {
                    // no action for this message
                }
            }
        }
        // Confirming releases the page's blocked alert() call. Returning true tells the WebView
        // this client handled it, so no default dialog appears.
        result?.confirm()
        return true
    }

    /**
     * Only forwards to the base class, so full-screen custom views behave as if this method were
     * not overridden.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
    }

    /**
     * Same pass-through for hiding the custom view.
     */
    override fun onHideCustomView() {
        super.onHideCustomView()
    }

    /**
     * Console messages are left to the base class, and its return value is passed back unchanged.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }
}
