/*
 * Tracks app sessions and sends playback statistics. onPause stores the pause time in app
 * preferences, and onResume or checkRestart later compares that time with the resume time. When
 * the gap qualifies, they append a session record (use time in seconds and start time) to a JSON
 * array kept open in preferences. uploadSavedStartData closes and sends that array and passes the
 * unsent text to StartDataObserver, so it can be put back if the upload is not accepted. Each
 * report method sends one request on the IO scheduler and handles the reply on the main thread.
 */
package com.alnelin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.StartInfo;
import com.alnelin.movie.ui.SplashActivity;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.AppLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * @desc 日志跟踪记录, app启动, 退出
 */
public class AppStartTracker {
    private static AppLogger log = new AppLogger(AppStartTracker.class);

    /**
     * Created when the class loads, so every getInstance call returns the same tracker and its
     * lazily built API.
     */
    private static AppStartTracker instance = new AppStartTracker();

    public static AppStartTracker getInstance() {
        return instance;
    }

    private StatsApi api;
    private long resumeTime = 0l;
    private long pauseTime = 0l;
    private long startTime = 0l;

    /**
     * Only records the time; the session is closed later by onResume or checkRestart, which read
     * this value back from preferences.
     */
    public void onPause(final Context context) {
        log.debug("onPause:getOnPauseTime=" + getPauseTime());

        setPauseTime(System.currentTimeMillis());
    }

    /**
     * 回到前台时记录一次启动
     */
    public void onResume(final Context context) {
        long onResumeTime = System.currentTimeMillis();
        // Read from preferences rather than the field, so the gap is still measured if the process
        // was recreated while the app was in the background.
        long onPauseTime = getPauseTime();

        setResumeTime(onResumeTime);

        log.debug("onResume:getOnResumeTime=" + onResumeTime + "   --上次结束时间=" + onPauseTime);

        // Zero means no pause was ever stored, so a first start is saved with zero use time and
        // the current time in seconds.
        if (onPauseTime == 0l) {
            saveStartInfo(0, DeviceUtils.getCurrentTimeSeconds());
            setStartTime(onResumeTime);
        } else {
            long diff = onResumeTime - onPauseTime;

            log.debug("onResume:getOnResumeTime=" + onResumeTime + "----getOnPauseTime=" + getPauseTime() + "----diff=" + diff);

            // 并且切换界面超过时间
            if (diff > 0) {
                log.debug("启动时间:   上次启动" + getStartTime() + "----上次关闭=" + onPauseTime + "------上次使用时间" + (int) (onPauseTime - getStartTime()) / 1000);
                // The cast applies to the millisecond span before dividing. A session started at
                // 1,000,000 ms and paused at 1,125,000 ms records 125 seconds of use and a start
                // of 1,000 seconds.
                saveStartInfo((int) (onPauseTime - getStartTime()) / 1000, getStartTime() / 1000l);
                setStartTime(onResumeTime);
            }
        }
    }

    /**
     * 离开超过30秒算一次启动, 离开超过重启时间则重新打开启动页
     */
    public void checkRestart(final Context context) {
        long onResumeTime = System.currentTimeMillis();
        long onPauseTime = getPauseTime();

        setResumeTime(onResumeTime);

        log.debug("onResume:getOnResumeTime=" + onResumeTime + "   --上次结束时间=" + onPauseTime);

        if (onPauseTime == 0l) {
            saveStartInfo(0, DeviceUtils.getCurrentTimeSeconds());
            setStartTime(onResumeTime);
        } else {
            long diff = onResumeTime - onPauseTime;

            log.debug("onResume:getOnResumeTime=" + onResumeTime + "----getOnPauseTime=" + getPauseTime() + "----diff=" + diff);

            // A 20-second absence keeps the earlier session and its start time; a 45-second
            // absence closes that session and starts a new one.
            if (diff > 30 * 1000) {
                // 并且切换界面超过时间
                log.debug("启动时间:   上次启动" + getStartTime() + "----上次关闭=" + onPauseTime + "------上次使用时间" + (int) (onPauseTime - getStartTime()) / 1000);
                saveStartInfo((int) (onPauseTime - getStartTime()) / 1000, getStartTime() / 1000l);
                setStartTime(onResumeTime);
            }

            // The preference holds minutes, so the default of 10 gives 600,000 ms; with that
            // default, returning after 11 minutes away reopens the splash screen.
            int restartTimeOffset = AppContext.getInt("sp_key_restart_time", 10) * 60 * 1000;

            // A stored value of zero or less turns the restart off. The checks on both timestamps
            // skip the restart when either time is missing.
            if (restartTimeOffset > 0 && onResumeTime > 0 && onPauseTime > 0 && diff > restartTimeOffset) {
                // Restart application.
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra("IS_RESTART", true);
                // Needed because the given context need not be an Activity, and Android requires a
                // new task to start an Activity from any other context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private void saveStartInfo(int useTime, long start) {
        MobclickAgent.onEvent(AppContext.getInstance(), "start_count");
        String channel = AppUtils.getChannel(AppContext.getInstance());
        String version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));

        StartInfo startInfo = new StartInfo(channel, version, useTime, start);

        Gson gson = new Gson();
        String key = AppContext.getString("sp_key_start_data", "");

        // The first record opens the array with "[" and no closing bracket, and later records
        // follow a comma: "[{a}" becomes "[{a},{b}". The closing bracket is added only when the
        // data is uploaded.
        if (TextUtils.isEmpty(key)) {
            AppContext.putString("sp_key_start_data", "[" + gson.toJson(startInfo));
        } else {
            AppContext.putString("sp_key_start_data", key + "," + gson.toJson(startInfo));
        }
    }

