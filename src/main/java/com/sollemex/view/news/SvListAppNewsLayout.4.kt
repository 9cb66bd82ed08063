package com.sollemex.view.news

import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

// News list layout; AttrLayoutData holds the attribute values it is configured with.
class SvListAppNewsLayout : FrameLayout {

    /**
     * These paths have no leading slash, so they are meant to be joined onto a base URL. They are
     * also the names of three constructor parameters of AttrLayoutData. Inside that class the
     * parameters shadow these constants, so using a constant there needs the
     * `SvListAppNewsLayout.` prefix.
     */
    companion object {
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
    }

    /**
     * This is a nested class, not an `inner` one, so it holds no reference to the enclosing layout
     * and can be built before any view exists. Every argument is a plain constructor parameter
     * copied into a private var, so nothing outside this class can read or change the values. Only
     * the two Drawable arguments may be null; every other argument, including the WebChromeClient,
     * must be given.
     */
    class AttrLayoutData(URL_PATH_LIST_CATEGORY: String,
                                 URL_PATH_LIST_CATEGORY_NEWS: String,
                                 URL_PATH_LIST_APP_NEWS: String,
                                 showBlankTemplateViewEnabled : Boolean,
                                 swipeListNewsToChangeCategoryEnabled : Boolean,
                                 loadingIndicatorColor: Int,
                                 loopingListHighlightNewsEnabled : Boolean,
                                 autoSwipeListHighlightNewsEnabled : Boolean,
                                 countOnClickItemNewsEnabled: Boolean,
                                 appName: String,
                                 allTextViewFontFamily: Int,
                                 listCategoryBg : Drawable?,
                                 listNewsBg : Drawable?,
                                 itemCategoryTextColor: Int,
                                 itemCategoryTextColorOnSelected: Int,
                                 itemCategoryTextSize: Float,
                                 itemCategoryBg: Int,
                                 itemCategoryBgOnSelected: Int,
                                 itemCategoryLineUnderTextVisibility: Int,
                                 itemCategoryLineUnderTextColor: Int,
                                 listHighlightNewsTextTitleColor: Int,
                                 listHighlightNewsTextTitleSize: Float,
                                 listNewsTextTitleColor: Int,
                                 listNewsTextTitleSize: Float,
                                 itemNewsBg: Int,
                                 itemNewsImageBg: Int,
                                 itemNewsImageShadowOfCardElevatedEnabled : Boolean,
                                 itemNewsTextTitleColor: Int,
                                 itemNewsTextTitleSize: Float,
                                 itemNewsTextDateColor: Int,
                                 itemNewsTextDateSize: Float,
                                 itemNewsIconTotalView: Int,
                                 itemNewsTextTotalViewColor: Int,
                                 itemNewsTextTotalViewSize: Float,
                                 itemNewsPinImageResId: Int,
                                 itemNewsTagTextOnShare: String,
                                 itemHighlightAppNewsOnClick: Int,
                                 itemHighlightAppNewsImageBg: Int,
                                 itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean,
                                 itemHighlightAppNewsTextTitleColor: Int,
                                 itemHighlightAppNewsTextTitleSize: Float,
                                 itemHighlightAppNewsTextTitleBoldEnabled: Boolean,
                                 itemHighlightAppNewsTextSourceColor: Int,
                                 itemHighlightAppNewsTextSourceSize: Float,
                                 itemLineIndicatorColor: Int,
                                 itemLineIndicatorColorOnSelected: Int,
                                 itemHighlightCategoryNewsOnClick: Int,
                                 itemHighlightCategoryNewsImageBg: Int,
                                 itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean,
                                 itemHighlightCategoryNewsTextTitleColor: Int,
                                 itemHighlightCategoryNewsTextTitleSize: Float,
                                 itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean,
                                 itemHighlightCategoryNewsTextBtnReadMoreSize: Float,
                                 alertNoDataTextColor: Int,
                                 alertNoDataTextSize: Float,
                                 webViewDialogTopBarBg : Int,
                                 webViewDialogTopBarBtnBackResId : Int,
                                 webViewDialogTopBarBtnBackColor : Int,
                                 webViewDialogTopBarImageResId : Int,
                                 webViewDialogTopBarTextColor : Int,
                                 webViewDialogTopBarTextSize : Float,
                                 webViewDialogTopBarTextBoldEnabled: Boolean,
                                 webViewDialogTopBarBtnShareResId : Int,
                                 webViewDialogTopBarBtnCloseResId : Int,
                                 webViewDialogBtnHomeText : String,
                                 webViewDialogBtnHomeTextColor : Int,
                                 webViewDialogBtnHomeTextSize : Float,
                                 webViewDialogBtnHomeResId : Int,
                                 webViewDialogBtnHomeColor : Int,
                                 webViewDialogBtnHomeColorOnClick : Int,
                                 webChromeClientCustom : WebChromeClient,
                                 alertBoxWithNoYesBtnDialogTextTitleSize : Float,
                                 alertBoxWithNoYesBtnDialogTextTitleColor: Int,
                                 alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean,
                                 alertBoxWithNoYesBtnDialogTextDetailSize : Float,
                                 alertBoxWithNoYesBtnDialogTextDetailColor: Int,
                                 alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean,
                                 alertBoxWithNoYesBtnDialogTextBtnSize : Float,
                                 alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int,
                                 alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int,
                                 alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int,
                                 alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int) {

        // App Configuration
        private var URL_PATH_LIST_CATEGORY = URL_PATH_LIST_CATEGORY
        // The right-hand name is the constructor parameter, not the companion constant of the same
        // name, because the parameter shadows it in property initializers. A caller who passes a
        // different path gets that path stored here, not the default.
        private var URL_PATH_LIST_CATEGORY_NEWS = URL_PATH_LIST_CATEGORY_NEWS
        // Same shadowing rule as above: this stores the caller's path, and the companion value
        // applies only if the caller passes that constant in.
        private var URL_PATH_LIST_APP_NEWS = URL_PATH_LIST_APP_NEWS
        // Each initializer reads only its own parameter, so these lines can be reordered without
        // changing any stored value.
        private var showBlankTemplateViewEnabled = showBlankTemplateViewEnabled
        private var swipeListNewsToChangeCategoryEnabled = swipeListNewsToChangeCategoryEnabled
        // This stores whatever Int the caller passes. It is not resolved or checked here, so it is
        // not known whether the value is a colour or a resource id.
        private var loadingIndicatorColor = loadingIndicatorColor
        private var loopingListHighlightNewsEnabled = loopingListHighlightNewsEnabled
        private var autoSwipeListHighlightNewsEnabled = autoSwipeListHighlightNewsEnabled
        private var countOnClickItemNewsEnabled = countOnClickItemNewsEnabled
        // Empty strings are stored as given. No check is made on this or on any other String
        // argument.
        private var appName = appName
        private var allTextViewFontFamily = allTextViewFontFamily

        //Layout Configuration
        private var listCategoryBg  = listCategoryBg
        // This can be null, together with listCategoryBg above. Any code that reads either field
        // has to handle a missing background.
        private var listNewsBg  = listNewsBg
        private var itemCategoryTextColor = itemCategoryTextColor
        private var itemCategoryTextColorOnSelected = itemCategoryTextColorOnSelected
        private var itemCategoryTextSize = itemCategoryTextSize
        private var itemCategoryBg = itemCategoryBg
        private var itemCategoryBgOnSelected = itemCategoryBgOnSelected
        // This is kept as a raw Int with no check of its range.
        private var itemCategoryLineUnderTextVisibility = itemCategoryLineUnderTextVisibility
        private var itemCategoryLineUnderTextColor = itemCategoryLineUnderTextColor
        private var listHighlightNewsTextTitleColor = listHighlightNewsTextTitleColor
        private var listHighlightNewsTextTitleSize = listHighlightNewsTextTitleSize
        private var listNewsTextTitleColor = listNewsTextTitleColor
        private var listNewsTextTitleSize = listNewsTextTitleSize
        private var itemNewsBg = itemNewsBg
        private var itemNewsImageBg = itemNewsImageBg
        private var itemNewsImageShadowOfCardElevatedEnabled = itemNewsImageShadowOfCardElevatedEnabled
        private var itemNewsTextTitleColor = itemNewsTextTitleColor
        private var itemNewsTextTitleSize = itemNewsTextTitleSize
        private var itemNewsTextDateColor = itemNewsTextDateColor
        private var itemNewsTextDateSize = itemNewsTextDateSize
        private var itemNewsIconTotalView = itemNewsIconTotalView
        private var itemNewsTextTotalViewColor = itemNewsTextTotalViewColor
        private var itemNewsTextTotalViewSize = itemNewsTextTotalViewSize
        // Resource ids such as this one are stored unvalidated, so a wrong id shows up only when
        // it is used to load a resource.
        private var itemNewsPinImageResId = itemNewsPinImageResId
        // This text is stored exactly as passed, with no trimming or formatting.
        private var itemNewsTagTextOnShare = itemNewsTagTextOnShare
        private var itemHighlightAppNewsOnClick = itemHighlightAppNewsOnClick
        private var itemHighlightAppNewsImageBg = itemHighlightAppNewsImageBg
        private var itemHighlightAppNewsShadowOfCardElevatedEnabled = itemHighlightAppNewsShadowOfCardElevatedEnabled
        private var itemHighlightAppNewsTextTitleColor = itemHighlightAppNewsTextTitleColor
        private var itemHighlightAppNewsTextTitleSize = itemHighlightAppNewsTextTitleSize
        private var itemHighlightAppNewsTextTitleBoldEnabled = itemHighlightAppNewsTextTitleBoldEnabled
        private var itemHighlightAppNewsTextSourceColor = itemHighlightAppNewsTextSourceColor
        private var itemHighlightAppNewsTextSourceSize = itemHighlightAppNewsTextSourceSize
        private var itemLineIndicatorColor = itemLineIndicatorColor
        private var itemLineIndicatorColorOnSelected = itemLineIndicatorColorOnSelected
        private var itemHighlightCategoryNewsOnClick = itemHighlightCategoryNewsOnClick
        private var itemHighlightCategoryNewsImageBg = itemHighlightCategoryNewsImageBg
        private var itemHighlightCategoryNewsShadowOfCardElevatedEnabled = itemHighlightCategoryNewsShadowOfCardElevatedEnabled
        private var itemHighlightCategoryNewsTextTitleColor = itemHighlightCategoryNewsTextTitleColor
        private var itemHighlightCategoryNewsTextTitleSize = itemHighlightCategoryNewsTextTitleSize
        private var itemHighlightCategoryNewsTextTitleBoldEnabled = itemHighlightCategoryNewsTextTitleBoldEnabled
        private var itemHighlightCategoryNewsTextBtnReadMoreSize = itemHighlightCategoryNewsTextBtnReadMoreSize
        private var alertNoDataTextColor = alertNoDataTextColor
        private var alertNoDataTextSize = alertNoDataTextSize

        // WebView Configuration
        private var webViewDialogTopBarBg = webViewDialogTopBarBg
        private var webViewDialogTopBarBtnBackResId = webViewDialogTopBarBtnBackResId
        private var webViewDialogTopBarBtnBackColor = webViewDialogTopBarBtnBackColor
        private var webViewDialogTopBarImageResId = webViewDialogTopBarImageResId
        private var webViewDialogTopBarTextColor = webViewDialogTopBarTextColor
        // Text sizes are Floats stored without a unit or conversion, so the caller and whatever
        // reads them must agree on the unit.
        private var webViewDialogTopBarTextSize = webViewDialogTopBarTextSize
        private var webViewDialogTopBarTextBoldEnabled = webViewDialogTopBarTextBoldEnabled
        private var webViewDialogTopBarBtnShareResId = webViewDialogTopBarBtnShareResId
        private var webViewDialogTopBarBtnCloseResId = webViewDialogTopBarBtnCloseResId
        // The label is stored verbatim; an empty string is kept as empty.
        private var webViewDialogBtnHomeText = webViewDialogBtnHomeText
        private var webViewDialogBtnHomeTextColor = webViewDialogBtnHomeTextColor
        private var webViewDialogBtnHomeTextSize = webViewDialogBtnHomeTextSize
        private var webViewDialogBtnHomeResId = webViewDialogBtnHomeResId
        private var webViewDialogBtnHomeColor = webViewDialogBtnHomeColor
        private var webViewDialogBtnHomeColorOnClick = webViewDialogBtnHomeColorOnClick
        // This field holds a reference to the caller's WebChromeClient object, not a copy. Changes
        // the caller makes to that object later are seen through this field, and the object stays
        // reachable for as long as this AttrLayoutData does.
        private var webChromeClientCustom = webChromeClientCustom

        // Alert Box With No-YesBtn Configuration
        private var alertBoxWithNoYesBtnDialogTextTitleSize = alertBoxWithNoYesBtnDialogTextTitleSize
        private var alertBoxWithNoYesBtnDialogTextTitleColor = alertBoxWithNoYesBtnDialogTextTitleColor
        private var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = alertBoxWithNoYesBtnDialogTextTitleBoldEnabled
        private var alertBoxWithNoYesBtnDialogTextDetailSize = alertBoxWithNoYesBtnDialogTextDetailSize
        private var alertBoxWithNoYesBtnDialogTextDetailColor = alertBoxWithNoYesBtnDialogTextDetailColor
        private var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = alertBoxWithNoYesBtnDialogTextDetailBoldEnabled
        private var alertBoxWithNoYesBtnDialogTextBtnSize = alertBoxWithNoYesBtnDialogTextBtnSize
        // Background colours and text colours are separate arguments for each button. Setting one
        // does not change the other, so a pair chosen without regard to each other can leave the
        // button text hard to read.
        private var alertBoxWithNoYesBtnDialogBtnCancelBgColor = alertBoxWithNoYesBtnDialogBtnCancelBgColor
        private var alertBoxWithNoYesBtnDialogBtnCancelTextColor = alertBoxWithNoYesBtnDialogBtnCancelTextColor
        private var alertBoxWithNoYesBtnDialogBtnSubmitBgColor = alertBoxWithNoYesBtnDialogBtnSubmitBgColor
        private var alertBoxWithNoYesBtnDialogBtnSubmitTextColor = alertBoxWithNoYesBtnDialogBtnSubmitTextColor
    }

}
