package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView

class SvListAppNewsLayout(context: Context): FrameLayout(context) {

    lateinit var attrLayoutData: AttrLayoutData

    /**
     * A full-size highlight card stacked as image, dark overlay, press layer, then the title and
     * source anchored to the bottom; callers fill the exposed views and attach listeners to
     * flBgOnClick.
     */
    class LayoutItemHighlightAppNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {
        val rootLayout: FrameLayout = this
        val ivNewsImage: ImageView
        val flBgOnClick: FrameLayout
        val tvNewsTitle: TextView
        val tvNewsSource: TextView

        init {
            val def = Instance
            val dp4Px = def.dpToPx(4, resources)
            val dp6Px = def.dpToPx(6, resources)
            val dp10Px = def.dpToPx(10, resources)
            layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)



            // Card
            val cardView = CardView(context).apply {
                layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
                radius = def.dpToPx(20.0f, resources)
                if (attrLayoutData.itemHighlightAppNewsShadowOfCardElevatedEnabled) {
                    elevation = def.dpToPx(2.0f, resources)
                    // Margins are applied only when elevation is on, leaving 4dp on the right and
                    // bottom for the shadow to draw into; without them the shadow is clipped by
                    // the parent FrameLayout.
                    layoutParams = def.getFlLp(MATCH_PARENT, MATCH_PARENT).apply {
                        setMargins(0, 0, dp4Px, dp4Px)
                    }
                } else {
                    elevation = 0.0f
                }
            }
            addView(cardView)



                // Image news
                ivNewsImage = ImageView(context).apply {
                    layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
                    background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightAppNewsImageBg, resources)
                }
                cardView.addView(ivNewsImage)



                // Shadow
                val flShadow = FrameLayout(context).apply {
                    // Dark overlay, about two-thirds opaque (alpha 0xAA), sits between the image
                    // and the text so white title and source text stay readable over any picture.
                    background = def.createRoundedRectDrawable(0, 0, 0xAA000000.toInt(), resources)
                }
                cardView.addView(flShadow)



