package com.sollemex.view.lgsdk.models

/** The answer of top_product_and / can_product: the user's coins after the order. */
data class SvUpdateOrderInAppModels(val code: String, val message: String?, val data: Data) {
    /**
     * currentcoin arrives as a String, so convert it before doing any arithmetic with it.
     */
    data class Data(val currentcoin: String)
}
