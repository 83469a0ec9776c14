// Stand-in for Tencent's ad SDK type com.qq.e.ads.ContentAdType, which no registry serves: whether
// a content-feed item is an ad or an information item.
package com.qq.e.ads;

public enum ContentAdType {
    AD,
    INFORMATION
}
