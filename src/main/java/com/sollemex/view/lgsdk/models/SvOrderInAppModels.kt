package com.sollemex.view.lgsdk.models

/** The answer of pre_product: the order number a coin purchase is made under. */
data class SvOrderInAppModels(val code: String, val message: String?, val data: Data) {
    /**
     * data and order_no are declared non-null, unlike message.
     */
    data class Data(val order_no: String)
}
