/*
 * Reads the whole HTTP response body as text, decrypts it with Decryptor and maps the resulting
 * JSON to the requested class with Gson.
 */
package com.alnelin.movie.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.qy.encrypt.Decryptor;

import okhttp3.ResponseBody;

/**
 * @ClassName: ResponseParser
 * @Description: http请求返回结果，解密后解析json的工具
 */
public class ResponseParser {

    public static <T> T parseResponse(ResponseBody response, Class<T> tClass) {

        // Returns null for a null body, an empty body or any failure in reading, decrypting or
        // parsing; failures are logged rather than thrown.
        T result = null;
        if (response != null) {
            try {
                String encrypt = response.string();
                String json = Decryptor.decrypt(encrypt);
                if (!TextUtils.isEmpty(encrypt)) {
                    result = new Gson().fromJson(json, tClass);
                }

            } catch (Exception e) {
                Log.e("ResponseParser", "parseResponse failed", e);
            }

        }

        return result;

    }

}
