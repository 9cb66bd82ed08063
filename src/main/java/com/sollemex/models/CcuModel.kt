/*
 * Holds a status reply as four strings, including the delay value.
 */
package com.sollemex.models

data class CcuModel(
    val Status: String,
    val ErrorCode: String,
    val ErrorMsg: String,
    val delay_ccu: String
)
