package com.sollemex.view.news

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kotlin.math.min

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {


    /**
     * These paths are relative. They are expected to be joined onto a base URL elsewhere, so they
     * carry no leading slash.
     */
    companion object Instance {
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }


    /**
     * This is a holder for the styling and behavior options of the news layout. Most fields are
     * private with no accessors here, so only the web view dialog top bar values can be read or
     * set from outside. Zero and null are the defaults for every color, size and resource id.
     */
    class AttrLayoutData {
        /**
         * These instance fields share their names with the companion constants but are separate
         * nullable values. They stay null unless they are assigned within this class.
         */
        private var URL_PATH_LIST_CATEGORY: String? = null
        private var URL_PATH_LIST_CATEGORY_NEWS: String? = null
        private var URL_PATH_LIST_APP_NEWS: String? = null


        private var showBlankTemplateViewEnabled: Boolean = false


        /**
         *  swipeListNewsToChangeCategoryEnabled.
         */
        private var swipeListNewsToChangeCategoryEnabled: Boolean = false


        private var loadingIndicatorColor: Int = 0


        private var loopingListHighlightNewsEnabled: Boolean = false

        /**
         *  HighlightNews
         */
        private var autoSwipeListHighlightNewsEnabled: Boolean = false


        private var countOnClickItemNewsEnabled: Boolean = false

        /**
         *  App Name
         */
        private var appName: String? = null
        private var allTextViewFontFamily: Int = 0

        private var listCategoryBg: android.graphics.drawable.Drawable? = null
        private var listNewsBg: android.graphics.drawable.Drawable? = null

        //-------itemCategory
        private var itemCategoryTextColor: Int = 0
        private var itemCategoryTextColorOnSelected: Int = 0
        private var itemCategoryTextSize: Float = 0f
        /**
         * itemCategoryBg
         */
        private var itemCategoryBg: Int = 0
        private var itemCategoryBgOnSelected: Int = 0


        /**
         * ------- แสดงเส้น ใต้ category ที่เลือก
         */
        private var itemCategoryLineUnderTextVisibility: Int = 0
        /**
         * ------- แสดงเส้น ใต้ category ที่เลือก สี
         */
        private var itemCategoryLineUnderTextColor: Int = 0

        //ListNews
        private var listHighlightNewsTextTitleColor: Int = 0
        private var listHighlightNewsTextTitleSize: Float = 0f

        //----------listNews
        private var listNewsTextTitleColor: Int = 0
        private var listNewsTextTitleSize: Float = 0f

        //-------itemNews
        private var itemNewsBg: Int = 0
        private var itemNewsImageBg: Int = 0
        private var itemNewsImageShadowOfCardElevatedEnabled: Boolean = false
        private var itemNewsTextTitleColor: Int = 0
        private var itemNewsTextTitleSize: Float = 0f
        private var itemNewsTextDateColor: Int = 0
        private var itemNewsTextDateSize: Float = 0f

        //------- ดูทั้งหมด viewClass
        private var itemNewsIconTotalView: Int = 0

        //-------- ดูทั้งหมด Text
        private var itemNewsTextTotalViewColor: Int = 0
        private var itemNewsTextTotalViewSize: Float = 0f
        private var itemNewsPinImageResId: Int = 0

        private var itemNewsTagTextOnShare: String? = null


//==============================================================================================
//ItemHighlightAppNews itemHighlightNewsOnClickImageBg
//==============================================================================================

        private var itemHighlightAppNewsOnClick: Int = 0
        private var itemHighlightAppNewsImageBg: Int = 0
        private var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean = false
        private var itemHighlightAppNewsTextTitleColor: Int = 0
        private var itemHighlightAppNewsTextTitleSize: Float = 0f
        private var itemHighlightAppNewsTextTitleBoldEnabled: Boolean = false
        private var itemHighlightAppNewsTextSourceColor: Int = 0
        private var itemHighlightAppNewsTextSourceSize: Float = 0f

        /**
         * color itemLineIndicator
         */
        private var itemLineIndicatorColor: Int = 0

        /**
         * color itemLineIndicatorColorOnSelected
         */
        private var itemLineIndicatorColorOnSelected: Int = 0
//==============================================================================================
//ItemHighlightCategoryNews
//==============================================================================================

        private var itemHighlightCategoryNewsOnClick: Int = 0
        private var itemHighlightCategoryNewsImageBg: Int = 0
        private var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean = false
        private var itemHighlightCategoryNewsTextTitleColor: Int = 0
        private var itemHighlightCategoryNewsTextTitleSize: Float = 0f
        private var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean = false
        private var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 0f


        /**
         * color alertNoDataTextColor
         * size alertNoDataTextSize
         */
        private var alertNoDataTextColor: Int = 0
        private var alertNoDataTextSize: Float = 0f
        //==============================================================================================
//Dialog showWebViewNewsDialog
//==============================================================================================
/**
 * webViewDialogTopBarBg
 * webViewDialogTopBarBtnBackResId
 * webViewDialogTopBarImageResId
 * webViewDialogTopBarTextColor
 * webViewDialogTopBarTextSize
 * webViewDialogTopBarTextBoldEnabled
 * webViewDialogTopBarBtnCloseResId
 */
        var webViewDialogTopBarBg: Int = 0
        var webViewDialogTopBarBtnBackResId: Int = 0
        var webViewDialogTopBarBtnBackColor: Int = 0
        var webViewDialogTopBarImageResId: Int = 0

        var webViewDialogTopBarTextColor: Int = 0
        var webViewDialogTopBarTextSize: Float = 0f
        var webViewDialogTopBarTextBoldEnabled: Boolean = false
        var webViewDialogTopBarBtnShareResId: Int = 0
        var webViewDialogTopBarBtnCloseResId: Int = 0
        private var webViewDialogBtnHomeText: String? = null
        private var webViewDialogBtnHomeTextColor: Int = 0
        var webViewDialogBtnHomeTextSize: Float = 0f
        private var webViewDialogBtnHomeResId: Int = 0
        private var webViewDialogBtnHomeColor: Int = 0
        private var webViewDialogBtnHomeColorOnClick: Int = 0

        /**
         * The WebChromeClient instance is held by reference, so this object keeps it alive for as
         * long as the holder lives.
         */
        private var webChromeClientCustom: WebChromeClient? = null
//==============================================================================================
//Dialog showWebViewNewsDialog
//==============================================================================================

        private var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 0f
        private var alertBoxWithNoYesBtnDialogTextTitleColor: Int = 0
        private var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean = false
        private var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 0f
        private var alertBoxWithNoYesBtnDialogTextDetailColor: Int = 0
        private var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean = false
        private var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 0f
        private var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int = 0
        private var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = 0

        /**
         * Lists every field, including private ones. The Drawable and WebChromeClient fields print
         * through their own toString.
         */
        override fun toString(): String {
            return "AttrLayoutData(URL_PATH_LIST_CATEGORY=$URL_PATH_LIST_CATEGORY, URL_PATH_LIST_CATEGORY_NEWS=$URL_PATH_LIST_CATEGORY_NEWS, URL_PATH_LIST_APP_NEWS=$URL_PATH_LIST_APP_NEWS, showBlankTemplateViewEnabled=$showBlankTemplateViewEnabled, swipeListNewsToChangeCategoryEnabled=$swipeListNewsToChangeCategoryEnabled, loadingIndicatorColor=$loadingIndicatorColor, loopingListHighlightNewsEnabled=$loopingListHighlightNewsEnabled, autoSwipeListHighlightNewsEnabled=$autoSwipeListHighlightNewsEnabled, countOnClickItemNewsEnabled=$countOnClickItemNewsEnabled, appName=$appName, allTextViewFontFamily=$allTextViewFontFamily, listCategoryBg=$listCategoryBg, listNewsBg=$listNewsBg, itemCategoryTextColor=$itemCategoryTextColor, itemCategoryTextColorOnSelected=$itemCategoryTextColorOnSelected, itemCategoryTextSize=$itemCategoryTextSize, itemCategoryBg=$itemCategoryBg, itemCategoryBgOnSelected=$itemCategoryBgOnSelected, itemCategoryLineUnderTextVisibility=$itemCategoryLineUnderTextVisibility, itemCategoryLineUnderTextColor=$itemCategoryLineUnderTextColor, listHighlightNewsTextTitleColor=$listHighlightNewsTextTitleColor, listHighlightNewsTextTitleSize=$listHighlightNewsTextTitleSize, listNewsTextTitleColor=$listNewsTextTitleColor, listNewsTextTitleSize=$listNewsTextTitleSize, itemNewsBg=$itemNewsBg, itemNewsImageBg=$itemNewsImageBg, itemNewsImageShadowOfCardElevatedEnabled=$itemNewsImageShadowOfCardElevatedEnabled, itemNewsTextTitleColor=$itemNewsTextTitleColor, itemNewsTextTitleSize=$itemNewsTextTitleSize, itemNewsTextDateColor=$itemNewsTextDateColor, itemNewsTextDateSize=$itemNewsTextDateSize, itemNewsIconTotalView=$itemNewsIconTotalView, itemNewsTextTotalViewColor=$itemNewsTextTotalViewColor, itemNewsTextTotalViewSize=$itemNewsTextTotalViewSize, itemNewsPinImageResId=$itemNewsPinImageResId, itemNewsTagTextOnShare=$itemNewsTagTextOnShare, itemHighlightAppNewsOnClick=$itemHighlightAppNewsOnClick, itemHighlightAppNewsImageBg=$itemHighlightAppNewsImageBg, itemHighlightAppNewsShadowOfCardElevatedEnabled=$itemHighlightAppNewsShadowOfCardElevatedEnabled, itemHighlightAppNewsTextTitleColor=$itemHighlightAppNewsTextTitleColor, itemHighlightAppNewsTextTitleSize=$itemHighlightAppNewsTextTitleSize, itemHighlightAppNewsTextTitleBoldEnabled=$itemHighlightAppNewsTextTitleBoldEnabled, itemHighlightAppNewsTextSourceColor=$itemHighlightAppNewsTextSourceColor, itemHighlightAppNewsTextSourceSize=$itemHighlightAppNewsTextSourceSize, itemLineIndicatorColor=$itemLineIndicatorColor, itemLineIndicatorColorOnSelected=$itemLineIndicatorColorOnSelected, itemHighlightCategoryNewsOnClick=$itemHighlightCategoryNewsOnClick, itemHighlightCategoryNewsImageBg=$itemHighlightCategoryNewsImageBg, itemHighlightCategoryNewsShadowOfCardElevatedEnabled=$itemHighlightCategoryNewsShadowOfCardElevatedEnabled, itemHighlightCategoryNewsTextTitleColor=$itemHighlightCategoryNewsTextTitleColor, itemHighlightCategoryNewsTextTitleSize=$itemHighlightCategoryNewsTextTitleSize, itemHighlightCategoryNewsTextTitleBoldEnabled=$itemHighlightCategoryNewsTextTitleBoldEnabled, itemHighlightCategoryNewsTextBtnReadMoreSize=$itemHighlightCategoryNewsTextBtnReadMoreSize, alertNoDataTextColor=$alertNoDataTextColor, alertNoDataTextSize=$alertNoDataTextSize, webViewDialogTopBarBg=$webViewDialogTopBarBg, webViewDialogTopBarBtnBackResId=$webViewDialogTopBarBtnBackResId, webViewDialogTopBarBtnBackColor=$webViewDialogTopBarBtnBackColor, webViewDialogTopBarImageResId=$webViewDialogTopBarImageResId, webViewDialogTopBarTextColor=$webViewDialogTopBarTextColor, webViewDialogTopBarTextSize=$webViewDialogTopBarTextSize, webViewDialogTopBarTextBoldEnabled=$webViewDialogTopBarTextBoldEnabled, webViewDialogTopBarBtnShareResId=$webViewDialogTopBarBtnShareResId, webViewDialogTopBarBtnCloseResId=$webViewDialogTopBarBtnCloseResId, webViewDialogBtnHomeText=$webViewDialogBtnHomeText, webViewDialogBtnHomeTextColor=$webViewDialogBtnHomeTextColor, webViewDialogBtnHomeTextSize=$webViewDialogBtnHomeTextSize, webViewDialogBtnHomeResId=$webViewDialogBtnHomeResId, webViewDialogBtnHomeColor=$webViewDialogBtnHomeColor, webViewDialogBtnHomeColorOnClick=$webViewDialogBtnHomeColorOnClick, webChromeClientCustom=$webChromeClientCustom, alertBoxWithNoYesBtnDialogTextTitleSize=$alertBoxWithNoYesBtnDialogTextTitleSize, alertBoxWithNoYesBtnDialogTextTitleColor=$alertBoxWithNoYesBtnDialogTextTitleColor, alertBoxWithNoYesBtnDialogTextTitleBoldEnabled=$alertBoxWithNoYesBtnDialogTextTitleBoldEnabled, alertBoxWithNoYesBtnDialogTextDetailSize=$alertBoxWithNoYesBtnDialogTextDetailSize, alertBoxWithNoYesBtnDialogTextDetailColor=$alertBoxWithNoYesBtnDialogTextDetailColor, alertBoxWithNoYesBtnDialogTextDetailBoldEnabled=$alertBoxWithNoYesBtnDialogTextDetailBoldEnabled, alertBoxWithNoYesBtnDialogTextBtnSize=$alertBoxWithNoYesBtnDialogTextBtnSize, alertBoxWithNoYesBtnDialogBtnCancelBgColor=$alertBoxWithNoYesBtnDialogBtnCancelBgColor, alertBoxWithNoYesBtnDialogBtnCancelTextColor=$alertBoxWithNoYesBtnDialogBtnCancelTextColor, alertBoxWithNoYesBtnDialogBtnSubmitBgColor=$alertBoxWithNoYesBtnDialogBtnSubmitBgColor, alertBoxWithNoYesBtnDialogBtnSubmitTextColor=$alertBoxWithNoYesBtnDialogBtnSubmitTextColor)"
        }


    }

//===============================================================================================

    //=================================================
    //backBtnView
    //=================================================
    class BackButtonDrawable : Drawable {

        private val paint = Paint()
        private val resources: Resources
        private val thickness: Float


        /**
         * -0x1 is the Int form of 0xFFFFFFFF, which is opaque white. The default stroke is 1.5dp,
         * converted with the given resources so it scales with screen density.
         */
        constructor(resources: Resources) : this(
            resources,
            -0x1,
            Instance.dpToPx(1.5f, resources)
        )


        /**
         * Passing a thickness of 0 or less skips the inner edge in draw, so the result is a solid
         * triangle.
         */
        constructor(
            resources: Resources,
            thickness: Float
        ) : this(resources, -0x1, thickness)


        constructor(
            resources: Resources,
            intColor: Int
        ) : this(resources, intColor, dpToPx(1.5f, resources))


        /**
         * Every secondary constructor delegates here, so this is the only place where the paint is
         * configured. FILL is needed because the stroke look comes from the two-edged path, not
         * from Paint.Style.STROKE.
         */
        constructor(
            resources: Resources,
            intColor: Int,
            thickness: Float
        ) : super() {
            this.resources = resources
            this.thickness = thickness
            paint.color = intColor
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true

        }


        /**
         * Draws a filled left-pointing chevron whose tip sits at the left edge and centerY, and
         * whose arms reach the right edge. With 100x100 bounds and thickness 4, the outer edge
         * runs (96,0) to (0,50) to (96,100), and the inner edge runs (100,96) to (6,50) to
         * (100,4). The band between the two edges forms the visible stroke.
         */
        override fun draw(canvas: Canvas) {
            // A new Path is built on each draw, so the shape always follows the current bounds.
            // Resizing the drawable needs no extra bookkeeping.
            val path = android.graphics.Path()
            // size and minWH feed only the log message. The path itself uses the full width and
            // height, so a non-square bounds stretches the chevron instead of keeping its aspect.
            val minWH = min(bounds.width(), bounds.height())
            val size = minWH * 0.8f
            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val boundsWidth: Float = bounds.width().toFloat()
            val boundsHeight: Float = bounds.height().toFloat()
            // This runs on every draw call, so it logs once per frame whenever the drawable is
            // invalidated.
            loge(
                "BackButtonDrawable" +
                        " size=" + size +
                        " centerX=" + centerX +
                        " centerY=" + centerY +
                        "\nbounds.width()=" + bounds.width() +
                        "\nbounds.height()=" + bounds.height()
            )


            // Inset the arrow tip by the stroke thickness unless the bounds are too narrow
            val boundsX = if (boundsWidth - thickness < 0f) {
                boundsWidth
            } else {
                boundsWidth - thickness
            }

            path.moveTo(boundsX, 0f)
            path.lineTo(0f, centerY.toFloat())
            path.lineTo(boundsX, boundsHeight)
            // The inner edge is added only when the bounds exceed the thickness in both
            // directions. Otherwise the path closes as a plain filled triangle, because the inner
            // points would land outside the bounds or cross the outer edge.
            if (boundsWidth > thickness && boundsHeight > thickness) {
                path.lineTo(boundsWidth, boundsHeight - thickness)
                // The inner tip sits at 1.5 times the thickness from the left. This makes the
                // stroke at the point thicker than along the arms, so the tip does not thin out to
                // a sliver.
                path.lineTo(thickness * 1.5f, centerY.toFloat())
                path.lineTo(boundsWidth, thickness)
            }
            path.close()
            canvas.drawPath(path, paint)

        }

        /**
         * The alpha is applied to the shared paint, so it persists across draws until it is set
         * again.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter;

        }


        override fun getOpacity(): Int {
            // The opacity is reported from the paint alpha alone. A color with its own translucent
            // alpha keeps paint.alpha below 255 once it is set, so it also reports TRANSLUCENT.
            // Alpha 255 reports OPAQUE even though the area around the chevron is not painted.
            return if (paint.alpha < 255) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
        }


    }

    /**
     * These are the hooks the host supplies to customize the news list.
     */
    abstract class Callback {

        abstract fun getWebViewOnDialogCallback(): WebViewOnDialogCallback

        /**
         * Lets the host change the items before they are shown. positionInsert gives where they go
         * in the list. Returning null is allowed by the signature.
         */
        abstract fun beforeSubmitListItemNews(
            type: ViewType,
            listItemNews: ArrayList<SvListAppNewsLayout.BaseItemData>,
            positionInsert: Int
        ): ArrayList<SvListAppNewsLayout.BaseItemData>?

        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean

        /**
         * By default this returns false, meaning the share is not handled by the host.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }

        /**
         * The host creates holders for view types of its own. The matching binding goes through
         * onBindOtherViewHolderForAdapterNews.
         */
        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
    }

    interface CallToViewPagerCategory {
        fun setUserInputEnabled(value: Boolean)
    }

    interface CallToSubListView {
        fun moveToNextItem()
    }

    /*================================================================*\
     data
    \*================================================================*/
    open class BaseResponseWithCodeMsgData {
        lateinit var code: String
        lateinit var message: String
    }

    /*================================================================*\
     baseItemData
    \*================================================================*/
    open class BaseItemData(
        val viewType: Int,
        var isSelected: Boolean = false,
        var marginTop: Int = 0,
        var refPosition: Int = RecyclerView.NO_POSITION
    )

}
