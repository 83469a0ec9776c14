package com.alnelin;

import com.alnelin.movie.bean.MovieResult;

import io.reactivex.Observable;

/**
 * The play-source request as the download screen asks for it: the episode's sources, from which
 * DownloadTaskMapper picks the link to download.
 */
public interface DownloadApi {

    Observable<MovieResult> getMovies(String otype, String cinema);

    default Observable<MovieResult> getDownloadUrl(String videoId, String index) {
        return getMovies(videoId, index);
    }
}
