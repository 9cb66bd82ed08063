package com.sollemex.view.news

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * The suppression keeps lint quiet about members that nothing in this module reads, since this
 * layout exposes its settings as a public API.
 */
@Suppress("unused")
class SvListAppNewsLayout : FrameLayout {

    //===================================================[variable]==============================================================

    companion object {
        /**
         * Relative API paths for the three news feeds. They are stored without a leading slash, so
         * whatever base URL they are joined to needs its own trailing separator.
         */
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }

    /**
     * Holds every styling and behaviour option for the news layout. Each property has a private
     * setter, so only code inside this class can change a value once an instance exists. Equality
     * is written by hand rather than by making this a data class, so any new property must also be
     * added to equals or two differing configurations will compare equal.
     */
    class AttrLayoutData{

        //1. list attr
        var URL_PATH_LIST_APP_NEWS : String? = SvListAppNewsLayout.URL_PATH_LIST_APP_NEWS
            private set
        var URL_PATH_LIST_CATEGORY : String? = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY
            private set
        var URL_PATH_LIST_CATEGORY_NEWS : String? = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY_NEWS
            private set
        var showBlankTemplateViewEnabled : Boolean = true
            private set
        var swipeListNewsToChangeCategoryEnabled : Boolean = false
            private set
        /**
         * Colour fields default to 0, which as an ARGB int is fully transparent black. A caller
         * cannot tell an unset colour from an explicit transparent one.
         */
        var loadingIndicatorColor : Int = 0
            private set
        var loopingListHighlightNewsEnabled : Boolean = true
            private set
        var autoSwipeListHighlightNewsEnabled : Boolean = true
            private set
        var countOnClickItemNewsEnabled : Boolean = true
            private set
        var appName : String = ""
            private set
        /**
         * A 0 here, like the other resource-id defaults of 0, is not a valid Android resource id
         * and can only act as a "not set" marker.
         */
        var allTextViewFontFamily : Int = 0
            private set

        //2. list category
        var listCategoryBg : Drawable? = null
            private set
        var listNewsBg : Drawable? = null
            private set
        var itemCategoryTextColor : Int = 0
            private set
        var itemCategoryTextColorOnSelected : Int = 0
            private set
        var itemCategoryTextSize : Float = 14f
            private set
        var itemCategoryBg : Int = 0
            private set
        var itemCategoryBgOnSelected : Int = 0
            private set
        /**
         * Holds a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean. The line
         * under the category text is hidden by default.
         */
        var itemCategoryLineUnderTextVisibility : Int = View.GONE
            private set
        var itemCategoryLineUnderTextColor : Int = Color.GREEN
            private set

        //3. list news
        var listHighlightNewsTextTitleColor : Int = 0
            private set
        var listHighlightNewsTextTitleSize : Float = 14f
            private set
        var listNewsTextTitleColor : Int = 0
            private set
        var listNewsTextTitleSize : Float = 14f
            private set
        var itemNewsBg : Int = 0
            private set
        var itemNewsImageBg : Int = 0
            private set
        var itemNewsImageShadowOfCardElevatedEnabled : Boolean = false
            private set
        var itemNewsTextTitleColor: Int = 0
            private set
        var itemNewsTextTitleSize : Float = 14f
            private set
        var itemNewsTextDateColor : Int = 0
            private set
        var itemNewsTextDateSize : Float = 14f
            private set
        var itemNewsIconTotalView : Int = R.drawable.icon_eye
            private set
        var itemNewsTextTotalViewColor : Int = 0
            private set
        var itemNewsTextTotalViewSize : Float = 14f
            private set
        var itemNewsPinImageResId : Int = R.drawable.news_app_pinned
            private set
        /**
         * Defaults to an empty string rather than null, while webViewDialogBtnHomeText defaults to
         * null. Equality keeps the two apart, so "" and null count as different settings.
         */
        var itemNewsTagTextOnShare : String? = ""
            private set

        //=============================[1. list highlight app news]===========================================================

