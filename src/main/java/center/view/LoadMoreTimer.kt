/*
 * Waits one second, then refreshes the adapter, clears loading so the next page may load, and
 * hides the footer.
 */
package center.view

import android.os.CountDownTimer
import android.view.View

class LoadMoreTimer(private val fragment: CenterFragment) : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.apply {
            adapter!!.notifyDataSetChanged()
            loading = false
            binding.footerLayout.visibility = View.GONE
        }
    }
}
