package com.alnelin.movie.bean.subject;

import java.util.List;

/**
 * A subject: its topic, videos and related subjects (status 0 = ok).
 */
public class SjDetail {
    private int status;
    private SjVideo topic;
    private List<SjVideo> list;
    private List<SjVideo> subject;

    public int getStatus() {
        return status;
    }

    public SjVideo getTopic() {
        return topic;
    }

    public List<SjVideo> getList() {
        return list;
    }

    public List<SjVideo> getSubject() {
        return subject;
    }
}
