package com.alnelin.movie.bean.search;

import java.util.List;

/**
 * Search suggestions for a keyword (code 1 = ok).
 */
public class SKeys {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
