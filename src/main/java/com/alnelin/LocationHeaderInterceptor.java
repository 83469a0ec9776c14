/*
 * Adds a last_location header to each outgoing request, holding the text CityJsCallback stored
 * under "sp_key_city_js". It also sets abi and User-Agent headers, then passes the request on.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.DeviceUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class LocationHeaderInterceptor implements Interceptor {

    final IpInfoRemote owner;

    LocationHeaderInterceptor(IpInfoRemote owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Defaults to an empty string, so before any city data is stored the header is still sent,
        // with an empty value.
        String lastLocation = AppContext.getString("sp_key_city_js", "");
        // Any earlier value of the same name is removed, so one is sent; non-ASCII values pass.
        Headers headers = chain.request().headers().newBuilder()
                .removeAll("last_location")
                .addUnsafeNonAscii("last_location", lastLocation)
                .build();
        // The headers built above replace the whole header set first. The two header() calls come
        // after so they are not wiped out, and each one replaces any earlier value of that name.
        Request req = chain.request().newBuilder()
                .headers(headers)
                .header("abi", DeviceUtils.getAbi())
                .header("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.2;. en-US) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.108 Safari/537.36 Quark/2.4.1.985")
                .build();
        return chain.proceed(req);
    }

}
