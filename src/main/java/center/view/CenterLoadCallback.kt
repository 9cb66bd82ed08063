/*
 * Handles the first-page response: parses it as SvCenterModels and, only for code "101", reads
 * item 2 of the page center data to set the fragment's more URL and append its list entries and
 * banners. A new PageAdapter over those lists is then attached with a fresh layout manager;
 * failures are only logged.
 */
package center.view

import androidx.recyclerview.widget.LinearLayoutManager
import app.config.HttpRequest2
import app.lg.PageAdapter
import com.sollemex.data.JsonParser
import com.sollemex.data.PageCenterAccess
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class CenterLoadCallback(private val fragment: CenterFragment) : HttpRequest2.RequestListener {

    override fun onFailed(t: String) {
        SvConst.loge(fragment.TAG, "t $t")
    }

    override fun onSuccess(body: String) {
        val model = JsonParser.parse(body, "body", body, SvCenterModels::class.java) as SvCenterModels

        if (model.code == "101") {
            fragment.apply {
                apply {
                    more = PageCenterAccess.getPageCenterItem(model, 2).loadAPI

                    for (i in 0 until PageCenterAccess.getPageCenterItem(model, 2).lgData!!.lgList.size) {
                        List.add(PageCenterAccess.getPageCenterItem(model, 2).lgData!!.lgList[i])
                    }

                    for (i in 0 until PageCenterAccess.getPageCenterItem(model, 2).lgData!!.lgBanner.size) {
                        Banner.add(PageCenterAccess.getPageCenterItem(model, 2).lgData!!.lgBanner[i])
                    }

                    // copy the last banner to the front and the first banner to the end
                    if (Banner.isNotEmpty()) {
                        // With banners A, B, C the list becomes C, A, B, C, A, since index 1 after
                        // the insert holds the old first banner.
                        Banner.add(0, Banner[Banner.size - 1])
                        Banner.add(Banner[1])
                    }

                    adapter = PageAdapter(List, Banner, requireActivity())
                    binding.recycleView.apply {
                        // Inside this apply, bare adapter means the RecyclerView's own, so the
                        // fragment's is named explicitly.
                        adapter = fragment.adapter
                        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    }
                }
            }
        }
    }
}
