/*
 * Fetches a key from NDKUtils using the application instance; when the value is "error" it records
 * a "verify_error" analytics event, then returns the value unchanged.
 */
package com.alnelin.movie.util;

import com.qy.rs.util.NDKUtils;
import com.alnelin.movie.AppContext;
import com.umeng.analytics.MobclickAgent;

public class RandomUtil {

    public static String getQyKey() {
        String key = NDKUtils.getQyKey(AppContext.getInstance());
        if ("error".equals(key)) {
            MobclickAgent.onEvent(AppContext.getInstance(), "verify_error");
        }
        return key;
    }
}
