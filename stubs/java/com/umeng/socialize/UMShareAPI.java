// Stand-in for Umeng share's class com.umeng.socialize.UMShareAPI, which no registry serves: the
// stand-in ShareAction uses Android's share sheet and reports its result at once, so there is no
// platform result to take from onActivityResult.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
