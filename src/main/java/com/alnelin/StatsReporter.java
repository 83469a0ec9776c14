/*
 * Sends usage statistics to the stats API and tracks app sessions. Each report method builds an
 * API call, runs it on the IO scheduler and delivers the result to a small observer on the main
 * thread. The lifecycle hooks keep pause, resume and start times in stored preferences. When a
 * resume counts as a new start, saveStartInfo appends a StartInfo record to a stored JSON array
 * that is left open. reportStartData later closes that array with "]", sends it and clears it.
 */
package com.alnelin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.StartInfo;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.ui.SplashActivity;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

public class StatsReporter {
    private static StatsReporter instance;
    private static AppLogger logger;
    private SampleApi apiService;
    /**
     * These fields mirror the last values saved, but getPauseTime and getStartTime read only the
     * stored preferences.
     */
    private long pauseTime = 0L;
    private long resumeTime = 0L;
    private long startTime = 0L;

    static {
        instance = new StatsReporter();
        logger = new AppLogger(StatsReporter.class);
    }

    public void reportChannelStat(String str) {
        getApiService().channelStat(str).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ErrorStatObserver(this));
    }

    public void reportCategoryStat(int i) {
        getApiService().categoryStat(i).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ErrorStatObserverAlt(this));
    }

    public void reportStartData() {
        // The start data is cleared before the request is made, and its old value is handed to
        // StartDataObserver2 along with the call.
        String string3 = AppContext.getString("sp_key_start_data", "");
        String string32 = AppContext.getString("sp_key_down_error_json", "");
        AppContext.putString("sp_key_start_data", "");
        if ("".equals(string3)) {
            return;
        }
        final String str = string3;
        // An empty error JSON is sent as an empty string; a non-empty one gets the same closing
        // "]" as the start data.
        if (TextUtils.isEmpty(string32) || "".equals(string32)) {
            string32 = "";
        } else {
            string32 = string32 + "]";
        }
        // Two saved starts stored as "[{s1},{s2}" are sent as "[{s1},{s2}]".
        getApiService().startData(string3 + "]", string32).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new StartDataObserver2(this, str));
    }

    public void reportDetail(int i, int i2, String str, String str2, String str3, String str4, String str5, String str6) {
        // act=play: the count goes out as qt and the event as fialt; isf and kdnum are 0.
        ServiceFactory.create(SampleContract.class).playOk(i, i2, str, str2, str3, str4, str5, str6, 0, 0)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new StatEventObserver(this));
    }

    public void reportEvent(int i, String str, String str2, int i2) {
        getApiService().event(i, str, str2, i2).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new StatEventObserver(this));
    }

    public void reportCount(String str, int i, int i2) {
        // act=down for the download record of the URL: i goes out as op and i2 as m3u8. A URL
        // without a record sends nothing.
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(str);
        if (info != null) {
            ServiceFactory.create(SampleContract.class).downStart(String.valueOf(info.getVideoId()), info.getQkid(), i, i2,
                    info.getTitle(), String.valueOf(info.getEpisode()), String.valueOf(info.getVideo_type()), 0)
                    .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(new StatEventReporter(this));
        }
    }

    public void reportStatus(int i) {
        getApiService().status(i).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new StatEventReporter(this));
    }

    public void reportPlayDuration(String str, String str2, String str3, String str4, long j, String str5) {
        // Durations below 1, including 0 and negatives, send nothing.
        if (j >= 1) {
            getApiService().playDuration(str, str2, str3, str4, j, str5).subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread()).subscribe(new ErrorStatSubscriber(this));
        }
    }

    public void reportKeyword(String str) {
        getApiService().keyword(str).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new VersionStatSubscriber(this));
    }

    /**
     * Created on first use and reused by every later report except reportDetail and reportCount,
     * which build their own SampleContract service on each call.
     */
    private SampleApi getApiService() {
        if (this.apiService == null) {
            this.apiService = ServiceFactory.create(SampleApi.class);
        }
        return this.apiService;
    }

    public void onAppResume(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long pauseTime = getPauseTime();
        saveResumeTime(currentTimeMillis);
        logger.info("onResume:getOnResumeTime=" + currentTimeMillis + "   --上次结束时间=" + pauseTime);
        // A stored pause time of 0 means no pause was ever saved. In that case a start is recorded
        // with duration 0 and the current time in seconds, and the start time is set.
        if (pauseTime == 0) {
            saveStartInfo(0, DeviceUtils.getCurrentTimeSeconds());
            saveStartTime(currentTimeMillis);
            return;
        }
        long j = currentTimeMillis - pauseTime;
        logger.info("onResume:getOnResumeTime=" + currentTimeMillis + "----getOnPauseTime=" + getPauseTime()
                + "----diff=" + j);
        // Any positive gap since the last pause counts as a new start, and the record carries the
        // previous session's length and start time, both in seconds. For example, a start of
        // 100000 ms and a pause of 160000 ms give (160000-100000)/1000 = 60 and 100000/1000 = 100.
        // A gap of zero or less leaves the stored start time unchanged.
        if (j > 0) {
            logger.info("启动时间:   上次启动" + getStartTime() + "----上次关闭=" + pauseTime + "------上次使用时间"
                    + ((int) (pauseTime - getStartTime())) / 1000);
            saveStartInfo(((int) (pauseTime - getStartTime())) / 1000, getStartTime() / 1000);
            saveStartTime(currentTimeMillis);
        }
    }

    /**
     * Works like onAppResume, except that only gaps over 30000 ms count as a new start, and a long
     * enough gap also relaunches SplashActivity.
     */
    public void onAppResumeCheckRestart(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long pauseTime = getPauseTime();
        saveResumeTime(currentTimeMillis);
        logger.info("onResume:getOnResumeTime=" + currentTimeMillis + "   --上次结束时间=" + pauseTime);
        if (pauseTime == 0) {
            saveStartInfo(0, DeviceUtils.getCurrentTimeSeconds());
            saveStartTime(currentTimeMillis);
            return;
        }
        long j = currentTimeMillis - pauseTime;
        logger.info("onResume:getOnResumeTime=" + currentTimeMillis + "----getOnPauseTime=" + getPauseTime()
                + "----diff=" + j);
        if (j > 30000) {
            logger.info("启动时间:   上次启动" + getStartTime() + "----上次关闭=" + pauseTime + "------上次使用时间"
                    + ((int) (pauseTime - getStartTime())) / 1000);
            saveStartInfo(((int) (pauseTime - getStartTime())) / 1000, getStartTime() / 1000);
            saveStartTime(currentTimeMillis);
        }
        // The stored restart setting is in minutes, so the default of 10 becomes 10*60*1000 =
        // 600000 ms.
        int i = AppContext.getInt("sp_key_restart_time", 10) * 60 * 1000;
        // The relaunch needs a positive limit and a recorded pause. With the default, a gap of
        // 700000 ms starts SplashActivity with IS_RESTART set to true, while 500000 ms does not; a
        // setting of 0 disables the relaunch.
        if (i > 0 && currentTimeMillis > 0 && pauseTime > 0 && j > i) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("IS_RESTART", true);
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    /**
     * Null or empty input gives 0, the four listed category names give 1 to 4 in order, and any
     * other text gives 5.
     */
    public static int categoryCodeOf(String str) {
        if (!TextUtils.isEmpty(str)) {
            if ("电影".equals(str)) {
                return 1;
            }
            if ("电视剧".equals(str)) {
                return 2;
            }
            if ("综艺".equals(str)) {
                return 3;
            }
            return "动漫".equals(str) ? 4 : 5;
        }
        return 0;
    }

    public static StatsReporter getInstance() {
        return instance;
    }

    public void onAppPause(Context context) {
        // The log shows the previous pause time, read before the new one is stored.
        logger.info("onPause:getOnPauseTime=" + getPauseTime());
        savePauseTime(System.currentTimeMillis());
    }

    private void saveStartInfo(int i, long j) {
        // Every recorded start also logs the "start_count" analytics event.
        MobclickAgent.onEvent(AppContext.getInstance(), "start_count");
        StartInfo startInfo = new StartInfo(AppUtils.getChannel(AppContext.getInstance()),
                String.valueOf(AppUtils.getVersionName(AppContext.getInstance())), i, j);
        Gson gson = new Gson();
        String string3 = AppContext.getString("sp_key_start_data", "");
        // The first record opens the array with "[", and later records are appended after a comma.
        // No closing bracket is written here, because reportStartData adds it.
        if (TextUtils.isEmpty(string3)) {
            AppContext.putString("sp_key_start_data", "[" + gson.toJson(startInfo));
        } else {
            AppContext.putString("sp_key_start_data", string3 + "," + gson.toJson(startInfo));
        }
    }

    private void saveResumeTime(long j) {
        AppContext.putLong("sp_key_on_resume_time", j);
        this.resumeTime = j;
    }

    private long getPauseTime() {
        return AppContext.getLong("sp_key_on_pause_time", 0L);
    }

    private void savePauseTime(long j) {
        AppContext.putLong("sp_key_on_pause_time", j);
        this.pauseTime = j;
    }

    private long getStartTime() {
        return AppContext.getLong("sp_key_start_time", 0L);
    }

    private void saveStartTime(long j) {
        AppContext.putLong("sp_key_start_time", j);
        this.startTime = j;
    }
}
