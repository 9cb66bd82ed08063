/*
 * Plain immutable records model one response: a code and message plus a single DataRow that groups
 * server status flags, version details, two URL configurations and several lists for banners,
 * guide pages, floating buttons, unlock details and rating prompts. As data classes they get value
 * equality, copy and toString over their constructor properties, so two responses compare equal
 * when every nested value and list element matches.
 */
package com.sollemex.models

data class SvCheckVersionModels(val code: String, val message: String, val data: DataRow){
    /**
     * detail_unlock is the only nullable list here, so readers must handle it being absent; the
     * other lists are non-null ArrayLists and stay mutable after construction.
     */
    data class DataRow(val Status: String, val StatusServer: DataStatusServer, val Version: DataVersion, val ConfigSDK: SdkConfig,val ConfigSub: SubConfig, val popup_banner: ArrayList<PopupBanner>, val GuidPage:ArrayList<GuideData>, val button_float: ArrayList<ButtonFloat>,val detail_unlock: ArrayList<DataUnlock>?,val RatingApp: ArrayList<Rating_app>){
        /**
         * Only is_ads, is_lg, btn_ad_icon, is_BtnNoAds and cancel_popup admit null. The false
         * default for cancel_popup applies only when a Kotlin caller omits that argument.
         */
        data class DataStatusServer(val status_id: String, val message: String, val active: Boolean, val creationdate: String,val modificationdate: String,val is_sdk: Boolean, val is_install: Boolean, val is_ads: Boolean?, val is_lg: Boolean?, val default_tab: String, val official_icon: String, val btn_ad_icon: String?, val is_popup: Boolean, val is_BtnNoAds: Boolean?, val is_tup: Boolean, val is_PurInApp: Boolean, val is_ppp: Boolean, val is_float: Boolean, val is_section: Boolean, val cancel_popup: Boolean?=false)
        /**
         * The first ten URLs are required; the rest are nullable and need a check before use.
         */
        data class SdkConfig(val url_delete: String, val url_forget: String, val url_gettokenLG: String, val url_profile: String, val url_login: String, val url_register: String, val url_center: String, val url_tup: String,val url_privacy: String, val url_tuToken: String, val url_ppp: String?, val url_changprofile: String?, val url_uploadImage: String?, val url_Help: String?, val url_buy_hideads: String?, val url_hideads: String?,val url_event: String?,val url_product: String?, val pre_product: String?,val top_product: String?,val top_product_and: String?,val can_product: String?)
        data class SubConfig(val url_lotthai_office: String, val url_lotthai_date: String,val url_lotcheck_date: String,val url_lotcheck_reward: String,val url_zo: String, val url_gold: String, val url_ex: String, val url_oil: String)
        /**
         * boo is the file's only var, so changing it after construction also changes equals and
         * hashCode for that banner.
         */
        data class PopupBanner(val id_popup: Int?, val type_popup: String, val img_popup: String?, val url_popup: String?,val popupLinkstoreapp: String?, val popupLinkstoregoogle: String?,val popupLinkkeyopenapp: String?,var boo: Boolean?)
        data class GuideData(val Image_Guid: String, val title_Guid: String)
        data class ButtonFloat(val img_popup: String, val type_popup: String,val url: String?, val lgid: String?, val url_popup: String?,val id_popup: String?,val popupLinkstoreapp: String?, val popupLinkstoregoogle: String?,val popupLinkkeyopenapp: String?)
        /**
         * current_version and priority are held as text, so any ordering or numeric test must
         * parse them first.
         */
        data class DataVersion(val id: Int, val app: String, val appname: String, val message_alert_update_version: String, val current_version: String, val priority: String, val link: String,val creationdate: String, val modificationdate: String, val platform: String, val banner_status: String, val popup_status: String,val popup_size: String, val modify_by: String, val news_active: Boolean)
        data class Rating_app(val After_open_minute: Int, val Performance_rate: Int, val Cancel_hours: Int, val noThanks_day: Int, val title: String, val description_iOS: String, val description_Android: String, val btn_Rate: String, val btn_Remind: String, val btn_noThanks: String)
        /**
         * haed_condition and condition are both optional, while unlock itself is required.
         */
        data class DataUnlock(val unlock: ArrayList<DataArrayUnlock>, val haed_condition: String?, val condition: String?){
            data class DataArrayUnlock(val title: String, val price: String, val details: String)
        }
    }

}
