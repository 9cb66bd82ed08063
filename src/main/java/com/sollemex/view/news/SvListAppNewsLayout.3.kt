package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

// Layout that lists app news; AttrLayoutData holds its display settings.
class SvListAppNewsLayout(context : Context) : FrameLayout(context) {

    /**
     * These relative API paths are the defaults that AttrLayoutData copies in. Changing them here
     * changes every AttrLayoutData built without explicit paths.
     */
    companion object{
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }

    /**
     * Properties here reuse the companion constants' names, so their defaults must be qualified
     * with SvListAppNewsLayout. An unqualified name in this parameter list would resolve to the
     * property itself rather than the constant. Zero, false, empty strings and null serve as the
     * defaults for every styling value.
     */
    data class AttrLayoutData(
        var URL_PATH_LIST_CATEGORY : String = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY,
        var URL_PATH_LIST_CATEGORY_NEWS : String = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY_NEWS,
        var URL_PATH_LIST_APP_NEWS : String = SvListAppNewsLayout.URL_PATH_LIST_APP_NEWS,
        var showBlankTemplateViewEnabled : Boolean = false,
        var swipeListNewsToChangeCategoryEnabled : Boolean = false,
        var loadingIndicatorColor : Int = 0,
        var loopingListHighlightNewsEnabled : Boolean = false,
        var autoSwipeListHighlightNewsEnabled : Boolean = false,
        var countOnClickItemNewsEnabled : Boolean = false,
        var appName : String = "",
        var allTextViewFontFamily : Int = 0,
        var listCategoryBg : Drawable? = null,
        var listNewsBg : Drawable? = null,
        var itemCategoryTextColor : Int = 0,
        var itemCategoryTextColorOnSelected : Int = 0,
        var itemCategoryTextSize : Float = 0f,
        var itemCategoryBg : Int = 0,
        var itemCategoryBgOnSelected : Int = 0,
        var itemCategoryLineUnderTextVisibility : Int = 0,
        var itemCategoryLineUnderTextColor : Int = 0,
        var listHighlightNewsTextTitleColor : Int = 0,
        var listHighlightNewsTextTitleSize : Float = 0f,
        var listNewsTextTitleColor : Int = 0,
        var listNewsTextTitleSize : Float = 0f,
        var itemNewsBg : Int = 0,
        var itemNewsImageBg : Int = 0,
        var itemNewsImageShadowOfCardElevatedEnabled : Boolean = false,
        var itemNewsTextTitleColor : Int = 0,
        var itemNewsTextTitleSize : Float = 0f,
        var itemNewsTextDateColor : Int = 0,
        var itemNewsTextDateSize : Float = 0f,
        var itemNewsIconTotalView : Int = 0,
        var itemNewsTextTotalViewColor : Int = 0,
        var itemNewsTextTotalViewSize : Float = 0f,
        var itemNewsPinImageResId : Int = 0,
        var itemNewsTagTextOnShare : String = "",
        var itemHighlightAppNewsOnClick : Int = 0,
        var itemHighlightAppNewsImageBg : Int = 0,
        var itemHighlightAppNewsShadowOfCardElevatedEnabled : Boolean = false,
        var itemHighlightAppNewsTextTitleColor : Int = 0,
        var itemHighlightAppNewsTextTitleSize : Float = 0f,
        var itemHighlightAppNewsTextTitleBoldEnabled : Boolean = false,
        var itemHighlightAppNewsTextSourceColor : Int = 0,
        var itemHighlightAppNewsTextSourceSize : Float = 0f,
        var itemLineIndicatorColor : Int = 0,
        var itemLineIndicatorColorOnSelected : Int = 0,
        var itemHighlightCategoryNewsOnClick : Int = 0,
        var itemHighlightCategoryNewsImageBg : Int = 0,
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled : Boolean = false,
        var itemHighlightCategoryNewsTextTitleColor : Int = 0,
        var itemHighlightCategoryNewsTextTitleSize : Float = 0f,
        var itemHighlightCategoryNewsTextTitleBoldEnabled : Boolean = false,
        var itemHighlightCategoryNewsTextBtnReadMoreSize : Float = 0f,
        var alertNoDataTextColor : Int = 0,
        var alertNoDataTextSize : Float = 0f,
        var webViewDialogTopBarBg : Int = 0,
        var webViewDialogTopBarBtnBackResId : Int = 0,
        var webViewDialogTopBarBtnBackColor : Int = 0,
        var webViewDialogTopBarImageResId : Int = 0,
        var webViewDialogTopBarTextColor : Int = 0,
        var webViewDialogTopBarTextSize : Float = 0f,
        var webViewDialogTopBarTextBoldEnabled : Boolean = false,
        var webViewDialogTopBarBtnShareResId : Int = 0,
        var webViewDialogTopBarBtnCloseResId : Int = 0,
        var webViewDialogBtnHomeText : String = "",
        var webViewDialogBtnHomeTextColor : Int = 0,
        var webViewDialogBtnHomeTextSize : Float = 0f,
        var webViewDialogBtnHomeResId : Int = 0,
        var webViewDialogBtnHomeColor : Int = 0,
        var webViewDialogBtnHomeColorOnClick : Int = 0,
        var webChromeClientCustom : WebChromeClient = WebChromeClient(),
        var alertBoxWithNoYesBtnDialogTextTitleSize : Float = 0f,
        var alertBoxWithNoYesBtnDialogTextTitleColor : Int = 0,
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled : Boolean = false,
        var alertBoxWithNoYesBtnDialogTextDetailSize : Float = 0f,
        var alertBoxWithNoYesBtnDialogTextDetailColor : Int = 0,
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled : Boolean = false,
        var alertBoxWithNoYesBtnDialogTextBtnSize : Float = 0f,
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor : Int = 0,
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor : Int = 0,
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor : Int = 0,
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor : Int = 0
    ){
        // This replaces the generated hashCode, so it must use exactly the constructor properties
        // that the generated equals compares. If a property is added to the constructor but not
        // here, the result is still consistent with equals but collides more often. If a value
        // that equals ignores is hashed here, equal objects could hash differently and break
        // HashMap and HashSet lookups.
        override fun hashCode(): Int {
            // The property named here is the instance field, not the companion constant. Every
            // mutable property feeds the result, so changing any of them after the object is used
            // as a map key or set element makes it unreachable under its old hash.
            var result = URL_PATH_LIST_CATEGORY.hashCode()
            // Each step multiplies the running total by 31 and adds the next field's hash, so
            // field order matters. With only two fields, the result is 31 * h(category) +
            // h(categoryNews). Int overflow wraps silently rather than throwing, which is expected
            // here.
            result = 31 * result + URL_PATH_LIST_CATEGORY_NEWS.hashCode()
            result = 31 * result + URL_PATH_LIST_APP_NEWS.hashCode()
            // A Boolean's hashCode is 1231 for true and 1237 for false, so flags change the result
            // even when they are false.
            result = 31 * result + showBlankTemplateViewEnabled.hashCode()
            result = 31 * result + swipeListNewsToChangeCategoryEnabled.hashCode()
            result = 31 * result + loadingIndicatorColor.hashCode()
            result = 31 * result + loopingListHighlightNewsEnabled.hashCode()
            result = 31 * result + autoSwipeListHighlightNewsEnabled.hashCode()
            result = 31 * result + countOnClickItemNewsEnabled.hashCode()
            result = 31 * result + appName.hashCode()
            result = 31 * result + allTextViewFontFamily.hashCode()
            // A null drawable contributes 0, the same null handling the generated equals uses. A
            // non-null drawable contributes whatever its own hashCode returns.
            result = 31 * result + (listCategoryBg?.hashCode() ?: 0)
            result = 31 * result + (listNewsBg?.hashCode() ?: 0)
            result = 31 * result + itemCategoryTextColor.hashCode()
            result = 31 * result + itemCategoryTextColorOnSelected.hashCode()
            // A Float hashes through its bit pattern, so 0f gives 0, and -0f gives a different
            // hash than 0f. Sizes that compare equal as numbers can therefore hash apart, but the
            // generated equals also separates them, so the two stay consistent.
            result = 31 * result + itemCategoryTextSize.hashCode()
            result = 31 * result + itemCategoryBg.hashCode()
            result = 31 * result + itemCategoryBgOnSelected.hashCode()
            result = 31 * result + itemCategoryLineUnderTextVisibility.hashCode()
            result = 31 * result + itemCategoryLineUnderTextColor.hashCode()
            result = 31 * result + listHighlightNewsTextTitleColor.hashCode()
            result = 31 * result + listHighlightNewsTextTitleSize.hashCode()
            result = 31 * result + listNewsTextTitleColor.hashCode()
            result = 31 * result + listNewsTextTitleSize.hashCode()
            result = 31 * result + itemNewsBg.hashCode()
            result = 31 * result + itemNewsImageBg.hashCode()
            result = 31 * result + itemNewsImageShadowOfCardElevatedEnabled.hashCode()
            result = 31 * result + itemNewsTextTitleColor.hashCode()
            result = 31 * result + itemNewsTextTitleSize.hashCode()
            result = 31 * result + itemNewsTextDateColor.hashCode()
            result = 31 * result + itemNewsTextDateSize.hashCode()
            result = 31 * result + itemNewsIconTotalView.hashCode()
            result = 31 * result + itemNewsTextTotalViewColor.hashCode()
            result = 31 * result + itemNewsTextTotalViewSize.hashCode()
            result = 31 * result + itemNewsPinImageResId.hashCode()
            result = 31 * result + itemNewsTagTextOnShare.hashCode()
            result = 31 * result + itemHighlightAppNewsOnClick.hashCode()
            result = 31 * result + itemHighlightAppNewsImageBg.hashCode()
            result = 31 * result + itemHighlightAppNewsShadowOfCardElevatedEnabled.hashCode()
            result = 31 * result + itemHighlightAppNewsTextTitleColor.hashCode()
            result = 31 * result + itemHighlightAppNewsTextTitleSize.hashCode()
            result = 31 * result + itemHighlightAppNewsTextTitleBoldEnabled.hashCode()
            result = 31 * result + itemHighlightAppNewsTextSourceColor.hashCode()
            result = 31 * result + itemHighlightAppNewsTextSourceSize.hashCode()
            result = 31 * result + itemLineIndicatorColor.hashCode()
            result = 31 * result + itemLineIndicatorColorOnSelected.hashCode()
            result = 31 * result + itemHighlightCategoryNewsOnClick.hashCode()
            result = 31 * result + itemHighlightCategoryNewsImageBg.hashCode()
            result = 31 * result + itemHighlightCategoryNewsShadowOfCardElevatedEnabled.hashCode()
            result = 31 * result + itemHighlightCategoryNewsTextTitleColor.hashCode()
            result = 31 * result + itemHighlightCategoryNewsTextTitleSize.hashCode()
            result = 31 * result + itemHighlightCategoryNewsTextTitleBoldEnabled.hashCode()
            result = 31 * result + itemHighlightCategoryNewsTextBtnReadMoreSize.hashCode()
            result = 31 * result + alertNoDataTextColor.hashCode()
            result = 31 * result + alertNoDataTextSize.hashCode()
            result = 31 * result + webViewDialogTopBarBg.hashCode()
            result = 31 * result + webViewDialogTopBarBtnBackResId.hashCode()
            result = 31 * result + webViewDialogTopBarBtnBackColor.hashCode()
            result = 31 * result + webViewDialogTopBarImageResId.hashCode()
            result = 31 * result + webViewDialogTopBarTextColor.hashCode()
            result = 31 * result + webViewDialogTopBarTextSize.hashCode()
            result = 31 * result + webViewDialogTopBarTextBoldEnabled.hashCode()
            result = 31 * result + webViewDialogTopBarBtnShareResId.hashCode()
            result = 31 * result + webViewDialogTopBarBtnCloseResId.hashCode()
            result = 31 * result + webViewDialogBtnHomeText.hashCode()
            result = 31 * result + webViewDialogBtnHomeTextColor.hashCode()
            result = 31 * result + webViewDialogBtnHomeTextSize.hashCode()
            result = 31 * result + webViewDialogBtnHomeResId.hashCode()
            result = 31 * result + webViewDialogBtnHomeColor.hashCode()
            result = 31 * result + webViewDialogBtnHomeColorOnClick.hashCode()
            // Each default AttrLayoutData constructs its own WebChromeClient. How two default
            // instances compare and hash depends on that class's own equals and hashCode.
            result = 31 * result + webChromeClientCustom.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextTitleSize.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextTitleColor.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextTitleBoldEnabled.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextDetailSize.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextDetailColor.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextDetailBoldEnabled.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogTextBtnSize.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogBtnCancelBgColor.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogBtnCancelTextColor.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogBtnSubmitBgColor.hashCode()
            result = 31 * result + alertBoxWithNoYesBtnDialogBtnSubmitTextColor.hashCode()
            // The value depends on all 83 fields in declaration order. Reordering lines here
            // changes hashes but not equality.
            return result
        }
    }
}
