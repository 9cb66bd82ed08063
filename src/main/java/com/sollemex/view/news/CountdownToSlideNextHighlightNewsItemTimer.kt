/*
 * Counts down with a 500 ms tick. On finish it advances the fragment's highlight sub-list, but
 * only when both the view and the sub-list are ready, and it clears
 * cdtToSlideNextHighlightNewsItem either way.
 */
package com.sollemex.view.news

import android.os.CountDownTimer
import com.sollemex.view.news.SvListAppNewsLayout.ListNewsFragment

class CountdownToSlideNextHighlightNewsItemTimer: CountDownTimer {
    private val fragment: ListNewsFragment

    constructor(millisInFuture: Long, fragment: ListNewsFragment) : super(millisInFuture, 500) {
        this.fragment = fragment
    }

    override fun onFinish() {
        if (fragment.isViewReadyToDisplayOnScreen && fragment.isSubListViewReadyToDisplayOnScreen) {
            fragment.mCallToSubListView?.moveToNextItem()
        }
        fragment.cdtToSlideNextHighlightNewsItem = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // Cancels early once the view is not ready, so onFinish does not run for this timer.
        if (!fragment.isViewReadyToDisplayOnScreen) {
            cancel()
            fragment.cdtToSlideNextHighlightNewsItem = null
        }
    }
}
