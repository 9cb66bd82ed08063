package com.sollemex.view.lgsdk.models

import com.sollemex.view.center.models.SvCenterModels

/** A page of more games (the games page's loadAPI with ?p=). */
data class SvLGModels(val code: String, val message: String?, val data: Data) {
    /**
     * Reuses the centre page's game entry type, so both lists share one row shape.
     */
    data class Data(val lgList: ArrayList<SvCenterModels.CenterData.PageData.LGData.ListLG>)
}
