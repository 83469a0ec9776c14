// Stand-in for Tencent's ad SDK type com.qq.e.ads.contentad.ContentData, which no registry serves:
// an information item of the content feed. The stand-in ContentAD never delivers one; only the
// members the app calls.
package com.qq.e.ads.contentad;

import android.view.View;

import java.util.List;

public interface ContentData extends ContentAdData {
    String getTitle();

    String getFrom();

    String getElapseTime();

    int getPlayCount();

    List<String> getImages();

    ContentType getContentType();

    boolean isBigPic();

    void onExpouse(View view);

    void onClick(View view);
}
