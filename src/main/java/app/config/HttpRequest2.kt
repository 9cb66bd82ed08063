/*
 * Sends GET or POST requests to backend.example through Retrofit and hands each answer to a
 * RequestListener by way of ResponseCallback. Each request builds its own OkHttpClient and
 * Retrofit, enqueues the call and returns at once. The answer arrives later on the activity's main
 * thread. Only the most recent call is kept, and cancel() acts on that one. The
 * OnFetchDataListener overload runs the same GET path and adds a start notice.
 */
package app.config

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import api.HttpApi
import com.sollemex.data.SvConst
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.text.ParseException
import java.util.concurrent.TimeUnit

class HttpRequest2(val mContext: FragmentActivity) {
    val tags = "f"
    /**
     * Each request overwrites this field, so after two overlapping requests only the second can be
     * cancelled.
     */
    var call: Call<ResponseBody>? = null
    // Retrofit's own default on Android, named: Retrofit sees no Android under Robolectric's JVM.
    private val mainThread = ContextCompat.getMainExecutor(mContext)

    fun requestGet(path: String, port: String, mLoadListener: RequestListener) {
        val tag_url = "https://backend.example$path"
        SvConst.loge(tags, "link : $tag_url")
        // A new client with 5-second connect, read and write timeouts is built for every call, and
        // nothing is shared between requests.
        val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build()
        // Retrofit requires the base URL to end in '/', so port must supply that. The path given
        // to @Url is resolved against this base, while the logged link above joins only host and
        // path. Callbacks run on mainThread, which lets ResponseCallback show dialogs.
        val retrofit =
            Retrofit.Builder().baseUrl("https://backend.example$port").client(client).callbackExecutor(mainThread)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
        call = retrofit.create(HttpApi::class.java).fetchPage(path)
        val callback: Callback<ResponseBody> =
            ResponseCallback(this, mLoadListener)
        call!!.enqueue(callback)
    }

    /** The same GET for a listener that also hears the start; answers pass as onSuccess/onFailed do. */
    fun requestGet(path: String, port: String, listener: OnFetchDataListener) {
        // Called before the request is even built, so the start notice always comes before any
        // answer.
        listener.onFetchStart()
        requestGet(path, port, object : RequestListener {
            override fun onFailed(error: String) = listener.onFetchFailure(error)
            override fun onSuccess(str: String) = listener.onFetchComplete(str)
        })
    }

    fun requestPost(
        path: String,
        port: String,
        hashMap: HashMap<String, String>,
        mLoadListener: RequestListener
    ) {
        val tag_url = "https://backend.example$path"
        SvConst.loge(tags, "link : $tag_url")
        // Only the form field names are logged, never their values.
        SvConst.loge(tags, "hashmap keys : ${hashMap.keys}")
        val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build()
        val retrofit =
            Retrofit.Builder().baseUrl("https://backend.example$port").client(client).callbackExecutor(mainThread)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
        // The Scalars converter handles only strings and primitive types, so the map falls through
        // to Gson and is sent as a JSON object.
        call = retrofit.create(HttpApi::class.java).postForm(path, hashMap)
        val callback: Callback<ResponseBody> =
            ResponseCallback(this, mLoadListener)
        call!!.enqueue(callback)
    }

    /**
     * A cancelled call still ends in ResponseCallback.onFailure, so the listener hears onFailed.
     * When no call has been made yet, only the log line runs.
     */
    fun cancel() {
        if (call != null) {
            call!!.cancel()
        }
        SvConst.loge(tags, "onCancel")
    }

    interface OnFetchDataListener {
        fun onFetchComplete(data: String)
        fun onFetchFailure(msg: String)
        fun onFetchStart()
    }

    interface RequestListener {
        fun onFailed(error: String)
        /**
         * Anything onSuccess throws is caught in ResponseCallback.onResponse and turned into an
         * onFailed call on the same listener.
         */
        @Throws(ParseException::class)
        fun onSuccess(str: String)
    }
}
