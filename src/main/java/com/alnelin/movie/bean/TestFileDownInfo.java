package com.alnelin.movie.bean;

/**
 * A file of the download speed test: it is fetched from uri into the cache dir under name.
 */
public class TestFileDownInfo {
    private String id;
    private String name;
    private String uri;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }
}
