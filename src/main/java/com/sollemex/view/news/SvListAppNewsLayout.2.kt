package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

class SvListAppNewsLayout : FrameLayout {

    private var callback: Callback? = null
    private var attrLayoutData: AttrLayoutData? = null

    abstract class NoYesDialogCallback {
        abstract fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog)
        abstract fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog)
        open fun onCreatedView(alertView: LayoutAlertBoxWithNoYesBtn) {}
    }

    class AlertBoxWithNoYesBtnDialog (private val attrLayoutData: AttrLayoutData, private val noYesDialogCallback: NoYesDialogCallback, private var textTitle: String? = null, private var textDetail: String? = null, private var imageUrl: String? = null, private var imageDrawable: Drawable? = null, private var textBtnCancel: String? = null, private var textBtnSubmit: String? = null) : DialogFragment() {

        private lateinit var alertView : LayoutAlertBoxWithNoYesBtn
        private var isCreatedView = false
        private var isResumedFragment = false

        /**
         * The dialog never dismisses itself on a click; each handler passes the dialog so the
         * callback can dismiss it.
         */
        private fun setOnClick() {
            class MyClickBtnCancel : View.OnClickListener {
                override fun onClick(v: View?) {
                    noYesDialogCallback.onClickCancel(this@AlertBoxWithNoYesBtnDialog)
                }
            }; alertView.tvBtnCancel.setOnClickListener(MyClickBtnCancel())
            class MyClickBtnSubmit : View.OnClickListener {
                override fun onClick(v: View?) {
                    noYesDialogCallback.onClickSubmit(this@AlertBoxWithNoYesBtnDialog)
                }
            }; alertView.tvBtnSubmit.setOnClickListener(MyClickBtnSubmit())
        }

        /**
         * -2 is WRAP_CONTENT, so the button row shrinks to the lone submit button and is centred.
         * The dp values scale with density: on a 3x screen, 40dp gives 120px of side padding and
         * top margin.
         */
        private fun setShowOnlyBtnSubmit() {
            Instance.apply {
                val paddingW = dpToPx(40, resources)
                val paddingH = dpToPx(6, resources)
                val marginTop = dpToPx(40, resources)
                alertView.llBtnContainer.apply {
                    val p = getLlLp(-2, -2)
                    p.gravity = Gravity.CENTER; p.setMargins(0, marginTop, 0, 0)
                    layoutParams = p
                }
                alertView.tvBtnSubmit.setPadding(paddingW, paddingH, paddingW, paddingH)
            }
        }

        /**
         * Returns null until onViewCreated has run, so callers never touch the lateinit alertView
         * before onCreateView assigns it, which would throw.
         */
        fun getViewAlertBoxWithNoYesBtn () : LayoutAlertBoxWithNoYesBtn? = if (isCreatedView) alertView else null

        private lateinit var mContext: Context
        /**
         * Theme 0 keeps the default dialog theme; STYLE_NO_FRAME drops the frame so the inflated
         * layout draws the whole box.
         */
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setStyle(STYLE_NO_FRAME, 0) }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { mContext = inflater.context; alertView = LayoutAlertBoxWithNoYesBtn(mContext, attrLayoutData); return alertView }
        /**
         * Tracks whether the fragment is between onResume and onPause.
         */
        override fun onPause() { super.onPause(); isResumedFragment = false }
        override fun onResume() { super.onResume(); isResumedFragment = true }
        /**
         * Runs in onStart because the dialog window exists only from then on; -1 is MATCH_PARENT,
         * so the frameless dialog fills the screen. It can be dismissed by back or outside touch
         * only when neither button has text; otherwise the user must press a button.
         */
        override fun onStart() { super.onStart(); dialog?.window?.setLayout(-1, -1); isCancelable = false; if (textBtnCancel == null && textBtnSubmit == null) { isCancelable = true } }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Set before the setters below so getViewAlertBoxWithNoYesBtn already returns the view
            // to anything they trigger.
            isCreatedView = true

            setTextNullableToTextView(textTitle, alertView.tvTitle, true)
            setTextNullableToTextView(textDetail, alertView.tvDetail, true)
            setTextNullableToTextView(textBtnCancel, alertView.tvBtnCancel, true)
            setTextNullableToTextView(textBtnSubmit, alertView.tvBtnSubmit, true)
            setImageToImageViewWithCheckUrlBeforeDrawable(imageUrl, imageDrawable, alertView.imageView, true)

            setOnClick()

            // Runs after the text setters so the cancel button and the space between the buttons
            // are already gone when the submit button is re-centred.
            if (textBtnSubmit != null && textBtnCancel == null)
                setShowOnlyBtnSubmit()

            // Called last, so the caller sees texts, image, click handlers and button layout
            // already applied and can override any of them.
            noYesDialogCallback.onCreatedView(alertView)
        }

        // The url takes precedence over the drawable; returns whether an image was set
        fun setImageToImageViewWithCheckUrlBeforeDrawable(imgUrl: String?, imgDrawable: Drawable?, imageView: ImageView, goneViewIfNull: Boolean = false): Boolean {
            var isImageSet = false
            // Made visible first so an earlier GONE from a null image does not hide a newly set
            // one.
            imageView.visibility = View.VISIBLE
            if (imgUrl != null) {
                // Glide ties the load to the ImageView's lifecycle. The url wins even when a
                // drawable is also given, and the result is true once the load is started, before
                // any image has arrived.
                Glide.with(imageView).load(imgUrl).centerCrop().into(imageView)
                isImageSet = true
            }
            if (!isImageSet && imgDrawable != null) {
                imageView.setImageDrawable(imgDrawable)
                isImageSet = true
            }
            if (!isImageSet && goneViewIfNull) {
                imageView.visibility = View.GONE
            }
            return isImageSet
        }

        /**
         * Reads alertView, so this must only be called after onCreateView has assigned it. With a
         * null text and goneViewIfNull false, the view keeps its current text and visibility.
         */
        fun setTextNullableToTextView(text: String?, textView: TextView, goneViewIfNull: Boolean = false) {
            if (text == null) {
                if (!goneViewIfNull) return
                textView.visibility = View.GONE
                // a hidden button also hides the space between the two buttons
                val id = textView.id
                // Compares by view id, so this holds only while the two buttons have ids distinct
                // from the other text views.
                if (id == alertView.tvBtnCancel.id || id == alertView.tvBtnSubmit.id) {
                    alertView.spaceBetweenCancelSubmitBtn.visibility = View.GONE
                }
            } else {
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }
    }

    interface Api {
        @GET ("{path}")
        /**
         * encoded = true keeps slashes in path as they are, so a multi-segment path is not escaped
         * into a single segment. The body comes back as a raw String.
         */
        fun getData(@Path(value = "path", encoded = true) path: String, @QueryMap params: HashMap<String, String>): Call<String>
    }

    /**
     * The property names follow the response's keys. pin_news may be absent, while list_news must
     * be present.
     */
    data class AppNewsData (
        val pin_news: List<NewsData>?,
        val list_news: List<NewsData>
    )

    /**
     * Every option starts from these defaults; 0 and 0f stand for an unset color, resource id or
     * size.
     */
    class AttrLayoutData {
        private var URL_PATH_LIST_CATEGORY: String? = null
        private var URL_PATH_LIST_CATEGORY_NEWS: String? = null
        private var URL_PATH_LIST_APP_NEWS: String? = null
        private var showBlankTemplateViewEnabled = false
        private var swipeListNewsToChangeCategoryEnabled: Boolean = true
        private var loadingIndicatorColor = 0
        private var loopingListHighlightNewsEnabled: Boolean = true
        private var autoSwipeListHighlightNewsEnabled: Boolean = true
        private var countOnClickItemNewsEnabled: Boolean = false
        private var appName: String? = null
        private var allTextViewFontFamily = 0
        private var listCategoryBg: Drawable? = null
        private var listNewsBg: Drawable? = null
        private var itemCategoryTextColor = 0
        private var itemCategoryTextColorOnSelected = 0
        private var itemCategoryTextSize = 0f
        private var itemCategoryBg = 0
        private var itemCategoryBgOnSelected = 0
        private var itemCategoryLineUnderTextVisibility = 0
        private var itemCategoryLineUnderTextColor = 0
        private var listHighlightNewsTextTitleColor = 0
        private var listHighlightNewsTextTitleSize = 0f
        private var listNewsTextTitleColor = 0
        private var listNewsTextTitleSize = 0f
        private var itemNewsBg = 0
        private var itemNewsImageBg = 0
        private var itemNewsImageShadowOfCardElevatedEnabled = false
        private var itemNewsTextTitleColor = 0
        private var itemNewsTextTitleSize = 0f
        private var itemNewsTextDateColor = 0
        private var itemNewsTextDateSize = 0f
        private var itemNewsIconTotalView = 0
        private var itemNewsTextTotalViewColor = 0
        private var itemNewsTextTotalViewSize = 0f
        private var itemNewsPinImageResId = 0
        private var itemNewsTagTextOnShare: String? = null
        private var itemHighlightAppNewsOnClick = 0
        private var itemHighlightAppNewsImageBg = 0
        private var itemHighlightAppNewsShadowOfCardElevatedEnabled = false
        private var itemHighlightAppNewsTextTitleColor = 0
        private var itemHighlightAppNewsTextTitleSize = 0f
        private var itemHighlightAppNewsTextTitleBoldEnabled = false
        private var itemHighlightAppNewsTextSourceColor = 0
        private var itemHighlightAppNewsTextSourceSize = 0f
        private var itemLineIndicatorColor = 0
        private var itemLineIndicatorColorOnSelected = 0
        private var itemHighlightCategoryNewsOnClick = 0
        private var itemHighlightCategoryNewsImageBg = 0
        private var itemHighlightCategoryNewsShadowOfCardElevatedEnabled = false
        private var itemHighlightCategoryNewsTextTitleColor = 0
        private var itemHighlightCategoryNewsTextTitleSize = 0f
        private var itemHighlightCategoryNewsTextTitleBoldEnabled = false
        private var itemHighlightCategoryNewsTextBtnReadMoreSize = 0f
        private var alertNoDataTextColor = 0
        private var alertNoDataTextSize = 0f
        private var webViewDialogTopBarBg = 0
        private var webViewDialogTopBarBtnBackResId = 0
        private var webViewDialogTopBarBtnBackColor = 0
        private var webViewDialogTopBarImageResId = 0
        private var webViewDialogTopBarTextColor = 0
        private var webViewDialogTopBarTextSize = 0f
        private var webViewDialogTopBarTextBoldEnabled = false
        private var webViewDialogTopBarBtnShareResId = 0
        private var webViewDialogTopBarBtnCloseResId = 0
        private var webViewDialogBtnHomeText: String? = null
        private var webViewDialogBtnHomeTextColor = 0
        private var webViewDialogBtnHomeTextSize = 0f
        private var webViewDialogBtnHomeResId = 0
        private var webViewDialogBtnHomeColor = 0
        private var webViewDialogBtnHomeColorOnClick = 0
        private var webChromeClientCustom: WebChromeClient? = null
        private var alertBoxWithNoYesBtnDialogTextTitleSize = 0f
        private var alertBoxWithNoYesBtnDialogTextTitleColor = 0
        private var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = false
        private var alertBoxWithNoYesBtnDialogTextDetailSize = 0f
        private var alertBoxWithNoYesBtnDialogTextDetailColor = 0
        private var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = false
        private var alertBoxWithNoYesBtnDialogTextBtnSize = 0f
        private var alertBoxWithNoYesBtnDialogBtnCancelBgColor = 0
        private var alertBoxWithNoYesBtnDialogBtnCancelTextColor = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitBgColor = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitTextColor = 0
    }
}