    public void uploadSavedStartData() {
        final String startData = AppContext.getString("sp_key_start_data", "");
        final String errorData = AppContext.getString("sp_key_down_error_json", "");

        // Cleared before the request, so records saved while the request is in flight start a new
        // array that StartDataObserver can merge with.
        AppContext.putString("sp_key_start_data", "");

        if (!"".equals(startData)) {
            String errorDataTemp = "";
            // The error JSON gets its closing "]" only when present; otherwise an empty string is
            // sent.
            if (!TextUtils.isEmpty(errorData) && !"".equals(errorData)) {
                errorDataTemp = errorData + "]";
            }
            getApi().uploadStartData(startData + "]", errorDataTemp)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new StartDataObserver(this, startData));
        }
    }

    public void onPlayDetail(int moviePlayType, int status, String name, String videoId,
                             String url, String token, String videoType, String from) {
    }

    public void onPlayProgress(String videoId, int playDuration, int percent) {
    }

    public void reportPlayEvent(int event) {
        getApi().reportPlayEvent(event)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new StatErrorObserverB(this));
    }

    public void reportVideoUrl(String url) {
        getApi().reportVideoUrl(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VideoUrlObserver(this));
    }

    public void reportVideoError(String url) {
        getApi().reportVideoError(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new StatErrorObserverA(this));
    }

    public void reportBuffering(int duration) {
        getApi().reportBuffering(duration)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BufferingObserver(this));
    }

    public void reportPlayResult(int isSuccess, String filePath, String fileType, int errCode) {
        getApi().reportPlayResult(isSuccess, filePath, fileType, errCode)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new StatErrorObserverC(this));
    }

    public void reportPlayDuration(String source, String fromTypeName, String fromChannelId, String itemInfo, long duration, String from) {
        // A duration below 1 sends no request.
        if (duration < 1) {
            return;
        }

        getApi().reportPlayDuration(source, fromTypeName, fromChannelId, itemInfo, duration, from)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new PlayDurationObserver(this));
    }

    /**
     * Built on first use and reused by every report call on this singleton.
     */
    private StatsApi getApi() {
        if (api == null) {
            api = ServiceFactory2.create(StatsApi.class);
        }

        return api;
    }

    private void setResumeTime(long time) {
        AppContext.putLong("sp_key_on_resume_time", time);
        this.resumeTime = time;
    }

    private long getPauseTime() {
        return AppContext.getLong("sp_key_on_pause_time", 0l);
    }

    /**
     * 最后一次关闭app的时间
     */
    private void setPauseTime(long time) {
        AppContext.putLong("sp_key_on_pause_time", time);
        this.pauseTime = time;
    }

    /**
     * 获取最后一次启动app的时间
     */
    private long getStartTime() {
        return AppContext.getLong("sp_key_start_time", 0l);
    }

    /**
     * 设置这次app启动的时间
     */
    private void setStartTime(long time) {
        AppContext.putLong("sp_key_start_time", time);
        this.startTime = time;
    }

    /**
     * Empty or null gives 0, the four labels checked give 1 to 4 in order, and any other non-empty
     * text gives 5. For example, the third label gives 3 and an unknown label gives 5.
     */
    public static int categoryToType(String category) {
        int type;
        if (!TextUtils.isEmpty(category)) {
            if ("电影".equals(category)) {
                type = 1;
            } else if ("电视剧".equals(category)) {
                type = 2;
            } else if ("综艺".equals(category)) {
                type = 3;
            } else if ("动漫".equals(category)) {
                type = 4;
            } else {
                type = 5;
            }
        } else {
            type = 0;
        }

        return type;
    }
}
