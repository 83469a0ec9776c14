// Stand-in for Tencent's ad SDK class com.qq.e.ads.contentad.ContentAD, which no registry serves:
// no ad network is reached; each page load answers on the main thread, through the app's own
// listener, that there is no content (onNoContentAD with an error code).
package com.qq.e.ads.contentad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ContentAD {
    private static final int NO_AD = 5004;

    private final ContentADListener listener;

    public ContentAD(Activity activity, String appId, String posId, ContentADListener listener) {
        this.listener = listener;
    }

    public void loadAD(int page, int channel, boolean isManualOperation) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoContentAD(NO_AD);
            }
        });
    }

    public interface ContentADListener {
        void onContentADLoaded(List<ContentAdData> adList);

        void onNoContentAD(int errorCode);

        void onContentADStatusChanged(ContentAdData adData);

        void onContentADError(ContentAdData adData, int errorCode);

        void onADVideoLoaded(ContentAdData adData);
    }
}
