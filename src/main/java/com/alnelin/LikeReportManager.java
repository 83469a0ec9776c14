package com.alnelin;

/**
 * StatisticsReporter under the name the base screen uses for it.
 */
public class LikeReportManager {

    public static StatisticsReporter getInstance() {
        return StatisticsReporter.getInstance();
    }
}
