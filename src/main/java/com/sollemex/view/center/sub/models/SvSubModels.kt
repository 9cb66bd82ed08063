/*
 * Data classes that Gson fills from the sub-services' JSON answers: gold prices, Thai-lotto
 * suggestion dates and numbers, and smile-lotto dates and rewards. Gson matches properties to JSON
 * keys by name, so renaming one, including the snake_case ones, stops it from being filled. Gson
 * also ignores Kotlin nullability, so a key missing from the JSON leaves even a non-null property
 * null.
 */
package com.sollemex.view.center.sub.models

/** Answers of the sub-services (linkSub of the status config), read with Gson. */
data class SvSubGoldToDayModels(val status: String, val datarow: ArrayList<GoldRow>) {
    /**
     * Prices and date_update are kept as the strings the answer sends. The four *_change values
     * are the only Int fields.
     */
    data class GoldRow(
        val gbbuy: String, val gbsell: String, val gobuy: String, val gosell: String,
        val gbb_change: Int, val gbs_change: Int, val gob_change: Int, val gos_change: Int, val date_update: String
    )
}

data class SvSubLottothaiDateModels(val status: String, val datarow: ArrayList<DateRow>) {
    data class DateRow(val suggestdate: String)
}

/**
 * errorCode and compare_lotto_resault are nullable because the answer may leave them out.
 */
data class SvSubLottothaiModels(val status: String, val errorCode: String?, val datarow: ArrayList<NumberLot>) {
    data class NumberLot(
        val suggest_id: String, val suggest_date: String, val suggest_name: String, val top_second: String,
        val bottom_second: String, val top_third: String, val creationdate: String, val modificationdate: String,
        val compare_lotto_resault: String?
    )
}

data class SvSubSmileLottoDateModels(val lottoDate: ArrayList<String>)

/**
 * form_new is the only var in this file, so callers can set it after parsing.
 */
data class SvSubSmileLottoRewardModels(
    val first: String, val second: String, val third: String, val forth: String, val fifth: String,
    val near_one: String, val last_two: String, val last_three: String, val first_three: String,
    val result_date: String, val link_list_lotto_result: String?, var form_new: Boolean
)
