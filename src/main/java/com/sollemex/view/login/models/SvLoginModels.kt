package com.sollemex.view.login.models

/** The answer of url_login and url_register. */
data class SvLoginModels(val code: String?, val message: String?, val userid: String, val idx: String?, val token: String?)
