/*
 * Carries one episode's play data to the player: MovieResult holds the status and a MsgInfo,
 * MsgInfo holds up to four MovieInfo streams, and filterMove turns those into a map of the streams
 * that can be played. Every class here is Serializable because the result travels as an extra;
 * each field value must be serializable too, or writing it fails with NotSerializableException,
 * which matters for the Map and List fields whose concrete types come from whatever fills them.
 */
package com.alnelin.movie.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play data of one episode (status 0 = ok). The player screens get it as a Serializable extra.
 * isIqying marks a result handed over by a web page, callbackJs the script to call back there.
 */
public class MovieResult implements Serializable {
    private int status;
    private MsgInfo msg;
    private boolean isIqying;
    private String callbackJs;

    public int getStatus() {
        return status;
    }

    public MsgInfo getMsg() {
        return msg;
    }

    public void setMsg(MsgInfo msg) {
        this.msg = msg;
    }

    public void setIsIqying(boolean isIqying) {
        this.isIqying = isIqying;
    }

    public void setCallbackJs(String callbackJs) {
        this.callbackJs = callbackJs;
    }

    /**
     * The episode: ids, names, the play sources (playfroms, the current one and the channels in
activefrom), the intro/outro lengths in seconds, the resume position in ms and the streams by
quality.
     */
    public static class MsgInfo implements Serializable {
        private String id;
        private String title;
        /**
         * index is held as text, not a number, so episode indexes compared as strings put "10"
         * before "2".
         */
        private String index;
        private String type;
        private String pic;
        private String from;
        private String qkid;
        private String video_type;
        private String pktop;
        private String excess;
        private String priority_down;
        private int cypher;
        private boolean isvip;
        private int is_share;
        private List<String> playfroms;
        private int currentfrom;
        private List<Integer> activefrom;
        private int start_time;
        private int end_time;
        private int lastDuration;
        /**
         * Four quality streams; BHD has no getter and is reached only through filterMove, and only
         * HD has a setter.
         */
        private MovieInfo HD;
        private MovieInfo SD;
        private MovieInfo SuperHD;
        private MovieInfo BHD;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getQkid() {
            return qkid;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getPktop() {
            return pktop;
        }

        public String getExcess() {
            return excess;
        }

        public String getPriority_down() {
            return priority_down;
        }

        public int getCypher() {
            return cypher;
        }

        public boolean isIsvip() {
            return isvip;
        }

        public int getIs_share() {
            return is_share;
        }

        public List<String> getPlayfroms() {
            return playfroms;
        }

        public int getCurrentfrom() {
            return currentfrom;
        }

        public List<Integer> getActivefrom() {
            return activefrom;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getLastDuration() {
            return lastDuration;
        }

        /**
         * setLastDuration lets the resume position be changed after the result is built.
         */
        public void setLastDuration(int lastDuration) {
            this.lastDuration = lastDuration;
        }

        public MovieInfo getHD() {
            return HD;
        }

        public void setHD(MovieInfo HD) {
            this.HD = HD;
        }

        public MovieInfo getSD() {
            return SD;
        }

        public MovieInfo getSuperHD() {
            return SuperHD;
        }

        /**
         * The streams that have a url, keyed by quality: "HD", "SHD" (SuperHD), "BHD" and "SD".
         */
        public HashMap<String, MovieInfo> filterMove() {
            // A new map each call, so editing it leaves these fields alone; but it holds the same
            // MovieInfo objects, so setUrl on a value changes the stream stored here too.
            HashMap<String, MovieInfo> movies = new HashMap<>();
            // Each quality has its own key, so no stream overwrites another, and HashMap keeps no
            // order, so the call order here does not set the iteration order. Example: HD with url
            // "", SD with a url and the rest null gives a map with only "SD"; with no playable
            // stream the map is empty, never null.
            putMovie(movies, "HD", HD);
            putMovie(movies, "SHD", SuperHD);
            putMovie(movies, "BHD", BHD);
            putMovie(movies, "SD", SD);
            return movies;
        }

        private static void putMovie(HashMap<String, MovieInfo> movies, String quality, MovieInfo movie) {
            // TextUtils.isEmpty is true for null and for "", so both skip the stream; a url of
            // only spaces still counts.
            if (movie != null && !TextUtils.isEmpty(movie.getUrl())) {
                movies.put(quality, movie);
            }
        }
    }

    /**
     * One stream: its url and the request headers it needs.
     */
    public static class MovieInfo implements Serializable {
        private String url;
        /**
         * header is returned as stored, not copied, and stays null unless something filled it.
         */
        private Map<String, String> header;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Map<String, String> getHeader() {
            return header;
        }
    }
}
