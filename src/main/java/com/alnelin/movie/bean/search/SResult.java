package com.alnelin.movie.bean.search;

import java.util.List;

/**
 * Search results (code 1 = ok); key is the hint for the search box.
 */
public class SResult {
    private int code;
    private String key;
    private String cypher;
    private List<SVideo> data;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getCypher() {
        return cypher;
    }

    public List<SVideo> getData() {
        return data;
    }
}
