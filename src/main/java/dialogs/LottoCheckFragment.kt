/*
 * Shows lottery draw results. onViewCreated fetches the draw dates and passes the answer to
 * LottoDateCallback, which works with dateValues and dateLabels. updateDates copies those lists
 * into titleList and numberList, then loadResults fetches the results for the first date and
 * passes them to LottoResultCallback. listLotto is set from outside; refreshLotto or
 * showLottoNumbers then draws it into mLnHome, so neither may run before listLotto is assigned.
 */
package dialogs

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import b.LottoSubBinding
import app.config.HttpRequest2
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.sub.models.SvSubSmileLottoRewardModels

class LottoCheckFragment : Fragment() {

    /**
     * lateinit; if it is never assigned, the back click throws
     * UninitializedPropertyAccessException, which the catch there logs.
     */
    lateinit var mClickListener: ThirdSheetListener
    /**
     * Null until onViewCreated creates it and cancelled in onDestroyView, so the ?. calls do
     * nothing outside that span.
     */
    private var jsonFetcher: HttpRequest2? = null
    lateinit var db: SQLiteDatabase

    /**
     * Inflated once, on first use, from the fragment's layoutInflater; onCreateView returns the
     * same root each time.
     */
    private val binding by lazy { LottoSubBinding.inflate(layoutInflater) }

    lateinit var listLotto : SvSubSmileLottoRewardModels

    private val tag = "m"
    val TAG = tag

    /** The draw dates of the date answer and their labels, in the same order (LottoDateCallback). */
    var dateValues: ArrayList<String>? = null
    var dateLabels: ArrayList<String>? = null

    /** What the number field shows after a check until ClearInputTimer empties it. */
    var pendingText = ""

    /**
     * Both stay null until updateDates runs; loadResults uses !! and index 0, so it throws if they
     * are unset or empty.
     */
    private var titleList: ArrayList<String>? = null
    private var numberList: ArrayList<String>? = null
    private var currentDate: String = ""

    interface ThirdSheetListener {
        fun onClickBack()
    }

    companion object {
        /** The spinner shows the first date's label, and the results of that date load. */
        fun updateDates(fragment: LottoCheckFragment) {
            // References are assigned, not copied, so later changes to dateLabels or dateValues
            // show through these fields.
            fragment.titleList = fragment.dateLabels
            fragment.numberList = fragment.dateValues
            fragment.loadResults()
        }
    }

    /**
     * Lets other code reach the views, since binding itself is private.
     */
    fun binding() = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        jsonFetcher = HttpRequest2(requireActivity())

        SvConst.linkSub?.let {
            // Failure and start are ignored, and any exception thrown while handling the answer is
            // dropped, so the progress bar stays visible if the dates never arrive.
            jsonFetcher?.requestGet(it.url_lotcheck_date, ":9999", object : HttpRequest2.OnFetchDataListener {
                override fun onFetchComplete(data: String) {
                    try {
                        SvConst.LogE(tag, data)
                        LottoDateCallback(this@LottoCheckFragment).onSuccess(data)
                    } catch (e: Exception) {
                    }
                }

                override fun onFetchFailure(msg: String) {

                }

                override fun onFetchStart() {

                }
            })
        }

        binding.tvNameApp.isSelected = true
        binding.tvDesApp.isSelected = true
        // Stays visible until showLottoNumbers hides it.
        binding.mProgressBar.visibility = View.VISIBLE

        binding.cvApp.setOnClickListener {
            SvConst.openAnotherApp(requireContext(), getString(R.string.checklotto_package))
        }

