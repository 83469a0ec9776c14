package com.alnelin.movie.bean.depot;

/**
 * A shortcut of a home card into the video depot: its title and the filter keys it opens with.
 */
public class DpKey {
    private String title;
    private Key key;

    public String getTitle() {
        return title;
    }

    public Key getKey() {
        return key;
    }

    /**
     * The depot filter keys: genre, area and year.
     */
    public static class Key {
        private String genres;
        private String area;
        private String time;

        public String getGenres() {
            return genres;
        }

        public String getArea() {
            return area;
        }

        public String getTime() {
            return time;
        }
    }
}
