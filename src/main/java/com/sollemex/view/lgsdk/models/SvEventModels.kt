/*
 * Gson target for the event list. The rows sit under data.get_event_db, and data and every row
 * field are nullable, so any of them may be absent.
 */
package com.sollemex.view.lgsdk.models

/** The answer of url_event: the events (EventDialog's rows). */
data class SvEventModels(val code: String, val message: String?, val data: DataEvent?) {
    data class DataEvent(val get_event_db: ArrayList<ArrayEvent>) {
        data class ArrayEvent(
            val eventBannerImg: String?, val eventName: String?, val eventDescription: String?,
            val eventLink: String?, val type: String?
        )
    }
}
