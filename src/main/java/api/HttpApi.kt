/*
 * Declares the two Retrofit calls, a GET and a POST, each taking its URL per call and returning
 * the raw response body.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface HttpApi {
    @GET
    fun fetchPage(
        @Url url: String
    ): Call<ResponseBody>

    @POST
    fun postForm(
        @Url url: String,
        @Body body: HashMap<String, String>
    ): Call<ResponseBody>
}
