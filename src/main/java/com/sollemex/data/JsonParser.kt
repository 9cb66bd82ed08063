package com.sollemex.data

import com.google.gson.Gson

/**
 * Gson for the centre's answers. Callers pass (text, its name, the text again, model class); each
 * name below does the same: the text as an instance of the class (null for a null text).
 */
object JsonParser {
    private val gson = Gson()

    /**
     * Only json is parsed; name and body take no part. Malformed text throws Gson's
     * JsonSyntaxException.
     */
    fun <T> parse(json: String?, name: String, body: String?, cls: Class<T>): T = gson.fromJson(json, cls)
    fun <T> parseJson(json: String?, name: String, body: String?, cls: Class<T>): T = parse(json, name, body, cls)
    fun <T> jsonParse(json: String?, name: String, body: String?, cls: Class<T>): T = parse(json, name, body, cls)
    fun <T> fromJson(json: String?, name: String, body: String?, cls: Class<T>): T = parse(json, name, body, cls)
}
