/*
 * Picks which quality variant of a movie to play from the "quality" setting read through
 * AppContext, falling back to a fixed preference order when no setting is stored or the chosen
 * variant is missing.
 */
package com.alnelin.movie.util;

import android.text.TextUtils;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;

public class MovieUrlParser {

    public static MovieResult.MovieInfo chooseByQuality(MovieResult.MsgInfo msgInfo) {
        MovieResult.MovieInfo movieInfo = null;
        String choice = AppContext.getString("quality", null);
        // With no stored choice the order is HD, then super HD, then SD; the result is null only
        // when all three are null.
        if (TextUtils.isEmpty(choice)) {
            if (msgInfo.getHD() != null) {
                movieInfo = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                movieInfo = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                movieInfo = msgInfo.getSD();
            }
        } else {
            // Recognised values are "SD", "HD" and "SHD"; any other string leaves movieInfo null
            // and takes the fallback below, and "SHD" with no super HD variant yields HD if
            // present.
            switch (choice) {
                case "SD":
                    movieInfo = msgInfo.getSD();
                    break;
                case "HD":
                    movieInfo = msgInfo.getHD();
                    break;
                case "SHD":
                    movieInfo = msgInfo.getSuperHD();
                    break;
                default:
                    break;
            }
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
