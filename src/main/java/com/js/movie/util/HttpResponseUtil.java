/*
 * Turns an HTTP response into a typed object. The body text returned by ʿ is passed to
 * Decryptor.decrypt, and the resulting JSON is parsed by Gson into cls.
 */
package com.js.movie.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qy.encrypt.Decryptor;

import okhttp3.u2c8u2c8;

public class HttpResponseUtil {
    /**
     * 解析http返回的数据包
     * @param response 返回数据
     * @param cls 期望的类型
     * @param <T> 期望的类型
     * @return 类型实例 {@code cls}的实例或{@code null}
     */
    public static <T> T parseResponse(u2c8u2c8 response, Class<T> cls) {
        T data = null;
        try {
            if (response != null) {
                String ciphertext = response.ʿ();
                String json = Decryptor.decrypt(ciphertext);
                // The emptiness check is on the text before decryption. A null response and any
                // exception from reading, decrypting or parsing all lead to a null return;
                // exceptions are logged.
                if (!TextUtils.isEmpty(ciphertext)) {
                    Gson gson = new Gson();
                    data = gson.fromJson(json, cls);
                }
            }
        } catch (Exception e) {
            // 解析失败时返回 null
            android.util.Log.e("HttpResponseUtil", "parseResponse failed", e);
        }

        return data;
    }
}
