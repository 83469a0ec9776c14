package com.alnelin;

import android.content.Context;
import android.util.Log;

import com.alnelin.movie.AppContext;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the remotes: an OkHttp client and a Retrofit on the base URL handed to the constructor,
 * with the RxJava2 call adapter and the Gson converter. An interface method returning
 * ResponseBody gets the raw body, which the remote decodes with ResponseParser; one returning a
 * bean gets the body as plain JSON. A subclass creates its services from retrofit after any
 * enableLogging or setCacheEnabled call, since both rebuild the client and retrofit.
 */
public class BaseRemote {

    private static OkHttpClient sharedClient;

    protected OkHttpClient client;
    protected Retrofit retrofit;

    private final String baseUrl;
    private boolean logging;
    private boolean cache;

    public BaseRemote(String baseUrl) {
        this.baseUrl = baseUrl;
        this.client = getClient();
        this.retrofit = buildRetrofit(client);
    }

    /**
     * The one client shared by the remotes and by plain OkHttp calls.
     */
    public static synchronized OkHttpClient getClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return sharedClient;
    }

    /**
     * Logs each request's method, URL and response code.
     */
    public void enableLogging(boolean enable) {
        logging = enable;
        rebuild();
    }

    /**
     * Keeps cacheable responses in the app's cache directory.
     */
    public void setCacheEnabled(boolean enable) {
        cache = enable;
        rebuild();
    }

    private void rebuild() {
        OkHttpClient.Builder builder = getClient().newBuilder();
        if (logging) {
            builder.addInterceptor(new LogInterceptor());
        }
        Context context = AppContext.getInstance();
        if (cache && context != null) {
            builder.cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024));
        }
        client = builder.build();
        retrofit = buildRetrofit(client);
    }

    private Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            Log.d("BaseRemote", request.method() + " " + request.url() + " -> " + response.code());
            return response;
        }
    }
}
