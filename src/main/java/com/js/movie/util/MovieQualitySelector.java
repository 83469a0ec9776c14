/*
 * Picks which quality variant of a movie entry to play from the stored "quality" preference. When
 * that is unset or unusable, it falls back to the first available of HD, super HD and SD.
 */
package com.js.movie.util;

import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.bean.MovieResult;

public class MovieQualitySelector {
    /**
     * msgInfo must be non-null; the result is null only when all three variants are null.
     */
    public static MovieResult.MovieInfo selectQuality(MovieResult.MsgInfo msgInfo){
        MovieResult.MovieInfo movieInfo = null;
        String quality = AppContext.getString2("quality",  null);
        // TextUtils.isEmpty treats both null and "" as no preference.
        if (TextUtils.isEmpty(quality)) {
            if (msgInfo.getHD() != null) {
                movieInfo = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                movieInfo = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                movieInfo = msgInfo.getSD();
            }
        } else {
            // Only "HD", "SHD" and "SD" are recognised; any other value leaves movieInfo null and
            // so reaches the fallback.
            switch (quality) {
                case "HD":
                    movieInfo = msgInfo.getHD();
                    break;
                case "SHD":
                    movieInfo = msgInfo.getSuperHD();
                    break;
                case "SD":
                    movieInfo = msgInfo.getSD();
                    break;
                default:
                    break;
            }
            // A preferred variant that is missing falls back too, e.g. "SD" with no SD entry but
            // an HD entry returns HD.
            if (movieInfo == null) {
                if (msgInfo.getHD() != null) {
                    movieInfo = msgInfo.getHD();
                } else if (msgInfo.getSuperHD() != null) {
                    movieInfo = msgInfo.getSuperHD();
                } else if (msgInfo.getSD() != null) {
                    movieInfo = msgInfo.getSD();
                }
            }
        }
        return movieInfo;
    }
}
