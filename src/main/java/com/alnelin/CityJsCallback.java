/*
 * Handles the reply to an OkHttp call. A successful body is cut down to its braced part, decrypted
 * with SignUtil.decrypt and stored under "sp_key_city_js", which is the key
 * LocationHeaderInterceptor reads for its last_location header. Call failures go to ErrorReporter.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class CityJsCallback implements Callback {

    final ApiSession host;

    CityJsCallback(ApiSession host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String result = response.body().string();
            if (!StringUtils.isEmpty(result) && result.indexOf('{') >= 0) {
                // Keeps the text from the first '{' up to, but not including, the last character,
                // so "f({a})" gives "{a}". If '{' is the last character the result is empty, and
                // the check below stops there.
                result = result.substring(result.indexOf('{'),
                        result.length() - 1);
                if (!StringUtils.isEmpty(result)) {
                    String content = SignUtil.decrypt(result);
                    if (!StringUtils.isEmpty(content)) {
                        AppContext.putString("sp_key_city_js", content);
                    }
                }
            }
        } else {
            response.close();
        }
    }
}
