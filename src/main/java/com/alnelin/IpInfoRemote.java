/*
 * Looks up IP information through a Retrofit service. Its OkHttp client has 20-second read and
 * connect timeouts and runs LocationHeaderInterceptor on every request.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.IPInfo;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IpInfoRemote extends BaseRemote implements IpApi {

    private final IpInfoApi2 ipService;

    public IpInfoRemote(){
        super(ServerUrls.apiUrl);
        // Replaces the client and retrofit that BaseRemote set up. The client must be built first
        // because the new Retrofit is given it, and ipService is created last so it uses this
        // Retrofit and therefore the interceptor.
        this.client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new LocationHeaderInterceptor(this))
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.apiUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(AppContext.getInstance().getGson()))
                .client(client)
                .build();
        this.ipService = retrofit.create(IpInfoApi2.class);
    }

    @Override
    public Observable<IPInfo> getIpInfo(String ip) {
        // There is no domain fallback here; errors reach the subscriber as they are.
        return ipService.getIpInfo(ip);
    }

}
