// Stand-in for Tencent's ad SDK type com.qq.e.ads.banner.ADSize, which no registry serves: the
// banner size the app asks for.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