                // Bg onClick
                flBgOnClick = FrameLayout(context).apply {
                    // A supplied onClick drawable wins; when the resource check yields null, a
                    // translucent white rounded rect (0x55FFFFFF) is used as the press feedback
                    // instead.
                    background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightAppNewsOnClick, resources)
                        ?: def.createBtnRoundedRect(0, 0, 0x55FFFFFF, resources)
                }
                // Added after the image and the dark overlay so the press feedback draws above
                // both, but before the text layout so the text is never tinted by it.
                cardView.addView(flBgOnClick)



                // Layout destination
                val llDestination = LinearLayout(context).apply {
                    layoutParams = def.getFlLp(MATCH_PARENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    }
                    orientation = LinearLayout.VERTICAL
                    setPadding(dp10Px, 0, dp10Px, dp10Px)
                }
                // Added last, so the text sits on top of every other layer in the card.
                cardView.addView(llDestination)

                    // News title
                    tvNewsTitle = TextView(context).apply {
                        layoutParams = def.getLlLp(MATCH_PARENT, WRAP_CONTENT)
                        textSize = attrLayoutData.itemHighlightAppNewsTextTitleSize
                        setTextColor(def.getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextTitleColor, resources, Color.WHITE))
                        // Only the title passes the bold flag; the source line always uses the
                        // regular weight of the shared font family.
                        typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, attrLayoutData.itemHighlightAppNewsTextTitleBoldEnabled)
                        // The title may wrap to two lines and then ends in an ellipsis; the source
                        // below is held to one line, so the block's height stays bounded at the
                        // bottom of the card.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        // A small black drop shadow adds contrast where the dark overlay alone is
                        // not enough behind light parts of the image.
                        setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK)
                    }
                    llDestination.addView(tvNewsTitle)

                    // News source
                    tvNewsSource = TextView(context).apply {
                        layoutParams = def.getLlLp(MATCH_PARENT, WRAP_CONTENT)
                        textSize = attrLayoutData.itemHighlightAppNewsTextSourceSize
                        setTextColor(def.getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextSourceColor, resources, Color.WHITE))
                        typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK)
                    }
                    llDestination.addView(tvNewsSource)
        }
    }






   /**
    * Same layer order as the app news card, but with a fixed size for use in a list, and with a
    * read-more button in place of the source line.
    */
   class LayoutItemHighlightCategoryNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {
       val rootLayout: FrameLayout = this
       val ivNewsImage: ImageView
       val flBgOnClick: FrameLayout
       val tvNewsTitle: TextView
       val tvBtnReadMore: TextView

       init {
           val def = Instance
           val dp2Px = def.dpToPx(2, resources)
           val dp4Px = def.dpToPx(4, resources)
           val dp6Px = def.dpToPx(6, resources)
           val dp10Px = def.dpToPx(10, resources)
           val dp20Px = def.dpToPx(20, resources)
           val dp220Px = def.dpToPx(220, resources)
           // Fixed 220dp square sized for a RecyclerView row; the 6dp side margins give 12dp
           // between neighbouring items.
           layoutParams = def.getRvLp(dp220Px, dp220Px).apply {
               setMargins(dp6Px, 0, dp6Px, 0)
           }



           // Card
           val cardView = CardView(context).apply {
               layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
               radius = def.dpToPx(20.0f, resources)
               if (attrLayoutData.itemHighlightCategoryNewsShadowOfCardElevatedEnabled) {
                   elevation = def.dpToPx(2.0f, resources)
                   layoutParams = def.getFlLp(MATCH_PARENT, MATCH_PARENT).apply {
                       setMargins(0, 0, dp4Px, dp4Px)
                   }
               } else {
                   elevation = 0.0f
               }
           }
           addView(cardView)



               // Image news
               ivNewsImage = ImageView(context).apply {
                   layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
                   background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightCategoryNewsImageBg, resources)
               }
               cardView.addView(ivNewsImage)



               // Shadow
               val flShadow = FrameLayout(context).apply {
                   background = def.createRoundedRectDrawable(0, 0, 0xAA000000.toInt(), resources)
               }
               cardView.addView(flShadow)



               // Bg onClick
               flBgOnClick = FrameLayout(context).apply {
                   background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightCategoryNewsOnClick, resources)
                       ?: def.createBtnRoundedRect(0, 0, 0x55FFFFFF, resources)
               }
               cardView.addView(flBgOnClick)



               // Layout destination
               val llDestination = LinearLayout(context).apply {
                   layoutParams = def.getFlLp(MATCH_PARENT, WRAP_CONTENT).apply {
                       gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                   }
                   orientation = LinearLayout.VERTICAL
                   // No bottom padding here, unlike the app news item; the read-more button's own
                   // top margin and the title's bottom margin handle the spacing instead.
                   setPadding(dp10Px, 0, dp10Px, 0)
               }
               cardView.addView(llDestination)

                    // News title
                   tvNewsTitle = TextView(context).apply {
                       layoutParams = def.getLlLp(MATCH_PARENT, WRAP_CONTENT).apply {
                           setMargins(0, 0, 0, dp6Px)
                       }
                       textSize = attrLayoutData.itemHighlightCategoryNewsTextTitleSize
                       setTextColor(def.getColorWithCheckResId(attrLayoutData.itemHighlightCategoryNewsTextTitleColor, resources, Color.WHITE))
                       typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, attrLayoutData.itemHighlightCategoryNewsTextTitleBoldEnabled)
                       maxLines = 2
                       ellipsize = TextUtils.TruncateAt.END
                       setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK)
                   }
                   llDestination.addView(tvNewsTitle)

                   // Button read more
                   tvBtnReadMore = TextView(context).apply {
                       layoutParams = def.getLlLp(WRAP_CONTENT, WRAP_CONTENT).apply {
                           gravity = Gravity.CENTER
                           setMargins(0, dp6Px, 0, 0)
                       }
                       // Hidden by default and takes no space, so the title sits at the bottom
                       // edge until a caller makes the button visible.
                       visibility = View.GONE
                       textSize = attrLayoutData.itemHighlightCategoryNewsTextBtnReadMoreSize
                       setTextColor(Color.BLACK)
                       typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                       text = "อ่านต่อ"
                       setPadding(dp20Px, dp2Px, dp20Px, dp2Px)
                       // White fill with a gray outline and 14 radius, so the black label stays
                       // readable on the darkened image.
                       background = def.createBtnRoundedRect(14, Color.WHITE, Color.GRAY, resources)
                   }
                   llDestination.addView(tvBtnReadMore)
       }
   }





   /**
    * A thin 40 by 2 dp bar wrapped in padding, so neighbouring indicators get 12dp of space
    * between them and their touch target grows vertically.
    */
   class LayoutItemLineIndicator(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {
       val rootLayout: FrameLayout = this
       val flLine: FrameLayout

       init {
           val def = Instance
           val dp2Px = def.dpToPx(2, resources)
           val dp6Px = def.dpToPx(6, resources)
           val dp40Px = def.dpToPx(40, resources)
           layoutParams = def.getFlLp(WRAP_CONTENT, WRAP_CONTENT)
           setPadding(dp6Px, dp2Px, dp6Px, dp2Px)



           // Line indicator
           flLine = FrameLayout(context).apply {
               layoutParams = def.getFlLp(dp40Px, dp2Px)
               // The configured drawable is used when present; otherwise a light gray bar is
               // drawn.
               background = def.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                   ?: def.createRoundedRectDrawable(0, 0xFFCCCCCC.toInt(), resources)
           }
           addView(flLine)
       }
   }
}
