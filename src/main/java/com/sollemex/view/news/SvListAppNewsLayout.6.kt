package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * A FrameLayout whose news-list look and behaviour come from one AttrLayoutData value; only the
 * code-only constructor is declared, so inflating this view from XML (which needs the Context plus
 * AttributeSet constructor) fails at runtime.
 */
class SvListAppNewsLayout : FrameLayout {

    /**
     * Passes null to setupView because no AttributeSet exists when the view is built in code, so
     * whatever setupView reads must come from defaults rather than XML attributes.
     */
    constructor(context: Context): super(context) { setupView(null) }

    // Holds the attribute values that configure the layout
    data class AttrLayoutData (
            val URL_PATH_LIST_CATEGORY : String,
            val URL_PATH_LIST_CATEGORY_NEWS : String,
            val URL_PATH_LIST_APP_NEWS : String,
            val showBlankTemplateViewEnabled : Boolean,
            val swipeListNewsToChangeCategoryEnabled : Boolean,
            val loadingIndicatorColor : Int,
            val loopingListHighlightNewsEnabled : Boolean,
            val autoSwipeListHighlightNewsEnabled: Boolean,
            val countOnClickItemNewsEnabled : Boolean,
            val appName: String,
            val allTextViewFontFamily: Int,
            val listCategoryBg: Drawable?,
            val listNewsBg : Drawable?,
            val itemCategoryTextColor: Int,
            val itemCategoryTextColorOnSelected: Int,
            val itemCategoryTextSize : Float,
            val itemCategoryBg: Int,
            val itemCategoryBgOnSelected : Int,
            val itemCategoryLineUnderTextVisibility : Int,
            val itemCategoryLineUnderTextColor : Int,
            val listHighlightNewsTextTitleColor: Int,
            val listHighlightNewsTextTitleSize: Float,
            val listNewsTextTitleColor: Int,
            val listNewsTextTitleSize: Float,
            val itemNewsBg : Int,
            val itemNewsImageBg: Int,
            val itemNewsImageShadowOfCardElevatedEnabled : Boolean,
            val itemNewsTextTitleColor : Int,
            val itemNewsTextTitleSize: Float,
            val itemNewsTextDateColor : Int,
            val itemNewsTextDateSize: Float,
            val itemNewsIconTotalView : Int,
            val itemNewsTextTotalViewColor : Int,
            val itemNewsTextTotalViewSize : Float,
            val itemNewsPinImageResId : Int,
            val itemNewsTagTextOnShare : String,
            val itemHighlightAppNewsOnClick : Int,
            val itemHighlightAppNewsImageBg: Int,
            val itemHighlightAppNewsShadowOfCardElevatedEnabled : Boolean,
            val itemHighlightAppNewsTextTitleColor: Int,
            val itemHighlightAppNewsTextTitleSize: Float,
            val itemHighlightAppNewsTextTitleBoldEnabled : Boolean,
            val itemHighlightAppNewsTextSourceColor : Int,
            val itemHighlightAppNewsTextSourceSize : Float,
            val itemLineIndicatorColor: Int,
            val itemLineIndicatorColorOnSelected: Int,
            val itemHighlightCategoryNewsOnClick : Int,
            val itemHighlightCategoryNewsImageBg: Int,
            val itemHighlightCategoryNewsShadowOfCardElevatedEnabled : Boolean,
            val itemHighlightCategoryNewsTextTitleColor: Int,
            val itemHighlightCategoryNewsTextTitleSize: Float,
            val itemHighlightCategoryNewsTextTitleBoldEnabled : Boolean,
            val itemHighlightCategoryNewsTextBtnReadMoreSize: Float,
            val alertNoDataTextColor: Int,
            val alertNoDataTextSize: Float,

            val webViewDialogTopBarBg : Int,
            val webViewDialogTopBarBtnBackResId : Int,
            val webViewDialogTopBarBtnBackColor : Int,
            val webViewDialogTopBarImageResId: Int,
            val webViewDialogTopBarTextColor: Int,
            val webViewDialogTopBarTextSize : Float,
            val webViewDialogTopBarTextBoldEnabled : Boolean,
            val webViewDialogTopBarBtnShareResId: Int,
            val webViewDialogTopBarBtnCloseResId: Int,
            val webViewDialogBtnHomeText: String,
            val webViewDialogBtnHomeTextColor: Int,
            val webViewDialogBtnHomeTextSize: Float,
            val webViewDialogBtnHomeResId: Int,
            val webViewDialogBtnHomeColor: Int,
            val webViewDialogBtnHomeColorOnClick: Int,
            val webChromeClientCustom : WebChromeClient,

            val alertBoxWithNoYesBtnDialogTextTitleSize : Float,
            val alertBoxWithNoYesBtnDialogTextTitleColor : Int,
            val alertBoxWithNoYesBtnDialogTextTitleBoldEnabled : Boolean,
            val alertBoxWithNoYesBtnDialogTextDetailSize : Float,
            val alertBoxWithNoYesBtnDialogTextDetailColor : Int,
            val alertBoxWithNoYesBtnDialogTextDetailBoldEnabled : Boolean,
            val alertBoxWithNoYesBtnDialogTextBtnSize : Float,
            val alertBoxWithNoYesBtnDialogBtnCancelBgColor : Int,
            val alertBoxWithNoYesBtnDialogBtnCancelTextColor : Int,
            val alertBoxWithNoYesBtnDialogBtnSubmitBgColor : Int,
            val alertBoxWithNoYesBtnDialogBtnSubmitTextColor : Int

    )

}
