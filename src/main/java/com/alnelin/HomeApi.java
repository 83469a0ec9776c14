package com.alnelin;

import com.alnelin.movie.bean.HomeInfo;
import com.alnelin.movie.bean.ImgSetResult;

import io.reactivex.Observable;

/**
 * The news/content calls, made by HomeInfoRemote (HomeInfoService).
 */
public interface HomeApi {

    /**
     * A content list. The arguments go out as catid, device_id, app_version, size, refresh_mode,
     * news_id and subject_id.
     */
    Observable<HomeInfo> getHomeInfo(int catid, String deviceId, String versionCode, int size, int mode, int p1, int p2);

    /** One image set with its related items. */
    Observable<ImgSetResult> getImageSet(int catId, int id);

    default Observable<HomeInfo> getVideoList(int catid, String deviceId, String versionCode, int size, int mode, int p1, int p2) {
        return getHomeInfo(catid, deviceId, versionCode, size, mode, p1, p2);
    }

    default Observable<ImgSetResult> getImgSet(int catId, int id) {
        return getImageSet(catId, id);
    }
}
