package com.sollemex.view.center.models

/** The answer of url_profile: the logged-in user's name, picture, coins and unlock. */
data class SvProfileModels(val code: String, val message: String?, val data: Data?) {
    /**
     * A missing is_UnlockADS stays null, while a missing is_First reads as false.
     */
    data class Data(
        val name: String, val avatar: String, val coin: String, val id_wc: String,
        val is_UnlockADS: Boolean?, val is_First: Boolean
    )
}
