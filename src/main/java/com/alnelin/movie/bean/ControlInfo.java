/*
 * Groups nineteen ad slots, each a separate AdsInfo field with its own getter. No field has a
 * setter or constructor argument, so the values are only those given when the object is filled
 * from the control config, and any slot left unset there stays null. Check a slot for null before
 * reading its source, ids or style.
 */
package com.alnelin.movie.bean;

/**
 * The ad slots of the app, one {@link AdsInfo} per screen position.
 */
public class ControlInfo {
    /**
     * Several slots share one screen: the video page alone has videoPro, videoInsert,
     * videoPageTop, videoPageMiddle, videoPageBottom and video_top_57ad, each with its own source,
     * position and style.
     */
    private AdsInfo splash;
    private AdsInfo secondSplash;
    private AdsInfo exit;
    private AdsInfo hot;
    private AdsInfo hotChannel;
    private AdsInfo welfare;
    private AdsInfo subject;
    private AdsInfo flBanner;
    private AdsInfo imgSet;
    private AdsInfo live;
    private AdsInfo myPage;
    private AdsInfo projection;
    private AdsInfo search_ads;
    private AdsInfo videoPro;
    private AdsInfo videoInsert;
    private AdsInfo videoPageTop;
    private AdsInfo videoPageMiddle;
    private AdsInfo videoPageBottom;
    private AdsInfo video_top_57ad;

    /**
     * Each getter returns null for a slot the config did not fill; splash and secondSplash are
     * separate slots, so each needs its own check.
     */
    public AdsInfo getSplash() {
        return splash;
    }

    public AdsInfo getSecondSplash() {
        return secondSplash;
    }

    public AdsInfo getExit() {
        return exit;
    }

    public AdsInfo getHot() {
        return hot;
    }

    public AdsInfo getHotChannel() {
        return hotChannel;
    }

    public AdsInfo getWelfare() {
        return welfare;
    }

    public AdsInfo getSubject() {
        return subject;
    }

    public AdsInfo getFlBanner() {
        return flBanner;
    }

    public AdsInfo getImgSet() {
        return imgSet;
    }

    public AdsInfo getLive() {
        return live;
    }

    public AdsInfo getMyPage() {
        return myPage;
    }

    public AdsInfo getProjection() {
        return projection;
    }

    public AdsInfo getSearch_ads() {
        return search_ads;
    }

    public AdsInfo getVideoPro() {
        return videoPro;
    }

    public AdsInfo getVideoInsert() {
        return videoInsert;
    }

    public AdsInfo getVideoPageTop() {
        return videoPageTop;
    }

    public AdsInfo getVideoPageMiddle() {
        return videoPageMiddle;
    }

    public AdsInfo getVideoPageBottom() {
        return videoPageBottom;
    }

    public AdsInfo getVideo_top_57ad() {
        return video_top_57ad;
    }
}
