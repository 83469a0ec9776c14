/*
 * Counts stalls per channel key in a static map and reports the channels whose count has reached a
 * configurable threshold. recordFailure increments a count and rereads the threshold from stored
 * settings. collectBadChannels returns the channels at or over that threshold and resets their
 * counts to zero.
 */
package com.alnelin;

import android.text.TextUtils;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ChannelFailStats { // 通道失败次数统计
    static Map<String, Integer> failCounts = new HashMap<>(); // 卡顿通道统计
    public static int maxFailTimes = 10;

    static AppLogger log = new AppLogger(ChannelFailStats.class);

    public static void recordFailure(String channelText) {
        // Reread on every call, and collectBadChannels then uses this value. A non-numeric stored
        // string throws NumberFormatException.
        maxFailTimes = Integer.valueOf(AppContext.getString("sp_key_channel_fail_times", "10"));
        // A null channel is skipped, but the threshold has already been refreshed.
        if (channelText != null) {
            Integer times = failCounts.get(channelText);
            if (times == null) {
                times = 0;
            }
            failCounts.put(channelText, times + 1);
            log.info(channelText + "——————> 通道卡顿" + (times + 1) + "次");
        }
    }

    /**
     * 收集卡顿次数达到上限的通道（逗号分隔）并将其计数清零，没有则返回 null。
     */
    public static String collectBadChannels() {
        String result;
        StringBuilder badChannels = new StringBuilder();
        Set<String> ids = failCounts.keySet();
        for (String id : ids) {
            // put on a key that already exists is not a structural change, so it is allowed while
            // iterating keySet.
            if (failCounts.get(id) >= maxFailTimes) {
                log.info(id +" 通道卡顿 "+failCounts.get(id));
                badChannels.append(id+",");
                failCounts.put(id,0);
            }
        }
        result = badChannels.toString();
        // For example, the builder holding "a,b," returns "a,b"; if nothing was appended, null is
        // returned.
        return TextUtils.isEmpty(result) ? null : result.substring(0,result.length()-1);
    }
}
