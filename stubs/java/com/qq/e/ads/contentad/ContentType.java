// Stand-in for Tencent's ad SDK type com.qq.e.ads.contentad.ContentType, which no registry serves:
// the kind of an information item in the content feed.
package com.qq.e.ads.contentad;

public enum ContentType {
    ARTICLE,
    VIDEO
}
