/*
 * Adapts a Retrofit response to a LoadDataCallback. The body, expected as a JSON String, is parsed
 * into classOfData and also into the code/msg envelope, and the result goes to onSuccess or
 * onFailure keyed by pathUrl.
 */
package com.sollemex.view.news

import com.google.gson.Gson
import com.sollemex.view.news.SvListAppNewsLayout.Instance as instance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadDataCallback(
        val classOfData: Class<*>,
        val baseUrl: String, val pathUrl: String, val stringParam: String,
        val callback: SvListAppNewsLayout.LoadDataCallback<Any>, val successCode: String
): Callback<Any>{

    override fun onFailure(call: Call<Any>, t: Throwable) {
        instance.loge("onFailure with fullUrl=$baseUrl$pathUrl$stringParam")
        callback.onFailure(pathUrl, t.toString());
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            // A null or non-String body fails this cast and lands in the catch below, where it is
            // reported as onFailure with the exception text.
            var o: Any = Gson().fromJson(response.body() as String, classOfData)
            var bd = Gson().fromJson(response.body() as String, SvListAppNewsLayout.BaseResponseWithCodeMsgData::class.java)
            if (bd == null) {
                instance.loge("onResponse with fullUrl=$baseUrl$pathUrl$stringParam" +
                        "\n>> data is not on BaseResponseWithCodeMsgData")
            } else {
                instance.loge("onResponse with fullUrl=$baseUrl$pathUrl$stringParam" +
                        "\n>> data is on BaseResponseWithCodeMsgData")
                // A body that parses into the envelope must carry a code equal to successCode; for
                // example, code "500" against "200" reports failure and skips onSuccess.
                if (bd.code != successCode) {
                    callback.onFailure(pathUrl, "failure with code=" + bd.code)
                    return
                }
            }
            callback.onSuccess(pathUrl, o)
        } catch (ex: Exception) {
            callback.onFailure(pathUrl, ex.toString())
        }
    }

}
