package com.sollemex.view.center.models

/** The answer of url_delete. */
data class SvDeleteAccountModels(val code: String?, val message: String?)
