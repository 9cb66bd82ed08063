package com.sollemex.view.center.models

/** A page of more news (the centre page's loadAPI with ?p=). */
data class SvNewsModels(val code: String, val message: String?, val data: SvCenterModels.CenterData.PageData.NewsData)
