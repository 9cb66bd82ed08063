package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class SvListAppNewsLayout(
    context: Context,
) : FrameLayout(context) {

    /**
     * Compile-time constants used as the default endpoint paths for every AttrLayoutData. Editing
     * them changes the defaults of all new instances.
     */
    companion object {
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }

    /**
     * Holds the attribute values (URL paths, colours, sizes and flags) for the news list layout.
     */
    class AttrLayoutData {
        /**
         * Starts as a copy of the companion constant, so an instance can point at another endpoint
         * without touching the shared constants or other instances.
         */
        var URL_PATH_LIST_CATEGORY: String = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY
        var URL_PATH_LIST_CATEGORY_NEWS: String = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY_NEWS
        var URL_PATH_LIST_APP_NEWS: String = SvListAppNewsLayout.URL_PATH_LIST_APP_NEWS

        /**
         * This is the only flag here whose default is fixed in this class rather than taken from
         * LayoutSet.
         */
        var showBlankTemplateViewEnabled = false// false | true
        /**
         * The default comes from LayoutSet, so apps that never override it all share the same
         * behaviour.
         */
        var swipeListNewsToChangeCategoryEnabled =
            LayoutSet.listAppNews_swipeListNewsToChangeCategoryEnabled

        var loadingIndicatorColor = LayoutSet.listAppNews_loadingIndicatorColor

        var loopingListHighlightNewsEnabled = LayoutSet.listAppNews_loopingListHighlightNewsEnabled
        var autoSwipeListHighlightNewsEnabled =
            LayoutSet.listAppNews_autoSwipeListHighlightNewsEnabled
        var countOnClickItemNewsEnabled = LayoutSet.listAppNews_countOnClickItemNewsEnabled

        /**
         * Declared lateinit with no default, so it must be assigned before first read, or an
         * UninitializedPropertyAccessException is thrown.
         */
        lateinit var appName: String

        var allTextViewFontFamily = LayoutSet.allTextViewFontFamily

        /**
         * Nullable, so a missing background in LayoutSet carries through as null instead of
         * failing at construction.
         */
        var listCategoryBg: Drawable? = LayoutSet.listAppNews_listCategoryBg
        var listNewsBg: Drawable? = LayoutSet.listAppNews_listNewsBg

        var itemCategoryTextColor = LayoutSet.listAppNews_itemCategory_textColor
        var itemCategoryTextColorOnSelected =
            LayoutSet.listAppNews_itemCategory_textColor_onSelected
        var itemCategoryTextSize = LayoutSet.listAppNews_itemCategory_textSize
        var itemCategoryBg = LayoutSet.listAppNews_itemCategory_bg
        var itemCategoryBgOnSelected = LayoutSet.listAppNews_itemCategory_bg_onSelected
        var itemCategoryLineUnderTextVisibility =
            LayoutSet.listAppNews_itemCategory_line_visibility // View.VISIBLE | View.GONE | View.INVISIBLE
        var itemCategoryLineUnderTextColor = LayoutSet.listAppNews_itemCategory_line_color

        var listHighlightNewsTextTitleColor = LayoutSet.listAppNews_listHighlightNews_textTitleColor
        var listHighlightNewsTextTitleSize = LayoutSet.listAppNews_listHighlightNews_textTitleSize

        var listNewsTextTitleColor = LayoutSet.listAppNews_listNews_textTitleColor
        var listNewsTextTitleSize = LayoutSet.listAppNews_listNews_textTitleSize

        var itemNewsBg = LayoutSet.listAppNews_itemNews_bg
        var itemNewsImageBg = LayoutSet.listAppNews_itemNews_image_background
        var itemNewsImageShadowOfCardElevatedEnabled =
            LayoutSet.listAppNews_itemNews_shadowOfCardElevatedEnabled
        var itemNewsTextTitleColor = LayoutSet.listAppNews_itemNews_textTitleColor
        var itemNewsTextTitleSize = LayoutSet.listAppNews_itemNews_textTitleSize
        var itemNewsTextDateColor = LayoutSet.listAppNews_itemNews_textDateColor
        var itemNewsTextDateSize = LayoutSet.listAppNews_itemNews_textDateSize
        var itemNewsIconTotalView = LayoutSet.listAppNews_itemNews_iconTotalView
        var itemNewsTextTotalViewColor = LayoutSet.listAppNews_itemNews_textTotalViewColor
        var itemNewsTextTotalViewSize = LayoutSet.listAppNews_itemNews_textTotalViewSize
        var itemNewsPinImageResId = LayoutSet.listAppNews_itemNews_pinImageResId
        /**
         * Lateinit like appName, so it has to be set on every instance before it is read.
         */
        lateinit var itemNewsTagTextOnShare: String

        var itemHighlightAppNewsOnClick = LayoutSet.listAppNews_itemHighlightAppNews_onClick
        var itemHighlightAppNewsImageBg = LayoutSet.listAppNews_itemHighlightAppNews_image_background
        var itemHighlightAppNewsShadowOfCardElevatedEnabled =
            LayoutSet.listAppNews_itemHighlightAppNews_shadowOfCardElevatedEnabled
        var itemHighlightAppNewsTextTitleColor =
            LayoutSet.listAppNews_itemHighlightAppNews_textTitleColor
        var itemHighlightAppNewsTextTitleSize =
            LayoutSet.listAppNews_itemHighlightAppNews_textTitleSize
        var itemHighlightAppNewsTextTitleBoldEnabled =
            LayoutSet.listAppNews_itemHighlightAppNews_textTitleBoldEnabled
        var itemHighlightAppNewsTextSourceColor =
            LayoutSet.listAppNews_itemHighlightAppNews_textSourceColor
        var itemHighlightAppNewsTextSourceSize =
            LayoutSet.listAppNews_itemHighlightAppNews_textSourceSize
        var itemLineIndicatorColor = LayoutSet.listAppNews_itemHighlightAppNews_lineIndicatorColor
        var itemLineIndicatorColorOnSelected =
            LayoutSet.listAppNews_itemHighlightAppNews_lineIndicatorColor_onSelected

        var itemHighlightCategoryNewsOnClick =
            LayoutSet.listAppNews_itemHighlightCategoryNews_onClick
        var itemHighlightCategoryNewsImageBg =
            LayoutSet.listAppNews_itemHighlightCategoryNews_image_background
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled =
            LayoutSet.listAppNews_itemHighlightCategoryNews_shadowOfCardElevatedEnabled
        var itemHighlightCategoryNewsTextTitleColor =
            LayoutSet.listAppNews_itemHighlightCategoryNews_textTitleColor
        var itemHighlightCategoryNewsTextTitleSize =
            LayoutSet.listAppNews_itemHighlightCategoryNews_textTitleSize
        var itemHighlightCategoryNewsTextTitleBoldEnabled =
            LayoutSet.listAppNews_itemHighlightCategoryNews_textTitleBoldEnabled
        var itemHighlightCategoryNewsTextBtnReadMoreSize =
            LayoutSet.listAppNews_itemHighlightCategoryNews_btnReadMore_textSize

        var alertNoDataTextColor = LayoutSet.listAppNews_alertNoData_textColor
        var alertNoDataTextSize = LayoutSet.listAppNews_alertNoData_textSize

        var webViewDialogTopBarBg = LayoutSet.listAppNews_webViewDialog_topBar_bg
        var webViewDialogTopBarBtnBackResId = LayoutSet.listAppNews_webViewDialog_topBar_btnBack_resId
        var webViewDialogTopBarBtnBackColor = LayoutSet.listAppNews_webViewDialog_topBar_btnBack_color
        var webViewDialogTopBarImageResId = LayoutSet.listAppNews_webViewDialog_topBar_imageResId

        var webViewDialogTopBarTextColor = LayoutSet.listAppNews_webViewDialog_topBar_textColor
        var webViewDialogTopBarTextSize = LayoutSet.listAppNews_webViewDialog_topBar_textSize
        var webViewDialogTopBarTextBoldEnabled =
            LayoutSet.listAppNews_webViewDialog_topBar_textBoldEnabled

        var webViewDialogTopBarBtnShareResId =
            LayoutSet.listAppNews_webViewDialog_topBar_btnShareResId
        var webViewDialogTopBarBtnCloseResId =
            LayoutSet.listAppNews_webViewDialog_topBar_btnCloseResId

        /**
         * Unlike the other home-button fields, this has no LayoutSet default, so it must be set
         * explicitly to show a label.
         */
        var webViewDialogBtnHomeText: String = ""
        var webViewDialogBtnHomeTextColor: Int = LayoutSet.listAppNews_webViewDialog_btnHome_textColor
        var webViewDialogBtnHomeTextSize: Float = LayoutSet.listAppNews_webViewDialog_btnHome_textSize
        var webViewDialogBtnHomeResId: Int = LayoutSet.listAppNews_webViewDialog_btnHome_resId
        var webViewDialogBtnHomeColor: Int = LayoutSet.listAppNews_webViewDialog_btnHome_color
        var webViewDialogBtnHomeColorOnClick: Int = LayoutSet.listAppNews_webViewDialog_btnHome_colorOnClick

        /**
         * Each instance gets its own plain WebChromeClient by default. Assign a subclass here to
         * customise the client.
         */
        var webChromeClientCustom: WebChromeClient = WebChromeClient()

        /**
         * The yes/no alert dialog fields take their defaults from LayoutSet's globalDialog
         * entries, not the listAppNews ones. Changing the global dialog style therefore also
         * changes these defaults.
         */
        var alertBoxWithNoYesBtnDialogTextTitleSize = LayoutSet.globalDialog_type_yesNo_textTitle_textSize
        var alertBoxWithNoYesBtnDialogTextTitleColor = LayoutSet.globalDialog_type_yesNo_textTitle_textColor
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled =
            LayoutSet.globalDialog_type_yesNo_textTitle_boldEnabled

        var alertBoxWithNoYesBtnDialogTextDetailSize =
            LayoutSet.globalDialog_type_yesNo_textDetail_textSize
        var alertBoxWithNoYesBtnDialogTextDetailColor =
            LayoutSet.globalDialog_type_yesNo_textDetail_textColor
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled =
            LayoutSet.globalDialog_type_yesNo_textDetail_boldEnabled

        var alertBoxWithNoYesBtnDialogTextBtnSize =
            LayoutSet.globalDialog_type_yesNo_textBtn_textSize
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor =
            LayoutSet.globalDialog_type_yesNo_btnCancel_bgColor
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor =
            LayoutSet.globalDialog_type_yesNo_btnCancel_textColor
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor =
            LayoutSet.globalDialog_type_yesNo_btnSubmit_bgColor
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor =
            LayoutSet.globalDialog_type_yesNo_btnSubmit_textColor
    }

}
