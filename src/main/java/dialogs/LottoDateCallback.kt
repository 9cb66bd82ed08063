/*
 * Parses a JSON list of draw dates into two parallel lists on the fragment, holding raw date
 * strings in dateValues and Thai labels in dateLabels. It then calls
 * LottoCheckFragment.updateDates to show them, and any failure is only printed or logged.
 */
package dialogs

import android.net.ParseException
import app.config.HttpRequest2
import app.config.LogUtil
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubSmileLottoDateModels
import java.text.SimpleDateFormat
import java.util.Locale

// ============================================================
// Callback รับวันที่งวดลอตเตอรี่
// ============================================================
class LottoDateCallback(private val fragment: LottoCheckFragment) : HttpRequest2.RequestListener {

    override fun onSuccess(body: String) {
        try {
            val json = Gson().fromJson(
                body,
                SvSubSmileLottoDateModels::class.java
            )
            var tempDate = ""
            // New lists replace the old ones, so each response rebuilds both from scratch and
            // index i in each list refers to the same draw.
            fragment.dateValues = ArrayList()
            fragment.dateLabels = ArrayList()

            var i = 0
            val size: Int = json.lottoDate.size
            while (i < size) {
                val item: String = json.lottoDate[i]
                fragment.dateValues?.add(item)
                try {
                    val date = SimpleDateFormat("yyyy-MM-dd").parse(item)
                    // Date.year นับจาก 1900 จึงบวก 2443 เพื่อได้ปีพุทธศักราช
                    val year: Int = date.year + 2443
                    // Worked example: 2024-05-16 gives a year field of 124, so the label shows
                    // 2567, with day and month names from the Thai locale.
                    tempDate = SimpleDateFormat(" dd MMMM $year", Locale("th", "THA")).format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                fragment.dateLabels?.add("  " + fragment.resources.getString(R.string.text_date_off) + tempDate)
                i++
            }

            // This is reached only if every item was processed, since an exception anywhere jumps
            // to the outer catch and skips the refresh.
            LottoCheckFragment.updateDates(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(t: String) {
        LogUtil.logMessage(fragment.TAG, "t : ", t, SvConst)
    }
}
