// Stand-in for Tencent's ad SDK class com.qq.e.ads.nativ.ADSize, which no registry serves: the
// width and height (dp) an express ad is asked for; the stand-in loader serves no ads, so nothing
// reads them.
package com.qq.e.ads.nativ;

public class ADSize {

    public ADSize(int width, int height) {
    }
}
