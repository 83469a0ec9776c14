package com.alnelin;

import android.content.Context;

import com.alnelin.movie.bean.DownResult;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.bean.VideoDesResult;
import com.alnelin.movie.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * The video calls, made by RemoteMovieDataSource. The screens ask for the same calls under other
 * names; those names lead to the one method each.
 */
public interface VideoApiService extends DownloadApi {

    /** A video's description, its episodes and the related videos (getVideoInfo.php). */
    Observable<VideoDesResult> getVideoDes(String videoId, String movNum);

    /** The play sources of one episode (getvideo.php: id, index). */
    @Override
    Observable<MovieResult> getMovies(String otype, String cinema);

    /** A video's episode list (getjuji.php). */
    Observable<VPlayResult> getVPlay(String videoId);

    /** A playback error report (resolve_err.php: id, index, progress, excess); sent at once. */
    Observable<SampleResult> reportSample(String url, String isTrailer, long duration, String type);

    /** The play source of one episode on another channel (play.php: id, index, fromindex). */
    Observable<MovieResult> getMoviesByType(String otype, String filmGenre, int pageNum);

    /** The download links of one episode (down.php: id, index). */
    Observable<DownResult> getDownloads(String otype, String videoId);

    /**
     * A filter page of the video depot (getVodList.php). The arguments go out in this order as
     * genres, area, time, cid and page: the card's filters, the card id, then the page number.
     */
    Observable<SjList> getSubjects(Context context, String cat, String area, String year, int pageNum, int scnt);

    default Observable<VideoDesResult> getVideoDetail(String videoId, String index) {
        return getVideoDes(videoId, index);
    }

    default Observable<VPlayResult> fetchPlayInfo(String videoId) {
        return getVPlay(videoId);
    }

    default Observable<VPlayResult> getPlayInfo(String videoId) {
        return getVPlay(videoId);
    }

    default Observable<VPlayResult> fetchEpisodes(String videoId) {
        return getVPlay(videoId);
    }

    default Observable<VPlayResult> getPlayResult(String videoId) {
        return getVPlay(videoId);
    }

    default Observable<MovieResult> fetchPlayInfo(String videoId, String index) {
        return getMovies(videoId, index);
    }

    default Observable<MovieResult> getPlayInfo(String videoId, String index) {
        return getMovies(videoId, index);
    }

    default Observable<MovieResult> fetchMovie(String videoId, String index) {
        return getMovies(videoId, index);
    }

    default Observable<MovieResult> parseMovie(String videoId, String index) {
        return getMovies(videoId, index);
    }

    default Observable<MovieResult> parseUrl(String videoId, String index) {
        return getMovies(videoId, index);
    }

    default Observable<MovieResult> parseVideo(String videoId, String index) {
        return getMovies(videoId, index);
    }

    default Observable<MovieResult> switchChannelInfo(String videoId, String index, int channel) {
        return getMoviesByType(videoId, index, channel);
    }

    default Observable<MovieResult> getChannelUrl(String videoId, String index, int channel) {
        return getMoviesByType(videoId, index, channel);
    }

    default Observable<DownResult> getSuperDownUrl(String videoId, String index) {
        return getDownloads(videoId, index);
    }

    default Observable<SampleResult> reportPlayError(String videoId, String index, long progress, String excess) {
        return reportSample(videoId, index, progress, excess);
    }
}
