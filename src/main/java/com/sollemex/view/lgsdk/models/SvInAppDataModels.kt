package com.sollemex.view.lgsdk.models

/**
 * The top-up page (url_product): the text over the coin packs, the packs (a first pack of code
 * "555" means top-up is closed) and the banners.
 */
data class SvInAppDataModels(val code: String, val message: String?, val data: Data) {
    /**
     * priceList is nullable but bannerPur is not. Pack code must null-check the list before
     * reading the first pack's code.
     */
    data class Data(val strText: String?, val priceList: ArrayList<ProductList>?, val bannerPur: ArrayList<BannerList>) {
        /** A coin pack; price_TH is replaced by the Play price when Play answers. */
        data class ProductList(
            val coin: String?, var price_TH: String?, val price_USD: String?, val product_id: String?,
            val code: String?, val title: String?, val description: String?
        )

        /** A banner (type TUP, NEWS or PPP); boo marks the indicator's current page. */
        data class BannerList(val image_banner: String?, val link_banner: String?, val type: String?, var boo: Boolean)
    }
}
