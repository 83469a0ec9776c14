package com.alnelin.movie.bean;

/**
 * Answer of the IP lookup; data.isp is the network operator.
 */
public class IPInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isp;

        public String getIsp() {
            return isp;
        }
    }
}
