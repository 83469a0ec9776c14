package com.alnelin.movie.bean.live;

import java.util.List;

/**
 * The live channels by section (code 1 = ok).
 */
public class LiveResult {
    private int code;
    private List<LiveItem> data;

    public int getCode() {
        return code;
    }

    public List<LiveItem> getData() {
        return data;
    }

    /**
     * A section: its title and channels.
     */
    public static class LiveItem {
        private String title;
        private List<LiveBean> data;

        public String getTitle() {
            return title;
        }

        public List<LiveBean> getData() {
            return data;
        }
    }
}
