package com.sollemex.view.center.sub.models

/** The answer of url_buy_hideads: 101 with the coins left and the new expiry, 209 not enough coins. */
data class SvSubDetailHideModels(val code: String, val message: String?, val data: Data) {
    /**
     * Both values are text as sent and must be parsed before any arithmetic.
     */
    data class Data(val point: String?, val expiredate: String?)
}
