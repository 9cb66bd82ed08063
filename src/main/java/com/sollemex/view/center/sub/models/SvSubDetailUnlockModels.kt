package com.sollemex.view.center.sub.models

/** The answer of url_hideads: the unlock's expiry (null when locked) and the unlock options. */
data class SvSubDetailUnlockModels(val code: String, val message: String?, val data: Data) {
    data class Data(val expiredate: String?, val detail_unlock: ArrayList<ArrayUnlock>) {
        /**
         * haed_condition keeps the server's spelling; Gson matches by field name, so correcting it
         * would leave the field null.
         */
        data class ArrayUnlock(val unlock: ArrayList<ArrayDetail>, val haed_condition: String?, val condition: String?) {
            /** An option: its text, its price in coins and its length in days. */
            data class ArrayDetail(val title: String, val price: String, val details: String)
        }
    }
}
