/*
 * Stops the main view pager from taking swipes while a finger is down on a news list. When the
 * finger lifts, it restores the swipe setting from the fragment's attrLayoutData.
 */
package com.sollemex.view.news

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.Instance.setUserInputEnabledForMainViewPager
import com.sollemex.view.news.SvListAppNewsLayout.ListNewsFragment

class ListNewsTouchListener(private val position: Int, private val from: String, private val fragment: ListNewsFragment)
    : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                loge("on touch down position=$position from=$from")
                setUserInputEnabledForMainViewPager(false, "disabled swiping from LayoutListHighlightCategoryNews")
                // reset userInput counter
                fragment.cdtForResetUserInput()

            }
            MotionEvent.ACTION_UP -> {
                loge("on touch up position=$position from=$from")
                // Swiping comes back only if swipeListNewsToChangeCategoryEnabled is true;
                // otherwise it stays off after the finger lifts.
                setUserInputEnabledForMainViewPager(fragment.attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightCategoryNews")
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles its own
        // scrolling and clicks. Any other action, or a null event, changes nothing.
        return false
    }

}
