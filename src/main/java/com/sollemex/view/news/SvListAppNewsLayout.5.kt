package com.sollemex.view.news

import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Only the constant paths and the settings type are declared here. No constructor is shown, so
 * nothing here says how AttrLayoutData reaches a view instance.
 */
class SvListAppNewsLayout : FrameLayout {

    /**
     * The constants here are compile-time Strings, so they are inlined into callers. Changing a
     * value means recompiling the code that reads it.
     */
    companion object {

        /**
         * These paths are relative, with no leading slash, so they are meant to be joined onto a
         * base that ends with one. Each name matches a String field in AttrLayoutData, but those
         * fields default to "" rather than to these values, so a caller has to copy them in
         * explicitly.
         */
        const val URL_PATH_LIST_APP_NEWS            = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY            = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS       = "api/apicenter_newsapp_cat_webview_pin"

    }

    /**
     * Holds every setting for this layout in one mutable bag. The default for
     * itemNewsTagTextOnShare reads appName, so appName must stay declared before it, because
     * Kotlin evaluates default arguments in order. That default is computed once, at construction:
     * setting appName later through its var, or changing it in copy(), leaves the share tag as it
     * was unless the tag is passed too. For example, AttrLayoutData(appName = "X") gets a tag that
     * ends with "X", but AttrLayoutData().copy(appName = "X") keeps the empty tag. Being a data
     * class, equals, hashCode and copy cover all fields, including the Drawables and
     * webChromeClientCustom, which are compared by their own equals and shared, not duplicated, by
     * copy(). Each construction that omits webChromeClientCustom gets a fresh WebChromeClient.
     */
    data class AttrLayoutData(
                                var URL_PATH_LIST_CATEGORY: String = "",
                                var URL_PATH_LIST_CATEGORY_NEWS: String = "",
                                var URL_PATH_LIST_APP_NEWS: String = "",
                                //Set
                                var showBlankTemplateViewEnabled: Boolean = true,
                                var swipeListNewsToChangeCategoryEnabled: Boolean = true,
                                var loadingIndicatorColor: Int = 0,
                                var loopingListHighlightNewsEnabled: Boolean = true,
                                var autoSwipeListHighlightNewsEnabled: Boolean = true,
                                var countOnClickItemNewsEnabled: Boolean = false,
                                var appName: String = "",
                                // init
                                var allTextViewFontFamily: Int = 0,
                                var listCategoryBg: Drawable? = null,
                                var listNewsBg: Drawable? = null,
                                var itemCategoryTextColor: Int = 0,
                                var itemCategoryTextColorOnSelected: Int = 0,
                                var itemCategoryTextSize: Float = 16F,
                                var itemCategoryBg: Int = 0,
                                var itemCategoryBgOnSelected: Int = 0,
                                var itemCategoryLineUnderTextVisibility: Int = 0,
                                var itemCategoryLineUnderTextColor: Int = 0,
                                var listHighlightNewsTextTitleColor: Int = 0,
                                var listHighlightNewsTextTitleSize: Float = 20F,
                                var listNewsTextTitleColor: Int = 0,
                                var listNewsTextTitleSize: Float = 26F,
                                //Item News
                                var itemNewsBg: Int = 0,
                                var itemNewsImageBg: Int = 0,
                                var itemNewsImageShadowOfCardElevatedEnabled: Boolean = false,
                                var itemNewsTextTitleColor: Int = 0,
                                var itemNewsTextTitleSize: Float = 19F,
                                var itemNewsTextDateColor: Int = 0,
                                var itemNewsTextDateSize: Float = 14F,
                                var itemNewsIconTotalView: Int = 0,
                                var itemNewsTextTotalViewColor: Int = 0,
                                var itemNewsTextTotalViewSize: Float = 14F,
                                var itemNewsPinImageResId: Int = 0,
                                var itemNewsTagTextOnShare: String
                                = if (appName == "") "" else "\n\nติดตามข่าวใหม่ได้ในแอพ $appName",
                                //Item Highlight News
                                var itemHighlightAppNewsOnClick: Int = 0,
                                var itemHighlightAppNewsImageBg: Int = 0,
                                var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean = true,
                                var itemHighlightAppNewsTextTitleColor: Int = 0,
                                var itemHighlightAppNewsTextTitleSize: Float = 22F,
                                var itemHighlightAppNewsTextTitleBoldEnabled: Boolean = true,
                                var itemHighlightAppNewsTextSourceColor: Int = 0,
                                var itemHighlightAppNewsTextSourceSize: Float = 14F,
                                var itemLineIndicatorColor: Int = 0,
                                var itemLineIndicatorColorOnSelected: Int = 0,
                                //Item Category
                                var itemHighlightCategoryNewsOnClick: Int = 0,
                                var itemHighlightCategoryNewsImageBg: Int = 0,
                                var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean = true,
                                var itemHighlightCategoryNewsTextTitleColor: Int = 0,
                                var itemHighlightCategoryNewsTextTitleSize: Float = 22F,
                                var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean = true,
                                var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 14F,
                                //Alert no data
                                var alertNoDataTextColor: Int = 0,
                                var alertNoDataTextSize: Float = 14F,
                                //Web View Config
                                var webViewDialogTopBarBg: Int = 0,
                                var webViewDialogTopBarBtnBackResId: Int = 0,
                                var webViewDialogTopBarBtnBackColor: Int = 0,
                                var webViewDialogTopBarImageResId: Int = 0,
                                var webViewDialogTopBarTextColor: Int = 0,
                                var webViewDialogTopBarTextSize: Float = 25F,
                                var webViewDialogTopBarTextBoldEnabled: Boolean = true,
                                var webViewDialogTopBarBtnShareResId: Int = 0,
                                var webViewDialogTopBarBtnCloseResId: Int = 0,
                                var webViewDialogBtnHomeText: String = "กลับหน้าหลัก",
                                var webViewDialogBtnHomeTextColor: Int = 0,
                                var webViewDialogBtnHomeTextSize: Float = 20F,
                                var webViewDialogBtnHomeResId: Int = 0,
                                var webViewDialogBtnHomeColor: Int = 0,
                                var webViewDialogBtnHomeColorOnClick: Int = 0,
                                //AlertBoxWithNoYesBtnDialog web view
                                var webChromeClientCustom: WebChromeClient = WebChromeClient(),
                                var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 18F,
                                var alertBoxWithNoYesBtnDialogTextTitleColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean = true,
                                var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 14F,
                                var alertBoxWithNoYesBtnDialogTextDetailColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean = true,
                                var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 14F,
                                var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = 0
    )
}
