package com.sollemex.view.center.models

/**
 * The centre's page answer (url_center): data.pageCenter holds one entry per page; entry 1 is the
 * centre page (apps, contacts, recommended, banners, news), entry 2 the games page (lgData). Each
 * page names the URL its load-more asks (loadAPI, paged with ?p=).
 */
data class SvCenterModels(val code: String, val message: String?, val data: CenterData?) {
    /**
     * Entries may be null, so each must be checked before use.
     */
    data class CenterData(val pageCenter: ArrayList<PageData?>) {
        /**
         * Gson reads fields by name, so each property must keep its JSON key's spelling. A renamed
         * or missing key leaves the field null, even where the type is non-null.
         */
        class PageData(
            val name: String?,
            val loadAPI: String,
            listIconApp: ArrayList<listIconApp?>?,
            val bannerApp: ArrayList<BannerData>,
            val newsApp: NewsData?,
            val lgData: LGData?
        ) : PageIcons(listIconApp) {
            /**
             * The class shares its name with the JSON key of the list, which is why the property
             * itself lives in PageIcons.
             */
            class listIconApp(
                val iconApp: ArrayList<IconData?>?,
                contactStar: ArrayList<contactStar?>?,
                recommended: ArrayList<recommended?>?
            ) : IconLists(contactStar, recommended) {
                data class IconData(val iconappgroupname: String, val iconappdatarow: ArrayList<IconDatarow>) {
                    data class IconDatarow(val iconappTitle: String, val iconappImgicon: String, val iconappLinkstoregoogle: String)
                }

                data class contactStar(val image: String, val URL: String)

                data class recommended(val iconappgroupname: String, val iconappdatarow: ArrayList<recommendedApp>) {
                    data class recommendedApp(val iconappTitle: String, val iconappImgicon: String, val iconappLinkstoregoogle: String)
                }
            }

            /** bannerappdataintroduce: the banner's pictures; boo marks the banner whose dot is lit. */
            data class BannerData(val bannerappdataintroduce: ArrayList<String>?, val bannerappLinkstoregoogle: String, var boo: Boolean)

            data class NewsData(val news: ArrayList<News>, val pin: ArrayList<Pin>) {
                data class News(
                    val newsId: Int,
                    val newsappId: String,
                    val newsappTitle: String,
                    val newsappImgNews: String,
                    val newsappUrlNews: String,
                    val newsappDetail: String,
                    val newsappCategory: String,
                    val newsappSource: String,
                    val total_view: String,
                    val creationdate: String,
                    val newsType: String
                )

                data class Pin(val newsappTitle: String, val newsappImgNews: String, val newsappUrlNews: String, val newsType: String)
            }

            data class LGData(val lgList: ArrayList<ListLG>, val lgBanner: ArrayList<BannerLG>) {
                data class ListLG(val lgid: String, val lgTitle: String, val lgUrl: String, val lgIcon: String, val lgType: String)
                data class BannerLG(val lgid: String, val lgBanner: String, val lgUrl: String)
            }
        }
    }
}

/* Kotlin can't declare a property and a nested class of one name in one class; these hold the
   properties (Gson fills a superclass's fields too). */
abstract class PageIcons(val listIconApp: ArrayList<SvCenterModels.CenterData.PageData.listIconApp?>?)

abstract class IconLists(
    val contactStar: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar?>?,
    val recommended: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended?>?
)