        var itemHighlightAppNewsOnClick : Int = 1
            private set
        var itemHighlightAppNewsImageBg : Int = 0
            private set
        var itemHighlightAppNewsShadowOfCardElevatedEnabled : Boolean = false
            private set
        var itemHighlightAppNewsTextTitleColor : Int = 0
            private set
        var itemHighlightAppNewsTextTitleSize : Float = 14f
            private set
        var itemHighlightAppNewsTextTitleBoldEnabled : Boolean = false
            private set
        var itemHighlightAppNewsTextSourceColor : Int = 0
            private set
        var itemHighlightAppNewsTextSourceSize : Float = 14f
            private set
        var itemLineIndicatorColor : Int = 0
            private set
        var itemLineIndicatorColorOnSelected : Int = 0
            private set

        //=============================[2. list highlight category news]=============================================

        var itemHighlightCategoryNewsOnClick : Int = 1
            private set
        var itemHighlightCategoryNewsImageBg : Int = 0
            private set
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled : Boolean = false
            private set
        var itemHighlightCategoryNewsTextTitleColor : Int = 0
            private set
        var itemHighlightCategoryNewsTextTitleSize : Float = 14f
            private set
        var itemHighlightCategoryNewsTextTitleBoldEnabled : Boolean = false
            private set
        var itemHighlightCategoryNewsTextBtnReadMoreSize : Float = 14f
            private set

        //4. list alert no data
        var alertNoDataTextColor : Int = 0
            private set
        var alertNoDataTextSize : Float = 18f
            private set

        //6. dialog webview news
        var webViewDialogTopBarBg : Int = 0
            private set
        var webViewDialogTopBarBtnBackResId : Int = R.drawable.webview_btn_back_top
            private set
        var webViewDialogTopBarBtnBackColor : Int = Color.BLUE
            private set
        var webViewDialogTopBarImageResId : Int = R.drawable.logo_news_app_white
            private set
        var webViewDialogTopBarTextColor : Int = 0
            private set
        var webViewDialogTopBarTextSize : Float = 14f
            private set
        var webViewDialogTopBarTextBoldEnabled : Boolean = false
            private set
        var webViewDialogTopBarBtnShareResId : Int = R.drawable.webview_btn_share_top
            private set
        var webViewDialogTopBarBtnCloseResId : Int = R.drawable.webview_btn_close_top
            private set
        var webViewDialogBtnHomeText : String? = null
            private set
        var webViewDialogBtnHomeTextColor : Int = 0
            private set
        var webViewDialogBtnHomeTextSize : Float = 14f
            private set
        var webViewDialogBtnHomeResId : Int = R.drawable.webview_btn_home_bottom
            private set
        var webViewDialogBtnHomeColor : Int = Color.BLUE
            private set
        var webViewDialogBtnHomeColorOnClick : Int = Color.YELLOW
            private set

        //7. WebView Custom
        var webChromeClientCustom : WebChromeClient? = null
            private set

        //8. AlertBox Custom
        //a. Typeface
        var alertBoxWithNoYesBtnDialogTextTitleSize : Float = 14f
            private set
        var alertBoxWithNoYesBtnDialogTextTitleColor : Int = 0
            private set
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled : Boolean = false
            private set
        var alertBoxWithNoYesBtnDialogTextDetailSize : Float = 14f
            private set
        var alertBoxWithNoYesBtnDialogTextDetailColor : Int = 0
            private set
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled : Boolean = false
            private set

        //b. btn
        var alertBoxWithNoYesBtnDialogTextBtnSize : Float = 14f
            private set
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor : Int = 0
            private set
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor : Int = 0
            private set
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor : Int = 0
            private set
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor : Int = 0
            private set

        //===============================================[override]==================================================================

