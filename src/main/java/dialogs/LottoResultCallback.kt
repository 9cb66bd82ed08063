/*
 * Receives one draw's prize results, stores them on the fragment, refreshes the view and makes
 * binding().c start a check. A check needs at least six characters of text in binding().f. It
 * caches the draw in CheckLotto once per result_date, and it matches the number and its slices
 * against every prize tier. The outcome goes into HistoryLotto and is shown in a LottoCheckDialog,
 * and a three-second timer then clears the text. The outcome comes from checkResult as
 * "number_text_flag", where the flag is T for a win, F for no win and P for pending.
 */
package dialogs

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import app.config.HttpRequest2
import app.config.LogUtil
import app.db.LottoDatabaseHelper
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubSmileLottoRewardModels

// ============================================================
// Callback รับผลรางวัลลอตเตอรี่
// ============================================================
class LottoResultCallback(private val fragment: LottoCheckFragment) : HttpRequest2.RequestListener {

    override fun onSuccess(body: String) {
        fragment.listLotto = Gson().fromJson(
            body,
            SvSubSmileLottoRewardModels::class.java
        )
        // listLotto must be assigned before refreshLotto and before the click handler, because
        // both read the new results from it.
        fragment.refreshLotto()

        // The listener is attached only after a successful response, because onCheckClick reads
        // fragment.listLotto.
        fragment.binding().c.setOnClickListener { v ->
            onCheckClick(v)
        }
    }

    override fun onFailed(t: String) {
        LogUtil.logMessage(fragment.TAG, "t : ", t, SvConst)
    }

    private fun onCheckClick(v: View) {
        // The six-character minimum guards the substring calls below, which read up to index 6.
        // Shorter text shows the dialog with empty values and false instead.
        if (fragment.binding().f.length() >= 6) {
            fragment.db = LottoDatabaseHelper(fragment.requireActivity()).writableDatabase
            val date = "SELECT * FROM CheckLotto WHERE date = ?; "
            // The bound parameter keys the lookup on result_date, and the count decides whether
            // this draw is already cached.
            val result = fragment.db.rawQuery(date, arrayOf(fragment.listLotto.result_date))

            if (result.count == 0) {
                // The row holds every prize field of the draw, in the same column order as the
                // values below, so the same draw is not inserted twice.
                fragment.db.execSQL(
                    "INSERT INTO CheckLotto (date, one, one_by, two, two_end, three, first_three_end, three_end, four, five, linklotto, form_new) VALUES (?, + ?, + ?, + ?, + ?, + ?, + ?, + ?, + ?, + ?, + ?, + ?);",
                    arrayOf<Any?>(
                        fragment.listLotto.result_date,
                        fragment.listLotto.first,
                        fragment.listLotto.near_one,
                        fragment.listLotto.second,
                        fragment.listLotto.last_two,
                        fragment.listLotto.third,
                        fragment.listLotto.first_three,
                        fragment.listLotto.last_three,
                        fragment.listLotto.forth,
                        fragment.listLotto.fifth,
                        fragment.listLotto.link_list_lotto_result,
                        fragment.listLotto.form_new
                    )
                )
            }

            // Worked example: for "123456" the slices are "56" for the last two digits, "456" for
            // the last three and "123" for the first three. The full text goes in as the number
            // compared with the six-digit prizes.
            val text = checkResult(
                fragment.requireContext(),
                fragment.listLotto.result_date,
                fragment.binding().f.text.toString(),
                fragment.binding().f.text.toString()
                    .substring(4, 6),
                fragment.binding().f.text.toString()
                    .substring(3, 6),
                fragment.binding().f.text.toString()
                    .substring(0, 3)
            )

            if (text != "") {
                // The text is reset to fragment.pendingText at once, and ClearInputTimer later
                // empties both the text and pendingText.
                fragment.binding().f.setText(fragment.pendingText)
                // The parts are the number at index 0, the comma-joined prize text at index 1 and
                // the T, F or P flag at index 2.
                val listResult: List<String> = text.split("_")
                fragment.db = LottoDatabaseHelper(fragment.requireActivity()).writableDatabase

                // Each history row stores the draw date, the flag, the checked number and the
                // prize text, in that column order.
                if (listResult[2] == "P") fragment.db.execSQL(
                    "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText) VALUES (?, + ?, + ?, + ?);",
                    arrayOf<Any?>(
                        fragment.listLotto.result_date,
                        listResult[2],
                        listResult[0],
                        listResult[1]
                    )
                ) else fragment.db.execSQL(
                    "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText) VALUES (?, + ?, + ?, + ?);",
                    arrayOf<Any?>(
                        fragment.listLotto.result_date,
                        listResult[2],
                        listResult[0],
                        listResult[1]
                    )
                )

                fragment.db.rawQuery("SELECT * FROM HistoryLotto", null)
                    .moveToLast()

                // dateLabels!![0] needs LottoDateCallback to have filled dateLabels with at least
                // one entry. A null list throws here.
                LottoCheckDialog(
                    listResult[0],
                    listResult[1],
                    listResult[2],
                    fragment.dateLabels!![0],
                    true
                ).show(
                    fragment.childFragmentManager, ""
                )
                // A new timer starts for each completed check, and each one clears the text when
                // its three seconds end.
                ClearInputTimer(fragment).start()
            }
        } else {
            LottoCheckDialog(
                "",
                "",
                "",
                fragment.dateLabels!![0],
                false
            ).show(fragment.childFragmentManager, "")
        }
    }

