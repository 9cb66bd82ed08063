/*
 * Creates Retrofit clients for the two base URLs in URL; each getter builds a fresh client per
 * call, so URL edits apply next call.
 */
package com.sollemex.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {
    var retrofitAds: Retrofit? = null

    fun getClientBaseURL(): Retrofit {
        run {
            // Scalars is registered before Gson, so String and primitive bodies are read as plain
            // text instead of parsed as JSON.
            retrofitAds = Retrofit.Builder()
                .baseUrl(URL.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofitAds!!
    }


    var retrofitLoad: Retrofit? = null

    fun getClientBaseURLLoad(): Retrofit {
        run {
            retrofitLoad = Retrofit.Builder()
                .baseUrl(URL.BASE_URL_LOAD_AD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofitLoad!!
    }
}
