package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class SvListAppNewsLayout(
    context: Context) : FrameLayout(context) {

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException, so
     * assign it before anything reads it.
     */
    internal lateinit var attrLayoutData: AttrLayoutData

    class LayoutItemNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {

        val parentFrame: FrameLayout
        val ivNewsImage: ImageView
        val tvNewsTitle: TextView
        val tvNewsDate: TextView
        val ivNewsTotalViewIcon: ImageView
        val tvNewsTotalView: TextView
        val ivNewsPin: ImageView

        init {
            // parentFrame is an alias for this frame, so callers can reach the root as a field.
            parentFrame = this

            val padding_4 = Instance.dpToPx(4, resources)
            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)
            val width_height_icon_16 = Instance.dpToPx(16, resources)
            @Suppress("UNUSED_VARIABLE")
            val width_height_icon_20 = Instance.dpToPx(20, resources)
            val width_height_icon_24 = Instance.dpToPx(24, resources)
            val corner_radius_20 = Instance.dpToPx(20f, resources)
            // Despite the name, the thumbnail card is an 80dp square. Its height also sets the row
            // height, because llContent only matches the parent.
            val width_height_100 = Instance.dpToPx(80, resources)

            // this(parentFrame)
            var vgLp: ViewGroup.MarginLayoutParams = Instance.getRvLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margins go on this row's own layout params, so they space items inside the
            // parent list.
            vgLp.setMargins(padding_10, 0, padding_10, padding_6)
            layoutParams = vgLp

            //cvParent
            val cvParent = CardView(context)
            cvParent.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            cvParent.radius = corner_radius_20
            // An elevated card gets a 4dp margin on every side, which leaves room for its shadow
            // inside this frame. These params replace the ones set just above.
            if (attrLayoutData.itemNewsImageShadowOfCardElevatedEnabled) {
                cvParent.elevation = Instance.dpToPx(4f, cvParent.resources)
                val lp: android.widget.FrameLayout.LayoutParams = Instance.getFlLp(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )
                lp.setMargins(padding_4, padding_4, padding_4, padding_4)
                cvParent.layoutParams = lp
            } else {
                // CardView has a default elevation of its own, so it is set to zero explicitly to
                // remove the shadow.
                cvParent.elevation = 0f
            }

            //llParent
            val llParent = LinearLayout(context)
            llParent.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llParent.orientation = LinearLayout.HORIZONTAL
            llParent.setPadding(padding_4, padding_4, padding_4, padding_4)
            llParent.background = Instance.getDrawableWithCheckResId(
                attrLayoutData.itemNewsBg,
                llParent.resources
            )

            // cvImg
            val cvImg = CardView(context)
            cvImg.layoutParams = Instance.getVgLp(width_height_100, width_height_100)
            cvImg.radius = corner_radius_20
            cvImg.elevation = 0f

            //ivImg
            ivNewsImage = ImageView(context)
            ivNewsImage.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ivNewsImage.background = Instance.getDrawableWithCheckResId(
                attrLayoutData.itemNewsImageBg,
                ivNewsImage.resources
            )
            cvImg.addView(ivNewsImage)
            llParent.addView(cvImg)

            // llContent
            val llContent = LinearLayout(context)
            // Width 0 with weight 1 gives the text column all the width left after the 80dp image
            // and the margins.
            var llLp: LinearLayout.LayoutParams = Instance.getLlLp(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            llLp.marginStart = padding_10
            llLp.marginEnd = padding_4
            llContent.layoutParams = llLp
            llContent.orientation = LinearLayout.VERTICAL

            // llTitle
            val llTitle = LinearLayout(context)
            // Height 0 with weight 1 lets the title row fill the vertical space that the
            // wrap_content date row leaves free.
            llTitle.layoutParams = Instance.getLlLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1
            )
            llTitle.orientation = LinearLayout.HORIZONTAL

            // tvTitle
            tvNewsTitle = TextView(context)
            tvNewsTitle.layoutParams = Instance.getLlLp(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            // The title is capped at two lines and ends in an ellipsis, so a long title cannot
            // push the date row out of the 80dp row.
            tvNewsTitle.maxLines = 2
            tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
            // Black is the fallback when the resource id in the attributes can't be resolved.
            tvNewsTitle.setTextColor(Instance.getColorWithCheckResId(
                attrLayoutData.itemNewsTextTitleColor,
                tvNewsTitle.resources,
                Color.BLACK))
            tvNewsTitle.textSize = attrLayoutData.itemNewsTextTitleSize
            tvNewsTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context)
            llTitle.addView(tvNewsTitle)
            llContent.addView(llTitle)

            // llDate
            val llDate = LinearLayout(context)
            llDate.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llDate.orientation = LinearLayout.HORIZONTAL
            
            // tvDate
            tvNewsDate = TextView(context)
            tvNewsDate.layoutParams = Instance.getLlLp(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1
            )
            // No fallback color is passed here, so the call can return null. In that case the
            // TextView keeps its default text color.
            Instance.getColorWithCheckResId(
                attrLayoutData.itemNewsTextDateColor,
                tvNewsDate.resources)?.let { tvNewsDate.setTextColor(it) }
            tvNewsDate.textSize = attrLayoutData.itemNewsTextDateSize
            tvNewsDate.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context)
            llDate.addView(tvNewsDate)

            // ivTotalViewIcon
            ivNewsTotalViewIcon = ImageView(context)
            // Reassigning llLp creates a new params object. The one already given to llContent
            // keeps its weight and margins.
            llLp = Instance.getLlLp(
                width_height_icon_16,
                width_height_icon_16
            )
            // In the horizontal date row, center gravity aligns the 16dp icon vertically with the
            // text beside it.
            llLp.gravity = Gravity.CENTER
            llLp.setMargins(0, 0, padding_4, 0)
            ivNewsTotalViewIcon.layoutParams = llLp
            ivNewsTotalViewIcon.setImageDrawable(
                Instance.getDrawableWithCheckResId(
                    attrLayoutData.itemNewsIconTotalView,
                    ivNewsTotalViewIcon.resources
                )
            )
            llDate.addView(ivNewsTotalViewIcon)

            // tvTotalView
            tvNewsTotalView = TextView(context)
            tvNewsTotalView.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            Instance.getColorWithCheckResId(
                attrLayoutData.itemNewsTextTotalViewColor,
                tvNewsTotalView.resources)?.let { tvNewsTotalView.setTextColor(it) }
            tvNewsTotalView.textSize = attrLayoutData.itemNewsTextTotalViewSize
            tvNewsTotalView.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context)
            llDate.addView(tvNewsTotalView)
            llContent.addView(llDate)

            llParent.addView(llContent)

            cvParent.addView(llParent)
            // The card is added before the pin so the pin draws on top of it in the FrameLayout.
            // Adding the pin first would hide it under the card.
            parentFrame.addView(cvParent)

            // ivTag
            ivNewsPin = ImageView(context)
            val flLp = Instance.getFlLp(
                width_height_icon_24,
                width_height_icon_24
            )
            // The pin sits at the top-start corner, which flips to the right in RTL layouts.
            flLp.gravity = Gravity.TOP or Gravity.START
            ivNewsPin.layoutParams = flLp
            // Adding children in order is not enough when the card is elevated by 4dp, because
            // views with higher elevation draw above later siblings. The pin therefore gets the
            // same 4dp elevation so it stays on top of the card.
            ivNewsPin.elevation = padding_4.toFloat()
            ivNewsPin.setImageDrawable(Instance.getDrawableWithCheckResId(
                attrLayoutData.itemNewsPinImageResId,
                ivNewsPin.resources)
            )
            // The pin starts hidden and takes no space until a bound item makes it visible.
            ivNewsPin.visibility = GONE
            parentFrame.addView(ivNewsPin)
        }
    }

    class LayoutListHighlightAppNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val vpNews: ViewPager2
        val rvNewsIndicator: RecyclerView

        init {
            parentFrame = this
            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)
            val height_220 = Instance.dpToPx(220, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // Padding is used here instead of margins, so the spacing lies inside this frame and
            // its width stays match_parent.
            parentFrame.setPadding(padding_10, 0, padding_10, padding_6)

            // LinearLayout
            val ll = LinearLayout(context)
            ll.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            ll.orientation = LinearLayout.VERTICAL

            // ViewPager2
            vpNews = ViewPager2(context)
            // The pager has a fixed 220dp height, because its pages cannot size it with
            // wrap_content.
            vpNews.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height_220)
            ll.addView(vpNews)

            // rvBullet
            rvNewsIndicator = RecyclerView(context)
            val rvLp = Instance.getLlLp(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // In the vertical LinearLayout, center gravity centers the wrap_content indicator list
            // horizontally under the pager.
            rvLp.gravity = Gravity.CENTER
            // The 6dp top margin separates the indicator from the pager above it.
            rvLp.setMargins(0, padding_6, 0, 0)
            rvNewsIndicator.layoutParams = rvLp
            ll.addView(rvNewsIndicator)
            parentFrame.addView(ll)
        }
    }

    class LayoutListHighlightCategoryNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val rvNews: RecyclerView

        init {
            parentFrame = this
            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)
            @Suppress("UNUSED_VARIABLE")
            val height_220 = Instance.dpToPx(220, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            parentFrame.setPadding(padding_10, 0, padding_10, padding_6)

            // LinearLayout
            val ll = LinearLayout(context)
            ll.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            ll.orientation = LinearLayout.VERTICAL

            // RecyclerView
            rvNews = RecyclerView(context)
            // With a wrap_content height, the list is sized by its items inside the wrap_content
            // frame.
            rvNews.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            ll.addView(rvNews)
            parentFrame.addView(ll)
        }
    }

    class LayoutTitleOfListHighlightNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val tvTitle: TextView

        init {
            parentFrame = this

            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            tvTitle = TextView(context)
            // LinearLayout params are handed to a FrameLayout parent here. FrameLayout converts
            // them and keeps the margins, because they are MarginLayoutParams.
            val llLp = Instance.getLlLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            llLp.setMargins(padding_10, padding_6, padding_10, padding_6)
            tvTitle.layoutParams = llLp
            // The title is held to one line and ends in an ellipsis.
            tvTitle.maxLines = 1
            tvTitle.ellipsize = TextUtils.TruncateAt.END
            // "TITLE" is placeholder text that shows until the caller sets the real title.
            tvTitle.text = "TITLE"
            tvTitle.textSize = attrLayoutData.listHighlightNewsTextTitleSize
            tvTitle.setTextColor(Instance.getColorWithCheckResId(
                attrLayoutData.listHighlightNewsTextTitleColor,
                tvTitle.resources,
                Color.BLACK))
            // isBold = true requests the bold style of the shared font family, which sets section
            // headers apart from item text.
            tvTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context,
                isBold = true)
            parentFrame.addView(tvTitle)
        }
    }

    class LayoutTitleOfListNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val tvTitle: TextView

        init {
            parentFrame = this

            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            tvTitle = TextView(context)
            val llLp = Instance.getLlLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // The margins are converted the same way as in the highlight title, through
            // FrameLayout's handling of MarginLayoutParams.
            llLp.setMargins(padding_10, padding_6, padding_10, padding_6)
            tvTitle.layoutParams = llLp
            tvTitle.maxLines = 1
            tvTitle.ellipsize = TextUtils.TruncateAt.END
            // "TITLE" is placeholder text here too, replaced by the caller.
            tvTitle.text = "TITLE"
            tvTitle.textSize = attrLayoutData.listNewsTextTitleSize
            tvTitle.setTextColor(Instance.getColorWithCheckResId(
                attrLayoutData.listNewsTextTitleColor,
                tvTitle.resources,
                Color.BLACK))
            tvTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context,
                isBold = true)
            parentFrame.addView(tvTitle)
        }
    }
}
