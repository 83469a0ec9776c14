package com.alnelin.movie.bean;

import java.util.List;

/**
 * An image set: its title, source and images.
 */
public class ImgSetInfo {
    private String title;
    private String from;
    private List<ImgDes> imgSetUrls;

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public List<ImgDes> getImgSetUrls() {
        return imgSetUrls;
    }

    /**
     * One image of the set.
     */
    public class ImgDes {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
