package com.alnelin.movie.bean.depot;

import java.util.List;

/**
 * The filters of the video depot of a home card: genres, areas and years, each a list of
 * key/name items.
 */
public class Depot {
    private List<Item> genres;
    private List<Item> area;
    private List<Item> time;

    public List<Item> getGenres() {
        return genres;
    }

    public List<Item> getArea() {
        return area;
    }

    public List<Item> getTime() {
        return time;
    }

    /**
     * One filter value: the key sent to the server and the name shown.
     */
    public static class Item {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
