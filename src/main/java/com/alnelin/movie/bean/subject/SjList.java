/*
 * Read-only page of subjects. current_page says which page this is, and subjects stays null when
 * the answer leaves it out.
 */
package com.alnelin.movie.bean.subject;

import java.util.List;

/**
 * One page of subjects (status 0 = ok).
 */
public class SjList {
    private int status;
    private int current_page;
    private List<SjVideo> subjects;

    public int getStatus() {
        return status;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<SjVideo> getSubjects() {
        return subjects;
    }
}
