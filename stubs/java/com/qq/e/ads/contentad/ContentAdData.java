// Stand-in for Tencent's ad SDK type com.qq.e.ads.contentad.ContentAdData, which no registry
// serves: one item of the content feed (an ad is also a NativeMediaADData, an information item a
// ContentData). The stand-in ContentAD never delivers one.
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

public interface ContentAdData {
    ContentAdType getType();
}
