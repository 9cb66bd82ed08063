/*
 * Handles the result-list response for FifthSheetFragment: on a "True" status it turns each
 * datarow entry into a NumberLot in numberLots, adds one model per entry to lotteryResults, then
 * hides binding.f and scrolls the list to DEFAULT_POSITION.
 */
package dialogs

import android.view.View
import app.config.HttpRequest2
import app.config.LogUtil
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubLottothaiModels

class LottoListCallback(private val fragment: FifthSheetFragment) : HttpRequest2.RequestListener {

    override fun onSuccess(body: String) {
        val validDataResponse = JsonParser.parse(body, "body", body, SvSubLottothaiModels::class.java) as SvSubLottothaiModels

        validDataResponse.let { data ->
            if (data.status == "True") {
                for (element in data.datarow) {
                    fragment.numberLots.add(
                        SvSubLottothaiModels.NumberLot(
                            element.suggest_id, element.suggest_date, element.suggest_name,
                            element.top_second, element.bottom_second, element.top_third,
                            element.creationdate, element.modificationdate, element.compare_lotto_resault
                        )
                    )
                    // One model is added per datarow entry, so lotteryResults grows by the number
                    // of entries in datarow.
                    fragment.lotteryResults.add(
                        SvSubLottothaiModels(data.status, data.errorCode, fragment.numberLots)
                    )
                }

                val itemPosition: Int = FifthSheetFragment.DEFAULT_POSITION
                // binding.f, made visible in loadSuggestions, is hidden only on this "True" path.
                fragment.binding.f.visibility = View.GONE
                fragment.binding.g.scrollToPosition(itemPosition)
            }
        }
    }

    /**
     * Only logs; the lists and views keep their state from loadSuggestions.
     */
    override fun onFailed(t: String) {
        LogUtil.logFailure(fragment.tags, "access\$getTags\$p(...)", "t : ", t, SvConst, fragment.tags)
    }
}
