/*
 * After two seconds shows the list again and stops the pull-to-refresh spinner, whether or not the
 * reload response has arrived.
 */
package center.view

import android.os.CountDownTimer
import android.view.View

class RefreshTimer(private val fragment: CenterFragment) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.apply {
            binding.recycleView.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
