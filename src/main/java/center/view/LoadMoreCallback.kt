/*
 * Handles a next-page response: when code is "101" and the list is non-empty, each SvLGModels
 * entry is copied into a ListLG in the fragment's List, page goes up and the timer starts, which
 * redraws and clears loading a second later. Otherwise the footer is hidden.
 */
package center.view

import android.view.View
import app.config.HttpRequest2
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels
import com.sollemex.view.lgsdk.models.SvLGModels

class LoadMoreCallback(
    private val fragment: CenterFragment,
    private val timer: LoadMoreTimer
) : HttpRequest2.RequestListener {

    override fun onFailed(t: String) {
        SvConst.loge(fragment.TAG, "t $t")
        fragment.binding.footerLayout.visibility = View.GONE
        // Clearing loading lets the next scroll to the bottom retry the same page.
        fragment.loading = false
    }

    override fun onSuccess(body: String) {
        val model = JsonParser.parse(body, "body", body, SvLGModels::class.java) as SvLGModels

        if ((model.code == "101") && model.data.lgList.isNotEmpty()) {
            fragment.apply {
                for (i in 0 until model.data.lgList.size) {
                    List.add(
                        SvCenterModels.CenterData.PageData.LGData.ListLG(
                            lgid = model.data.lgList[i].lgid,
                            lgTitle = model.data.lgList[i].lgTitle,
                            lgUrl = model.data.lgList[i].lgUrl,
                            lgIcon = model.data.lgList[i].lgIcon,
                            lgType = model.data.lgList[i].lgType
                        )
                    )
                }
                page++
            }
            timer.start()
        } else {
            fragment.binding.footerLayout.visibility = View.GONE
            // loading stays true, so the scroll listener makes no further page requests after an
            // empty or non-101 response.
            fragment.loading = true
        }
    }
}