        override fun equals(other: Any?): Boolean {
            // Identity short-circuit: an instance always equals itself, so the field-by-field walk
            // below is skipped when both references are the same object.
            if(this === other)
                return true
            // Any non-AttrLayoutData argument, including null, is unequal. Subclasses still pass
            // this check, because `is` accepts them.
            if(other !is AttrLayoutData)
                return false

            // Compare all fields
            return (
                    URL_PATH_LIST_CATEGORY == other.URL_PATH_LIST_CATEGORY &&
                            URL_PATH_LIST_CATEGORY_NEWS == other.URL_PATH_LIST_CATEGORY_NEWS &&
                            URL_PATH_LIST_APP_NEWS == other.URL_PATH_LIST_APP_NEWS &&
                            showBlankTemplateViewEnabled == other.showBlankTemplateViewEnabled &&
                            swipeListNewsToChangeCategoryEnabled == other.swipeListNewsToChangeCategoryEnabled &&
                            loadingIndicatorColor == other.loadingIndicatorColor &&
                            loopingListHighlightNewsEnabled == other.loopingListHighlightNewsEnabled &&
                            autoSwipeListHighlightNewsEnabled == other.autoSwipeListHighlightNewsEnabled &&
                            countOnClickItemNewsEnabled == other.countOnClickItemNewsEnabled &&
                            appName == other.appName &&
                            allTextViewFontFamily == other.allTextViewFontFamily &&
                            listCategoryBg == other.listCategoryBg &&
                            listNewsBg == other.listNewsBg &&
                            itemCategoryTextColor == other.itemCategoryTextColor &&
                            itemCategoryTextColorOnSelected == other.itemCategoryTextColorOnSelected &&
                            itemCategoryTextSize.compareTo(other.itemCategoryTextSize) == 0 &&
                            itemCategoryBg == other.itemCategoryBg &&
                            itemCategoryBgOnSelected == other.itemCategoryBgOnSelected &&
                            itemCategoryLineUnderTextVisibility == other.itemCategoryLineUnderTextVisibility &&
                            itemCategoryLineUnderTextColor == other.itemCategoryLineUnderTextColor &&
                            listHighlightNewsTextTitleColor == other.listHighlightNewsTextTitleColor &&
                            listHighlightNewsTextTitleSize.compareTo(other.listHighlightNewsTextTitleSize) == 0 &&
                            listNewsTextTitleColor == other.listNewsTextTitleColor &&
                            listNewsTextTitleSize.compareTo(other.listNewsTextTitleSize) == 0 &&
                            itemNewsBg == other.itemNewsBg &&
                            itemNewsImageBg == other.itemNewsImageBg &&
                            itemNewsImageShadowOfCardElevatedEnabled == other.itemNewsImageShadowOfCardElevatedEnabled &&
                            itemNewsTextTitleColor == other.itemNewsTextTitleColor &&
                            itemNewsTextTitleSize.compareTo(other.itemNewsTextTitleSize) == 0 &&
                            itemNewsTextDateColor == other.itemNewsTextDateColor &&
                            itemNewsTextDateSize.compareTo(other.itemNewsTextDateSize) == 0 &&
                            itemNewsIconTotalView == other.itemNewsIconTotalView &&
                            itemNewsTextTotalViewColor == other.itemNewsTextTotalViewColor &&
                            itemNewsTextTotalViewSize.compareTo(other.itemNewsTextTotalViewSize) == 0 &&
                            itemNewsPinImageResId == other.itemNewsPinImageResId &&
                            itemNewsTagTextOnShare == other.itemNewsTagTextOnShare &&
                            itemHighlightAppNewsOnClick == other.itemHighlightAppNewsOnClick &&
                            itemHighlightAppNewsImageBg == other.itemHighlightAppNewsImageBg &&
                            itemHighlightAppNewsShadowOfCardElevatedEnabled == other.itemHighlightAppNewsShadowOfCardElevatedEnabled &&
                            itemHighlightAppNewsTextTitleColor == other.itemHighlightAppNewsTextTitleColor &&
                            itemHighlightAppNewsTextTitleSize.compareTo(other.itemHighlightAppNewsTextTitleSize) == 0 &&
                            itemHighlightAppNewsTextTitleBoldEnabled == other.itemHighlightAppNewsTextTitleBoldEnabled &&
                            itemHighlightAppNewsTextSourceColor == other.itemHighlightAppNewsTextSourceColor &&
                            itemHighlightAppNewsTextSourceSize.compareTo(other.itemHighlightAppNewsTextSourceSize) == 0 &&
                            itemLineIndicatorColor == other.itemLineIndicatorColor &&
                            itemLineIndicatorColorOnSelected == other.itemLineIndicatorColorOnSelected &&
                            itemHighlightCategoryNewsOnClick == other.itemHighlightCategoryNewsOnClick &&
                            itemHighlightCategoryNewsImageBg == other.itemHighlightCategoryNewsImageBg &&
                            itemHighlightCategoryNewsShadowOfCardElevatedEnabled == other.itemHighlightCategoryNewsShadowOfCardElevatedEnabled &&
                            itemHighlightCategoryNewsTextTitleColor == other.itemHighlightCategoryNewsTextTitleColor &&
                            itemHighlightCategoryNewsTextTitleSize.compareTo(other.itemHighlightCategoryNewsTextTitleSize) == 0 &&
                            itemHighlightCategoryNewsTextTitleBoldEnabled == other.itemHighlightCategoryNewsTextTitleBoldEnabled &&
                            itemHighlightCategoryNewsTextBtnReadMoreSize.compareTo(other.itemHighlightCategoryNewsTextBtnReadMoreSize) == 0 &&
                            alertNoDataTextColor == other.alertNoDataTextColor &&
                            alertNoDataTextSize.compareTo(other.alertNoDataTextSize) == 0 &&
                            webViewDialogTopBarBg == other.webViewDialogTopBarBg &&
                            webViewDialogTopBarBtnBackResId == other.webViewDialogTopBarBtnBackResId &&
                            webViewDialogTopBarBtnBackColor == other.webViewDialogTopBarBtnBackColor &&
                            webViewDialogTopBarImageResId == other.webViewDialogTopBarImageResId &&
                            webViewDialogTopBarTextColor == other.webViewDialogTopBarTextColor &&
                            webViewDialogTopBarTextSize.compareTo(other.webViewDialogTopBarTextSize) == 0 &&
                            webViewDialogTopBarTextBoldEnabled == other.webViewDialogTopBarTextBoldEnabled &&
                            webViewDialogTopBarBtnShareResId == other.webViewDialogTopBarBtnShareResId &&
                            webViewDialogTopBarBtnCloseResId == other.webViewDialogTopBarBtnCloseResId &&
                            webViewDialogBtnHomeText == other.webViewDialogBtnHomeText &&
                            webViewDialogBtnHomeTextColor == other.webViewDialogBtnHomeTextColor &&
                            webViewDialogBtnHomeTextSize.compareTo(other.webViewDialogBtnHomeTextSize) == 0 &&
                            webViewDialogBtnHomeResId == other.webViewDialogBtnHomeResId &&
                            webViewDialogBtnHomeColor == other.webViewDialogBtnHomeColor &&
                            webViewDialogBtnHomeColorOnClick == other.webViewDialogBtnHomeColorOnClick &&
                            webChromeClientCustom == other.webChromeClientCustom &&
                            alertBoxWithNoYesBtnDialogTextTitleSize.compareTo(other.alertBoxWithNoYesBtnDialogTextTitleSize) == 0 &&
                            alertBoxWithNoYesBtnDialogTextTitleColor == other.alertBoxWithNoYesBtnDialogTextTitleColor &&
                            alertBoxWithNoYesBtnDialogTextTitleBoldEnabled == other.alertBoxWithNoYesBtnDialogTextTitleBoldEnabled &&
                            alertBoxWithNoYesBtnDialogTextDetailSize.compareTo(other.alertBoxWithNoYesBtnDialogTextDetailSize) == 0 &&
                            alertBoxWithNoYesBtnDialogTextDetailColor == other.alertBoxWithNoYesBtnDialogTextDetailColor &&
                            alertBoxWithNoYesBtnDialogTextDetailBoldEnabled == other.alertBoxWithNoYesBtnDialogTextDetailBoldEnabled &&
                            alertBoxWithNoYesBtnDialogTextBtnSize.compareTo(other.alertBoxWithNoYesBtnDialogTextBtnSize) == 0 &&
                            alertBoxWithNoYesBtnDialogBtnCancelBgColor == other.alertBoxWithNoYesBtnDialogBtnCancelBgColor &&
                            alertBoxWithNoYesBtnDialogBtnCancelTextColor == other.alertBoxWithNoYesBtnDialogBtnCancelTextColor &&
                            alertBoxWithNoYesBtnDialogBtnSubmitBgColor == other.alertBoxWithNoYesBtnDialogBtnSubmitBgColor &&
                            alertBoxWithNoYesBtnDialogBtnSubmitTextColor == other.alertBoxWithNoYesBtnDialogBtnSubmitTextColor
                    )
        }

    }
}
