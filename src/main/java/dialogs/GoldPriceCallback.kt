/*
 * Fills the first sheet's gold price views from one JSON response: one buy/sell pair from the
 * gbb/gbs figures and one from gob/gos, each with price text, a signed change, a colour and an
 * arrow image, plus a Thai-formatted update date. Nothing changes unless the parsed status is the
 * string "True"; then only the first datarow entry is read, and views i and j are shown while k is
 * hidden. onFailed only logs through LogUtil with the fragment's tags.
 */
package dialogs

import android.view.View
import app.config.HttpRequest2
import app.config.LogUtil
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubGoldToDayModels
import java.text.SimpleDateFormat
import java.util.Locale

class GoldPriceCallback(private val fragment: FirstSheetFragment) : HttpRequest2.RequestListener {

    /**
     * Writes straight into fragment.binding and calls requireActivity(), so it must run on the
     * main thread while the fragment is attached; requireActivity() throws IllegalStateException
     * otherwise.
     */
    override fun onSuccess(body: String) {
        val validDataResponse = JsonParser.parse(body, "body", body, SvSubGoldToDayModels::class.java) as SvSubGoldToDayModels
        validDataResponse.let { data ->
            if (data.status == "True") {
                // Only the first row is used; later rows are ignored.
                val dataRow = data.datarow[0]

                // Only positive values get an added plus sign, since negatives already carry a
                // minus: 5 becomes "+5", -3 stays "-3" and 0 stays "0".
                val signBar = if (dataRow.gbb_change > 0) "+${dataRow.gbb_change}" else "${dataRow.gbb_change}"
                val buySell = if (dataRow.gbs_change > 0) "+${dataRow.gbs_change}" else "${dataRow.gbs_change}"

                fragment.binding.n.text = dataRow.gbbuy
                fragment.binding.p.text = dataRow.gbsell
                fragment.binding.r.text = signBar
                fragment.binding.t.text = buySell

                // Handle color and icon based on gbb_change
                when {
                    // Each of the four when blocks maps the sign of one change value: below zero
                    // gives red text and the red down arrow, exactly zero gives grey text and a
                    // horizontal rule, above zero gives green text and the green arrow.
                    dataRow.gbb_change < 0 -> {
                        fragment.binding.r.setTextColor(fragment.requireActivity().getColor(R.color.sv_red))
                        fragment.binding.e.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
                    }
                    dataRow.gbb_change == 0 -> {
                        fragment.binding.r.setTextColor(fragment.requireActivity().getColor(R.color.sv_grey_text))
                        fragment.binding.e.setImageResource(R.drawable.baseline_horizontal_rule_24)
                    }
                    else -> {
                        fragment.binding.r.setTextColor(fragment.requireActivity().getColor(R.color.sv_green))
                        fragment.binding.e.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                        // Rotating 180 degrees about the X axis turns the green down-arrow upside
                        // down so a rise shows an upward arrow; the same flip is applied to the
                        // other three arrows below.
                        fragment.binding.e.rotationX = 180f
                    }
                }

                // Handle color and icon based on gbs_change
                when {
                    dataRow.gbs_change < 0 -> {
                        fragment.binding.t.setTextColor(fragment.requireActivity().getColor(R.color.sv_red))
                        fragment.binding.g.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
                    }
                    dataRow.gbs_change == 0 -> {
                        fragment.binding.t.setTextColor(fragment.requireActivity().getColor(R.color.sv_grey_text))
                        fragment.binding.g.setImageResource(R.drawable.baseline_horizontal_rule_24)
                    }
                    else -> {
                        fragment.binding.t.setTextColor(fragment.requireActivity().getColor(R.color.sv_green))
                        fragment.binding.g.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                        fragment.binding.g.rotationX = 180f
                    }
                }

                // Same sign formatting as above, for the gob and gos changes.
                val signOrnament = if (dataRow.gob_change > 0) "+${dataRow.gob_change}" else "${dataRow.gob_change}"
                val ornamentSell = if (dataRow.gos_change > 0) "+${dataRow.gos_change}" else "${dataRow.gos_change}"

                fragment.binding.o.text = dataRow.gobuy
                fragment.binding.q.text = dataRow.gosell
                fragment.binding.s.text = signOrnament
                fragment.binding.u.text = ornamentSell

                // Handle color and icon based on gob_change
                when {
                    dataRow.gob_change < 0 -> {
                        fragment.binding.s.setTextColor(fragment.requireActivity().getColor(R.color.sv_red))
                        fragment.binding.f.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
                    }
                    dataRow.gob_change == 0 -> {
                        fragment.binding.s.setTextColor(fragment.requireActivity().getColor(R.color.sv_grey_text))
                        fragment.binding.f.setImageResource(R.drawable.baseline_horizontal_rule_24)
                    }
                    else -> {
                        fragment.binding.s.setTextColor(fragment.requireActivity().getColor(R.color.sv_green))
                        fragment.binding.f.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                        fragment.binding.f.rotationX = 180f
                    }
                }

                // Handle color and icon based on gos_change
                when {
                    dataRow.gos_change < 0 -> {
                        fragment.binding.u.setTextColor(fragment.requireActivity().getColor(R.color.sv_red))
                        fragment.binding.h.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
                    }
                    dataRow.gos_change == 0 -> {
                        fragment.binding.u.setTextColor(fragment.requireActivity().getColor(R.color.sv_grey_text))
                        fragment.binding.h.setImageResource(R.drawable.baseline_horizontal_rule_24)
                    }
                    else -> {
                        fragment.binding.u.setTextColor(fragment.requireActivity().getColor(R.color.sv_green))
                        fragment.binding.h.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                        fragment.binding.h.rotationX = 180f
                    }
                }

                // Splits on the literal text "\ " (backslash followed by a space)
                val dateTimeArray = dataRow.date_update.split("\\ ").toTypedArray()
                // A ParseException prints its stack trace and yields an empty string, so the label
                // then shows only the tv_gold_newest text.
                val thaiDateStr = try {
                    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // DateFormat.parse(String) reads from the start of the text and need not
                    // consume all of it, so trailing time text in element 0 still parses; if the
                    // separator is absent, split returns the whole string as element 0.
                    val date = inputDateFormat.parse(dateTimeArray[0])!!
                    // Buddhist-era year: (year - 1900) + 2443
                    val outputDateFormat = SimpleDateFormat(" dd MMMM " + (date.year + 2443), Locale("th", "THA"))
                    outputDateFormat.format(date)
                } catch (e: java.text.ParseException) {
                    e.printStackTrace()
                    ""
                }

                // The label is the tv_gold_newest string followed directly by the formatted date,
                // which already starts with a space.
                fragment.binding.v.text = fragment.getString(R.string.tv_gold_newest) + thaiDateStr
                fragment.binding.k.visibility = View.GONE
                fragment.binding.j.visibility = View.VISIBLE
                fragment.binding.i.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only logs; the views keep whatever they showed before the request.
     */
    override fun onFailed(t: String) {
        LogUtil.logFailure(fragment.tags, "access\$getTags\$p(...)", "t \$ ", t, SvConst, fragment.tags)
    }
}
