/*
 * Fetches a key from NDKUtils.getQyKey; the literal result "error" is also sent as a
 * "verify_error" analytics event, and the key is returned either way.
 */
package com.js.movie.util;

import com.js.movie.AppContext;
import com.qy.rs.util.NDKUtils;
import com.umeng.analytics.MobclickAgent;

public class VerifyKeyUtils {

    public static String getQyKey() {
        String key = NDKUtils.getQyKey(AppContext.getInstance());
        if ("error".equals(key)) {
            MobclickAgent.onEvent(AppContext.getInstance(), "verify_error");
        }
        return key;
    }

}
