/*
 * Turns the center-page JSON response into the lists a CenterFragment holds, then binds them to
 * its RecyclerView. onSuccess parses the body and acts only when the code is "101". In that case
 * it reads page entry 1 and fills the fragment's appList, contactList, recommended, bannerList,
 * pinList and newsList, then creates a CenterNewsAdapter over those same lists. newsList starts
 * with fixed placeholder rows whose type strings pick a section, followed by the real news with
 * optional ad rows. Any other code leaves the fragment untouched, and onFailed only logs.
 */
package center

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.HttpRequest2
import app.config.LogUtil
import app.center.adapters.CenterNewsAdapter
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvCenterModels

/**
 * Every list this class fills and the adapter it sets belong to the wrapped fragment, so the
 * fragment's view binding must exist when onSuccess runs.
 */
class CenterResponseHandler(private val fragment: CenterFragment) : HttpRequest2.RequestListener {
    override fun onSuccess(str: String) {
        // The result is cast with a non-null cast, so a null or differently typed parse result
        // throws here before the code check.
        val obj = JsonParser.parseJson(
            str,
            "body",
            str,
            SvCenterModels::class.java
        ) as SvCenterModels
        val parseJson = obj
        val code = parseJson.code
        // Every read below goes through pageCenter[1] with !!, so a missing data object, entry or
        // nested list throws a NullPointerException out of onSuccess.
        if (code == "101") {
            fragment.moreNews =
                (parseJson.data!!.pageCenter[1] as SvCenterModels.CenterData.PageData).loadAPI
            // Walks each listIconApp entry and copies the non-null items of its iconApp,
            // contactStar and recommended lists onto the fragment lists in order, skipping a null
            // sub-list. The lists are appended to and not cleared, so a second successful response
            // adds to the rows already there.
            for (j in parseJson.data!!.pageCenter[1]!!.listIconApp!!.indices) {
                if (parseJson.data!!.pageCenter[1]!!
                        .listIconApp!![j]!!.iconApp != null
                ) {
                    for (i in parseJson.data!!.pageCenter[1]!!
                        .listIconApp!![j]!!.iconApp!!.indices) {
                        parseJson.data!!.pageCenter[1]!!
                            .listIconApp!![j]!!.iconApp?.get(i)?.let {
                                fragment.appList.add(
                                    it
                                )
                            }
                    }
                }
                if (parseJson.data!!.pageCenter[1]!!
                        .listIconApp!![j]!!.contactStar != null
                ) {
                    for (i in parseJson.data!!.pageCenter[1]!!
                        .listIconApp!![j]!!.contactStar!!.indices) {
                        parseJson.data!!.pageCenter[1]!!
                            .listIconApp!![j]!!.contactStar?.get(i)?.let {
                                fragment.contactList.add(
                                    it
                                )
                            }
                    }
                }
                if (parseJson.data!!.pageCenter[1]!!
                        .listIconApp!![j]!!.recommended != null
                ) {
                    for (i in parseJson.data!!.pageCenter[1]!!
                        .listIconApp!![j]!!.recommended!!.indices) {
                        parseJson.data!!.pageCenter[1]!!
                            .listIconApp!![j]!!.recommended?.get(i)?.let {
                                fragment.recommended.add(
                                    it
                                )
                            }
                    }
                }
            }
            // The section rows are News objects with id 0 and empty strings, whose second argument
            // names the section. When the first listIconApp entry has contactStar the order is
            // banner, contact, recommended, app, header; otherwise contact and recommended swap
            // places.
            fragment.newsList.add(
                SvCenterModels.CenterData.PageData.NewsData.News(
                    0,
                    "banner",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
            // Only the first listIconApp entry decides this order, even when later entries carry
            // contacts.
            if (parseJson.data!!.pageCenter[1]!!.listIconApp!![0]!!.contactStar != null) {
                fragment.newsList.add(
                    SvCenterModels.CenterData.PageData.NewsData.News(
                        0,
                        "contact",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
                fragment.newsList.add(
                    SvCenterModels.CenterData.PageData.NewsData.News(
                        0,
                        "recommended",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            } else {
                fragment.newsList.add(
                    SvCenterModels.CenterData.PageData.NewsData.News(
                        0,
                        "recommended",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
                fragment.newsList.add(
                    SvCenterModels.CenterData.PageData.NewsData.News(
                        0,
                        "contact",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
            fragment.newsList.add(
                SvCenterModels.CenterData.PageData.NewsData.News(
                    0,
                    "app",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
            fragment.newsList.add(
                SvCenterModels.CenterData.PageData.NewsData.News(
                    0,
                    "header",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
            // A banner is kept only when its bannerappdataintroduce is non-null and its
            // bannerappLinkstoregoogle differs from SvConst.appPackage.
            for (i in (parseJson.data!!.pageCenter[1] as SvCenterModels.CenterData.PageData).bannerApp.indices) {
                parseJson.data!!.pageCenter[1]!!
                    .bannerApp[i].bannerappdataintroduce?.let {
                        if (parseJson.data!!.pageCenter[1]!!
                                .bannerApp[i].bannerappLinkstoregoogle != SvConst.appPackage
                        ) {
                            fragment.bannerList.add(
                                parseJson.data!!.pageCenter[1]!!
                                    .bannerApp[i]
                            )
                        }
                    }
            }

            // Each news item is appended after an optional ad row with id 999. That row goes in
            // front of the items at index 0 and 5 only when SvConst.isSdkAd() is true, the app is
            // not unlocked and SvGetViews.nativeContent is set. For seven items this gives ad, n0,
            // n1, n2, n3, n4, ad, n5, n6, and a list shorter than six gets at most one ad.
            for (i in parseJson.data!!.pageCenter[1]!!.newsApp!!.news.indices) {
                if (SvConst.isSdkAd()) {
                    // An exception from the unlock or native-content checks is printed, and the
                    // news item is still added below.
                    try {
                        if (!SvConst.isUnlock() && SvGetViews.nativeContent != null && (i == 0 || i == 5)
                        ) {
                            fragment.newsList.add(
                                SvCenterModels.CenterData.PageData.NewsData.News(
                                    999, "ad",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                fragment.newsList.add(parseJson.data!!.pageCenter[1]!!.newsApp!!.news[i])
            }
            for (i in parseJson.data!!.pageCenter[1]!!.newsApp!!.pin.indices) {
                fragment.pinList.add(parseJson.data!!.pageCenter[1]!!.newsApp!!.pin[i])
            }

            // With two or more banners, a copy of the last goes to the front and a copy of the
            // first to the end, so [A, B, C] becomes [C, A, B, C, A]. Index 1 is read after the
            // first insert, so it is the original first banner. With one banner or none the list
            // is left as is.
            if (fragment.bannerList.size >= 2) {
                fragment.bannerList.add(0, fragment.bannerList[fragment.bannerList.size - 1])
                fragment.bannerList.add(fragment.bannerList[1])
            }
            // For each app row, removes the first iconappdatarow entry whose store link equals
            // SvConst.appPackage.
            for (i in fragment.appList.indices) {
                for (j in fragment.appList[i].iconappdatarow.indices) {
                    if (fragment.appList[i].iconappdatarow[j].iconappLinkstoregoogle
                        == SvConst.appPackage
                    ) {
                        fragment.appList[i].iconappdatarow.remove(
                            fragment.appList[i].iconappdatarow[j]
                        )
                        // The break is needed because removing shrinks the row while indices was
                        // fixed beforehand, so going on would skip an entry and could run past the
                        // end. A second match in the same row stays.
                        break
                    }
                }
            }

            // The adapter gets the fragment's own list objects, so it sees every row added above.
            fragment.adapter = CenterNewsAdapter(
                fragment.requireActivity(),
                fragment.newsList,
                fragment.pinList,
                fragment.bannerList,
                fragment.appList,
                fragment.contactList,
                fragment.recommended
            )
            val recyclerView = fragment.binding.rvMain
            recyclerView.adapter = fragment.adapter
            // A vertical, non-reversed layout stacks the rows top to bottom in newsList order.
            recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
        }
    }

    /**
     * A failed request only logs the message under the fragment's TAG and changes no list or view.
     */
    override fun onFailed(str: String) {
        val tag = fragment.TAG
        LogUtil.log(tag, "<get-TAG>(...)", "t ", str, SvConst, tag)
    }
}
