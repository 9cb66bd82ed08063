/*
 * Builds the POST body for a menu request: the five values are joined into one query-style string,
 * Base64-encoded and sent as the single form field "params".
 */
package com.sollemex.okhttpNextworking;

import android.util.Log;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestBuilder {

    public static RequestBody getMenuMain(String request, String mode, String filter, int page, String user) {

        String strParams = "request="+request+"&mode="+mode+"&filter="+filter+"&page="+page+"&user_id="+user;
        String strBase64 = Base64.encodeBytes(strParams.getBytes());
        Log.e("strBase64",strBase64);
        return new FormBody.Builder()
                .add("params", strBase64)
                .build();
    }



}
