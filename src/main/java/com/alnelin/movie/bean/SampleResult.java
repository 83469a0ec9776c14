package com.alnelin.movie.bean;

/**
 * Plain result of the report and statistics calls: only the code is read.
 */
public class SampleResult {
    private int code;

    public int getCode() {
        return code;
    }
}
