/*
 * Counts stall reports per channel name and returns the channels whose count reached a
 * configurable threshold as a comma-joined string, resetting those counts to zero. recordStall
 * re-reads the threshold from the stored setting on every call, so collectStalledChannels compares
 * against the value read by the most recent report.
 */
package com.alnelin;

import android.text.TextUtils;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.util.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class ChannelStallMonitor {
    public static int failThreshold = 10;
    static Map<String, Integer> failCounts = new HashMap<>();
    static AppLogger logger = new AppLogger(ChannelStallMonitor.class);

    public static void recordStall(String str) {
        // Throws NumberFormatException if the stored setting is not an integer.
        failThreshold = Integer.valueOf(AppContext.getString("sp_key_channel_fail_times", "10"));
        if (str != null) {
            Integer num = failCounts.get(str);
            if (num == null) {
                num = 0;
            }
            failCounts.put(str, Integer.valueOf(num.intValue() + 1));
            AppLogger appLogger = logger;
            appLogger.info(str + "——————> 通道卡顿" + (num.intValue() + 1) + "次");
        }
    }

    public static String collectStalledChannels() {
        StringBuilder sb = new StringBuilder();
        for (String str : failCounts.keySet()) {
            if (failCounts.get(str).intValue() >= failThreshold) {
                logger.info(str + " 通道卡顿 " + String.valueOf(failCounts.get(str)));
                sb.append(str + ",");
                failCounts.put(str, 0);
            }
        }
        String sb2 = sb.toString();
        if (TextUtils.isEmpty(sb2)) {
            return null;
        }
        // Drops the trailing comma, so "a,b," becomes "a,b"; if no channel reached the threshold,
        // the result is null.
        return sb2.substring(0, sb2.length() - 1);
    }
}
