package com.alnelin;

import com.alnelin.movie.ServerUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the service a screen asks for. A facade interface gets a new instance of the remote
 * that makes its calls; a facade class is itself a remote and is made new; any other interface
 * is taken as a Retrofit interface and created on a Retrofit over ServerUrls.apiUrl. A remote
 * reads the server URLs when it is made, so every call gets the current ones.
 */
public class ServiceFactory {

    private static final Map<Class<?>, Class<?>> REMOTES = new HashMap<>();

    static {
        REMOTES.put(VideoApiService.class, RemoteMovieDataSource.class);
        REMOTES.put(DownloadApi.class, RemoteMovieDataSource.class);
        REMOTES.put(MovieService.class, MovieRepository.class);
        REMOTES.put(SubjectContract.class, SubjectRepository.class);
        REMOTES.put(SubjectService.class, SubjectRepository2.class);
        REMOTES.put(RankContract.class, RankRepository.class);
        REMOTES.put(SampleContract.class, SampleRepository.class);
        REMOTES.put(SampleApi.class, SampleRemote.class);
        REMOTES.put(SearchApi.class, SearchRemote.class);
        REMOTES.put(LiveApi.class, LiveRemote.class);
        REMOTES.put(HomeApi.class, HomeInfoRemote.class);
        REMOTES.put(IpApi.class, IpInfoRemote.class);
        REMOTES.put(AdApi.class, AdService.class);
        REMOTES.put(ConfigService.class, AdService.class);
    }

    public static <T> T create(Class<T> service) {
        Class<?> remote = service.isInterface() ? REMOTES.get(service) : service;
        if (remote == null) {
            return new BaseRemote(ServerUrls.apiUrl).retrofit.create(service);
        }
        try {
            return service.cast(remote.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot make " + remote.getName(), e);
        }
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }
}
