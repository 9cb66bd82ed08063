/*
 * Handles the date response for FifthSheetFragment: it takes the first row's suggestdate, stores
 * it in dates and a Thai-formatted label in dateLabels, then calls loadSuggestions to fetch
 * results for that date.
 */
package dialogs

import android.net.ParseException
import app.config.HttpRequest2
import app.config.LogUtil
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubLottothaiDateModels
import java.text.SimpleDateFormat
import java.util.Locale

class LottoDateCallback2(private val fragment: FifthSheetFragment) : HttpRequest2.RequestListener {

    override fun onSuccess(body: String) {
        try {
            val validDataResponse = Gson().fromJson(body, SvSubLottothaiDateModels::class.java)
            // Both lists are replaced on every parsed response, even when status is not "True"; in
            // that case loadSuggestions is not called.
            fragment.dates = ArrayList()
            fragment.dateLabels = ArrayList()

            if (validDataResponse.status == "True") {
                // An empty datarow throws here; the outer catch prints it and no suggestions are
                // requested.
                val lottoDate = validDataResponse.datarow[0].suggestdate
                fragment.dates.add(lottoDate)

                val dates = try {
                    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = inputDateFormat.parse(lottoDate)!!
                    // Buddhist-era year: (year - 1900) + 2443
                    val outputDateFormat = SimpleDateFormat(" dd MMMM " + (date.year + 2443), Locale("th", "THA"))
                    outputDateFormat.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    ""
                }

                // The label is two spaces, the text_date_off string, then the formatted date with
                // its leading space.
                fragment.dateLabels.add("  ${fragment.resources.getString(R.string.text_date_off)}$dates")
                fragment.loadSuggestions()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(t: String) {
        LogUtil.logFailure(fragment.tags, "access\$getTags\$p(...)", "t : ", t, SvConst, fragment.tags)
    }
}