    /**
     * The timer runs 3000 ms with a tick every 1000 ms. The ticks do nothing, and only onFinish
     * clears binding().f and pendingText.
     */
    class ClearInputTimer(val fragment: LottoCheckFragment) :
        CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            fragment.binding().f.setText("")
            fragment.pendingText = ""
        }
    }

    /**
     * strNumber is matched whole against the six-digit tiers, strNumber2 against last_two,
     * strNumber3 against last_three and strNumber4 against first_three. Each match appends its
     * resource text, joined by commas.
     */
    private fun checkResult(
        context: Context,
        sDateResult: String,
        strNumber: String,
        strNumber2: String,
        strNumber3: String,
        strNumber4: String
    ): String {
        var collect = false
        var getResult = ""

        return try {
            // A result_date that differs from the loaded draw gives P without checking any tier.
            if (sDateResult == fragment.listLotto.result_date) {

                val strNearFirst: Array<String> =
                    fragment.listLotto.near_one.split(" ".toRegex())
                        .toTypedArray()

                // A blank near_one, or a first entry of six x characters in either case, counts as
                // results not yet out. P is returned before any tier is checked.
                if (strNearFirst[0] == "" || strNearFirst[0] == "xxxxxx" || strNearFirst[0] == "XXXXXX") {
                    return strNumber + "_" + context.getString(R.string.sub_check_number_pause) + "_P"
                }
                // Prize fields hold space-separated numbers, and splitting an empty field gives
                // one empty string, which the six-character input cannot match.
                val last_three_end: Array<String> =
                    fragment.listLotto.last_three.split(" ".toRegex())
                        .toTypedArray()
                val three_end_up: Array<String> =
                    fragment.listLotto.first_three.split(" ".toRegex())
                        .toTypedArray()
                val strResultTwo: Array<String> =
                    fragment.listLotto.second.split(" ".toRegex())
                        .toTypedArray()
                val strResultThree: Array<String> =
                    fragment.listLotto.third.split(" ".toRegex())
                        .toTypedArray()
                val strResultFour: Array<String> =
                    fragment.listLotto.forth.split(" ".toRegex())
                        .toTypedArray()
                val strResultFive: Array<String> =
                    fragment.listLotto.fifth.split(" ".toRegex())
                        .toTypedArray()

                if (strNumber == fragment.listLotto.first) {
                    collect = true

                    // Worked example: a number equal to first whose last two digits also equal
                    // last_two gives the result1 text, then a comma, then the result2end text.
                    getResult =
                        if (getResult == "") context.getString(R.string.sub_check_number_result1) else getResult + "," + context.getString(
                            R.string.sub_check_number_result1
                        )
                }

                // ตรวจเลขท้ายสองตัว
                if (strNumber2 == fragment.listLotto.last_two) {
                    collect = true

                    getResult =
                        if (getResult == "") context.getString(R.string.sub_check_number_result2end) else getResult + "," + context.getString(
                            R.string.sub_check_number_result2end
                        )
                }
                // ตรวจเลขท้ายสามตัว
                for (element in last_three_end) {
                    // Every equal entry appends again, so a value listed twice in last_three adds
                    // its text twice.
                    if (strNumber3 == element) {
                        collect = true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result3end) else getResult + "," + context.getString(
                                R.string.sub_check_number_result3end
                            )
                    }
                }

                // ตรวจเลขหน้าสามตัว
                for (element in three_end_up) {
                    // Unlike the tiers that follow, this loop compares the first three digits, not
                    // the full number.
                    if (strNumber4 == element) {
                        collect = true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result3endup) else getResult + "," + context.getString(
                                R.string.sub_check_number_result3endup
                            )
                    }
                }

                // ตรวจรางวัลข้างเคียงรางวัลที่ 1
                for (element in strNearFirst) {
                    // The near-first prize uses the full number, like tiers two to five below.
                    if (strNumber == element) {
                        collect =
                            true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result1by) else getResult + "," + context.getString(
                                R.string.sub_check_number_result1by
                            )
                    }
                }

                // ตรวจรางวัลที่ 2
                for (element in strResultTwo) {
                    if (strNumber == element) {
                        collect = true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result2) else getResult + "," + context.getString(
                                R.string.sub_check_number_result2
                            )
                    }
                }

                // ตรวจรางวัลที่ 3
                for (element in strResultThree) {
                    if (strNumber == element) {
                        collect = true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result3) else getResult + "," + context.getString(
                                R.string.sub_check_number_result3
                            )
                    }
                }

                // ตรวจรางวัลที่ 4
                for (element in strResultFour) {
                    if (strNumber == element) {
                        collect = true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result4) else getResult + "," + context.getString(
                                R.string.sub_check_number_result4
                            )
                    }
                }

                // ตรวจรางวัลที่ 5
                for (element in strResultFive) {
                    if (strNumber == element) {
                        collect = true

                        getResult =
                            if (getResult == "") context.getString(R.string.sub_check_number_result5) else getResult + "," + context.getString(
                                R.string.sub_check_number_result5
                            )
                    }
                }
                // collect is set only by a match, so it alone decides between the no-win text with
                // F and the collected text with T, for example "123456_text_T".
                return if (collect == false) strNumber + "_" + context.getString(
                    R.string.sub_check_number_result_out
                ) + "_F" else strNumber + "_" + getResult + "_T"
            } else {
                return strNumber + "_" + context.getString(R.string.sub_check_number_pause) + "_P"
            }
        } catch (e: Exception) {
            // Any exception while checking, such as an index or null error from the loaded
            // results, is reported as P, the same as pending.
            strNumber + "_" + context.getString(R.string.sub_check_number_pause) + "_P"
        }
    }
}
