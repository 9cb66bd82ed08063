package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.toColorInt

class SvListAppNewsLayout(
    context: Context
) : FrameLayout(context) {
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException. The
     * nested layouts take their own AttrLayoutData and do not read this property.
     */
    lateinit var attrLayoutData: AttrLayoutData
    /**
     * Full-screen dialog overlay. A translucent black backdrop fills the parent, and a white
     * rounded card with an icon, title, detail text and two buttons sits centered inside it. The
     * views are exposed as properties so callers can set text, images and click listeners after
     * construction.
     */
    class LayoutAlertBoxWithNoYesBtn(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        /**
         * Alias for the overlay itself, so callers can add, remove or hide the whole dialog
         * through one name.
         */
        val parentFl: FrameLayout = this
        val imageView: ImageView
        val tvTitle: TextView
        val tvDetail: TextView
        val llBtnContainer: LinearLayout
        val tvBtnCancel: TextView
        val spaceBetweenCancelSubmitBtn: FrameLayout
        val tvBtnSubmit: TextView
        /**
         * Each view val is assigned inside an apply block. The compiler accepts this because apply
         * runs its lambda exactly once, in place, so every val is set once before init ends.
         */
        init {
            val padding4dp = Instance.dpToPx(4, resources)
            val padding6dp = Instance.dpToPx(6, resources)
            val padding8dp = Instance.dpToPx(8, resources)
            val gap10dp = Instance.dpToPx(10, resources)
            val sizePx40dp = Instance.dpToPx(40, resources)
            val sizePx60dp = Instance.dpToPx(60, resources)
            val sizePx20dp = Instance.dpToPx(20, resources)
            // The Float overload is used because CardView.radius takes a Float, while the other
            // sizes feed Int-based padding and layout params.
            val sizeRound = Instance.dpToPx(20f, resources)

            val sizePx80dp = Instance.dpToPx(80, resources)

            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dim backdrop covers the whole
            // parent.
            this.layoutParams = Instance.getVgLp(-1, -1)
            this.background = Instance.createRoundedRectDrawable(
                radius = 0,
                color = "#99000000".toColorInt(),
                resources = resources
            )
            // A 40dp inset on every side keeps the card from touching the screen edges. A wide
            // card still leaves the dimmed border visible.
            this.setPadding(sizePx40dp,sizePx40dp,sizePx40dp,sizePx40dp)

            // The card matches the width of the padded overlay, wraps its content height and is
            // centered vertically. Its rounded corners clip the white inner background, which has
            // radius 0.
            val cardView = CardView(context).apply {
                layoutParams = getFlLp(-1, -2).apply {
                    gravity = Gravity.CENTER
                }
                radius = sizeRound
                // Zero elevation means the card casts no shadow over the dim backdrop.
                elevation = 0f

                addView(
                    LinearLayout(context).apply {
                        layoutParams = Instance.getFlLp(-1, -2)
                        orientation = LinearLayout.VERTICAL
                        background = Instance.createRoundedRectDrawable(
                            radius = 0,
                            color = Color.WHITE,
                            resources = resources
                        )
                        setPadding(sizePx20dp,gap10dp,sizePx20dp,gap10dp)

                        // The icon and title share a wrap-content row, so they stay side by side
                        // and centered as a group rather than the title spanning the full width.
                        addView(
                            LinearLayout(context).apply {
                                layoutParams = getLlLp(-2, -2).apply {
                                    gravity = Gravity.CENTER
                                }
                                orientation = LinearLayout.HORIZONTAL
                                addView(
                                    ImageView(context).apply {
                                        layoutParams = getLlLp(sizePx40dp, sizePx40dp).apply {
                                            gravity = Gravity.CENTER
                                        }
                                        imageView = this
                                    }
                                )
                                addView(
                                    TextView(context).apply {
                                        layoutParams = getLlLp(-2,-2).apply {
                                            gravity=Gravity.CENTER
                                        }
                                        text = "Title"
                                        textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleSize
                                        setTextColor(
                                            Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleColor,
                                                resources,
                                                Color.BLACK
                                            )
                                        )
                                        Instance.getFontWithCheckResId(
                                            attrLayoutData.allTextViewFontFamily,
                                            context,
                                            isBold = attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleBoldEnabled
                                        ).let { this.typeface = it }
                                        textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER
                                        tvTitle = this
                                    }
                                )
                            }
                        )
                        // The detail text spans the card width so that centered alignment applies
                        // across the whole line.
                        addView(
                            TextView(context).apply {
                                layoutParams = getLlLp(-1,-2).apply {
                                    setMargins(0,padding8dp,0,0)
                                    gravity=Gravity.CENTER
                                }
                                text = "Detail"
                                textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailSize
                                setTextColor(
                                    Instance.getColorWithCheckResId(
                                        attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailColor,
                                        resources,
                                        Color.BLACK
                                    )
                                )
                                Instance.getFontWithCheckResId(
                                    attrLayoutData.allTextViewFontFamily,
                                    context,
                                    isBold = attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailBoldEnabled
                                ).let { this.typeface = it }
                                textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER
                                // Long messages are capped at three lines with a trailing
                                // ellipsis, which keeps the card height bounded.
                                maxLines = 3
                                ellipsize = TextUtils.TruncateAt.END
                                tvDetail = this
                            }
                        )

                        // Button row. With width MATCH_PARENT and weight 1 on each button, both
                        // buttons get an equal share of the width left after the fixed 10dp
                        // spacer.
                        addView(
                            LinearLayout(context).apply {
                                layoutParams = getLlLp(-1,-2).apply {
                                    gravity = Gravity.CENTER
                                    setMargins(0, gap10dp,0,0)
                                }
                                orientation = LinearLayout.HORIZONTAL
                                llBtnContainer = this
                                addView(
                                    TextView(context).apply {
                                        // generateViewId returns an id that does not collide with
                                        // aapt-generated ids, so the button can be found or
                                        // referenced without an XML id.
                                        id = FrameLayout.generateViewId()
                                        layoutParams = Instance.getLlLp(-1, -2, 1).apply {
                                            gravity = Gravity.CENTER
                                        }
                                        setPadding(padding8dp,padding6dp,padding8dp,padding6dp)
                                        text = "Cancel"
                                        textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize
                                        setTextColor(
                                            Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelTextColor,
                                                resources,
                                                Color.BLACK
                                            )
                                        )
                                        this.typeface = Instance.getFontWithCheckResId(
                                            attrLayoutData.allTextViewFontFamily, context
                                        )
                                        textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER
                                        background = Instance.createBtnRoundedRectWithBorder(
                                            cornerRadiusPx = gap10dp,
                                            colorBg = Color.WHITE,
                                            colorText = Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelBgColor,
                                                resources,
                                                Color.DKGRAY
                                            ),
                                            colorBorder = Color.LTGRAY,
                                            resources
                                        )

                                        tvBtnCancel = this
                                    }
                                )

                                // This fixed 10dp square is the only gap between the two weighted
                                // buttons. Hiding one button still leaves the spacer in place
                                // unless it is hidden too.
                                addView(
                                    (FrameLayout(context)).apply {
                                        layoutParams = Instance.getLlLp(
                                            gap10dp,
                                            gap10dp
                                        )

                                        spaceBetweenCancelSubmitBtn = this
                                    }
                                )
                                addView(
                                    TextView(context).apply {
                                        id = FrameLayout.generateViewId()
                                        layoutParams = Instance.getLlLp(-1, -2, 1).apply {
                                            gravity = Gravity.CENTER
                                        }
                                        setPadding(padding8dp,padding6dp,padding8dp,padding6dp)
                                        text = "Submit"
                                        textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize
                                        setTextColor(
                                            Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitTextColor,
                                                resources,
                                                Color.WHITE
                                            )
                                        )
                                        this.typeface = Instance.getFontWithCheckResId(
                                            attrLayoutData.allTextViewFontFamily, context
                                        )
                                        textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER

                                        // The submit button is filled with its configured color
                                        // and defaults to dark gray. Its text defaults to white so
                                        // it stays readable on that fill.
                                        background = Instance.createBtnRoundedRect(
                                            cornerRadiusPx = gap10dp,
                                            colorBg = Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitBgColor,resources, Color.DKGRAY),
                                            colorBorder = Color.LTGRAY,
                                            resources
                                        )


                                        tvBtnSubmit = this
                                    }
                                )
                            }

                        )
                    }
                )
            }.let { addView(it) }
        }
    }
    /**
     * Category chip: a text label with a configurable background and an optional short underline
     * centered along its bottom edge.
     */
    class LayoutItemCategory(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentLayout: FrameLayout = this
        val tvCategory: TextView
        /**
         * This stays null unless the underline is configured as VISIBLE, so callers must
         * null-check it before styling it.
         */
        var lineUnderText: FrameLayout? = null
        init {
            val padding2dp = Instance.dpToPx(2, resources)
            val padding4dp = Instance.dpToPx(4, resources)
            val padding8dp = Instance.dpToPx(8, resources)
            val paddingWidth20dp = Instance.dpToPx(20, resources)

            // The 8dp horizontal margins space adjacent chips apart. They take effect only if the
            // parent honors MarginLayoutParams.
            this.layoutParams = Instance.getFlLp(-2, -2).apply {
                setMargins(padding8dp, 0,padding8dp,0)
            }
            // The background may be null when the resource id does not resolve. The chip then has
            // no background.
            this.background = Instance.getDrawableWithCheckResId(attrLayoutData.itemCategoryBg, resources)
            TextView(context).apply {
                layoutParams = Instance.getVgLp(-2, -2)
                tvCategory = this
            }.let { tv->
                tv.text = "TEXT"
                // This padding sits inside the chip, so the underline at the bottom overlaps the
                // 4dp bottom padding rather than the glyphs.
                tv.setPadding(padding8dp,padding4dp,padding8dp,padding4dp)
                tv.textSize = attrLayoutData.itemCategoryTextSize
                tv.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                this.addView(tv)
            }

            // The underline is only created when it is configured as visible; it falls back to black
            if(attrLayoutData.itemCategoryLineUnderTextVisibility == View.VISIBLE) {
                (FrameLayout(context).apply {
                    // Example: at density 2.0 the underline measures 40 by 4 px, which is 20dp
                    // wide and 2dp tall.
                    layoutParams = Instance.getFlLp(
                        paddingWidth20dp,
                        padding2dp
                    )
                        .apply {
                            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        }
                    lineUnderText = this

                    background = Instance.getDrawableWithCheckResId(
                        attrLayoutData.itemCategoryLineUnderTextColor,
                        resources
                    ) ?: ColorDrawable(Color.BLACK)
                    // Inside this branch the value is always VISIBLE. Toggling the line later has
                    // to go through lineUnderText.
                    visibility = attrLayoutData.itemCategoryLineUnderTextVisibility

                }).let {
                    this@LayoutItemCategory.addView(it)
                }
            }
        }
    }
}