        binding.imgBack.setOnClickListener {
            try {
                mClickListener.onClickBack()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        if (SvConst.isSdkAd) SvGetViews.getBannerSmall(binding.viewBannerSmall)

        if (SvConst.isInstallSDK) binding.cvApp.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels a request still in flight when the view goes away.
        jsonFetcher?.cancel()
        SvConst.clickAble = true
    }

    private fun loadResults() {
        // Only the first date is used: its label goes to the spinner, and its value names the file
        // fetched, e.g. a value X requests url_lotcheck_reward followed by "X.json".
        binding.mSpinner.text = titleList!![0]
        val number = numberList!![0]
        jsonFetcher?.requestGet(SvConst.linkSub?.url_lotcheck_reward + number + ".json", ":9943", object : HttpRequest2.OnFetchDataListener {
            override fun onFetchComplete(data: String) {
                try {
                    LottoResultCallback(this@LottoCheckFragment).onSuccess(data)
                } catch (e: Exception) {
                    SvConst.LogE(SvConst.tagHttp, e.message.toString())
                }
            }

            override fun onFetchFailure(msg: String) {
                SvConst.LogE(SvConst.tagHttp, "//87" + msg)
            }

            override fun onFetchStart() {
                SvConst.LogE(SvConst.tagHttp, "//87")
            }
        })

    }

    fun refreshLotto() {
        // Only ever switches form_new on; a non-empty first_three selects the new layout, which
        // has the extra mTvThreeStr field.
        if (listLotto.first_three.isNotEmpty()) listLotto.form_new = true
        showLottoNumbers()
    }

    fun showLottoNumbers() {
        binding.mLnHome.visibility = View.VISIBLE
        binding.mProgressBar.visibility = View.GONE

        // Clears the previous result first, so repeated calls replace the drawn layout instead of
        // stacking copies.
        binding.mLnHome.removeAllViews()

        val inflater: LayoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null root, inflate returns the view unattached and the attach flag has no effect,
        // so the view is added to mLnHome by hand below.
        val layoutView = inflater.inflate(if (!listLotto.form_new) R.layout.layout_home_lotto_old else R.layout.layout_home_lotto_new, null, true)

        val layoutCut = layoutView.findViewById(R.id.layout_cut_lotto) as LinearLayout

        binding.mLnHome.addView(layoutView)

        val mTvOne = layoutView.findViewById(R.id.mTvOne) as TextView
        val mTvTwo = layoutView.findViewById(R.id.mTvTwo) as TextView
        val mTvThree = layoutView.findViewById(R.id.mTvThree) as TextView
        val mTvfour = layoutView.findViewById(R.id.mTvfour) as TextView
        val mTvfive = layoutView.findViewById(R.id.mTvfive) as TextView
        val mTvOneBy = layoutView.findViewById(R.id.mTvOneBy) as TextView
        val mTvTwoEnd = layoutView.findViewById(R.id.mTvTwoEnd) as TextView
        val mTvThreeEnd = layoutView.findViewById(R.id.mTvThreeEnd) as TextView

        mTvOne.text = listLotto.first
        // Each single space becomes two to widen the gaps between numbers, e.g. "12 34" shows as
        // "12  34".
        mTvTwo.text = listLotto.second.replace(" ", "  ")
        mTvThree.text = listLotto.third.replace(" ", "  ")
        mTvfour.text = listLotto.forth.replace(" ", "  ")
        mTvfive.text = listLotto.fifth.replace(" ", "  ")
        mTvOneBy.text = listLotto.near_one.replace(" ", "  ")
        mTvTwoEnd.text = listLotto.last_two
        mTvThreeEnd.text = listLotto.last_three

        if (listLotto.form_new) {
            // Looked up only in the new layout, because the old layout is chosen when form_new is
            // false.
            val mTvThreeStr = layoutView.findViewById(R.id.mTvThreeStr) as TextView

            mTvThreeStr.text = listLotto.first_three
            mTvThreeStr.textSize = 34.0f
        }

        layoutCut.visibility = View.VISIBLE

        // Set after the texts and in sp units, so these sizes override whatever the inflated
        // layout declares.
        mTvOne.textSize = 38.0f
        mTvTwoEnd.textSize = 36.0f
        mTvThreeEnd.textSize = 34.0f
        mTvOneBy.textSize = 29.0f
        mTvTwo.textSize = 23.0f
        mTvThree.textSize = 23.0f
        mTvfour.textSize = 23.0f
        mTvfive.textSize = 23.0f


        // Opens the web address held in the string resource with ACTION_VIEW.
        layoutView.findViewById<TextView>(R.id.mTvGlo).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.text_web_glo))))
        }
    }


}
