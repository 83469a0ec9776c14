// Stand-in for Umeng share's type com.umeng.socialize.bean.SHARE_MEDIA, which no registry serves:
// the share targets the app offers. The stand-in ShareAction hands every target to Android's
// share sheet (ACTION_SEND).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
