/*
 * Turns a subject detail response into the flat list of typed items that the subject screen's
 * adapter shows. On first load it also fills in the activity's topic. Each row gets a numeric type
 * code, and one ad item, built from the activity's ad info, may appear in several places.
 */
package com.alnelin.movie.ui;

import io.reactivex.functions.Function;
import com.alnelin.movie.bean.subject.SjDetail;
import com.alnelin.movie.bean.subject.SjVideo;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

class SubjectDetailConverter implements Function<SjDetail,List<SjVideo>> {
  final SubjectDetailActivity activity;

  SubjectDetailConverter(SubjectDetailActivity ac) {
    this.activity = ac;
  }

  @Override
  public List<SjVideo> apply(@NonNull SjDetail sjDetail) {
    List<SjVideo> data = new ArrayList<>();

    // A null response or any status other than 0 yields an empty list.
    if (sjDetail != null && sjDetail.getStatus() == 0) {
      List<SjVideo> video = sjDetail.getList();
      List<SjVideo> subject = sjDetail.getSubject();
      // The topic is only set when the activity has none yet, so later loads keep the first one.
      if (this.activity.topic == null) {
        this.activity.topic = sjDetail.getTopic();
      }
      SjVideo adVideo = null;

      if (video != null) {
        if (this.activity.topic != null) {
          // With a topic, an extra type-1 item is put first; without one, the first video itself
          // is marked type 1.
          data.add(new SjVideo(1));
        }else{
          if (video.size()>0) {
            video.get(0).setType(1);
          }
        }
        if (this.activity.adInfo != null) {
          adVideo = new SjVideo();
          adVideo.setType(107);
          adVideo.setPid(this.activity.adInfo.getPid());
          adVideo.setAdsFrom(this.activity.adInfo.getFrom());
          adVideo.setShowtime(this.activity.adInfo.getShowTime());
          // the ad item is shown near the top and again at the end of the list
          video.add(Math.min(this.activity.topic != null ? 0 : 1, video.size()), adVideo);
          video.add(adVideo);
        }
        data.addAll(video);
      }
      // Subject entries follow a type-3 item and are each marked type 2.
      if (subject != null && subject.size() > 0) {
        data.add(new SjVideo(3));
        for (SjVideo sjVideo : subject) {
          sjVideo.setType(2);
          data.add(sjVideo);
        }
        // The same ad object is added once more, after a type-5 item, at the end of the subject
        // section.
        if (adVideo != null) {
          SjVideo v = new SjVideo();
          v.setType(5);
          data.add(v);
          data.add(adVideo);
        }
      }
    }
    return data;
  }
}
