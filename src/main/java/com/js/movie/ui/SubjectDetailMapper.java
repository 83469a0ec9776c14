/*
 * Flattens a subject-detail response into the adapter's row list, marking row kinds with SjVideo
 * type numbers; it also stores the first topic on the activity and splices in ad rows when the
 * activity has an adItem. A null detail or a status other than 0 yields an empty list.
 */
package com.js.movie.ui;

import com.js.movie.bean.subject.SjDetail;
import com.js.movie.bean.subject.SjVideo;
import com.alnelin.Mapper;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

class SubjectDetailMapper implements Mapper<SjDetail, List<SjVideo>> {

    final SubjectDetailActivity activity;

    SubjectDetailMapper(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<SjVideo> toVideoList(@NonNull SjDetail sjDetail) {
        List<SjVideo> videos = new ArrayList<>();
        if (sjDetail != null && sjDetail.getStatus() == 0) {
            List<SjVideo> topicList = sjDetail.getList();
            List<SjVideo> relatedList = sjDetail.getSubject();
            // Keeps the first topic; later responses never replace it.
            if (activity.topic == null) {
                activity.topic = sjDetail.getTopic();
            }
            SjVideo adsVideo = null;
            if (topicList != null) {
                if (activity.topic != null) {
                    // With a topic, a type-1 header row leads; otherwise the first topic entry is
                    // itself marked type 1.
                    videos.add(new SjVideo(1));
                } else {
                    if (topicList.size() > 0) {
                        topicList.get(0).setType(1);
                    }
                }
                // One adsVideo object is inserted twice, first at index 0 with a topic, else at
                // min(1, size), so an empty list gets 0 and a longer one 1; the detail's own list
                // is modified.
                if (activity.adItem != null) {
                    adsVideo = new SjVideo();
                    adsVideo.setType(107);
                    adsVideo.setPid(activity.adItem.getPid());
                    adsVideo.setAdsFrom(activity.adItem.getFrom());
                    adsVideo.setShowtime(activity.adItem.getShowTime());
                    // the ad goes near the top of the topic list and once more at its end
                    topicList.add(activity.topic != null ? 0 : Math.min(1, topicList.size()), adsVideo);
                    topicList.add(adsVideo);
                }
                videos.addAll(topicList);
            }
            if (relatedList != null && relatedList.size() > 0) {
                // Each related video is retyped 2 after a type-3 divider, and an ad adds a type-5
                // blank plus the ad, e.g. two related videos give types 3, 2, 2, 5, 107.
                videos.add(new SjVideo(3));
                for (SjVideo video : relatedList) {
                    video.setType(2);
                    videos.add(video);
                }
                if (adsVideo != null) {
                    SjVideo blankVideo = new SjVideo();
                    blankVideo.setType(5);
                    videos.add(blankVideo);
                    videos.add(adsVideo);
                }
            }
        }
        return videos;
    }
}
