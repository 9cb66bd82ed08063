/*
 * Lets the user drag the frame by touch: the finger's offset from the frame's position is kept
 * while it moves.
 */
package com.sollemex.view.dragable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A frame whose content the user can drag around its parent. */
class SvDraggableCustomView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Stores the finger-to-frame offset, e.g. x=100 and rawX=150 give downX=50.
            MotionEvent.ACTION_DOWN -> { downX = event.rawX - x; downY = event.rawY - y }
            // Keeps that offset: rawX=200 then sets x to 150.
            MotionEvent.ACTION_MOVE -> { x = event.rawX - downX; y = event.rawY - downY }
            else -> return super.onTouchEvent(event)
        }
        // Consuming DOWN is what makes MOVE events arrive here.
        return true
    }
}
