/*
 * Sends usage statistics for likes, searches, plays, downloads and load times through the
 * SampleContract service. Each call fires one request, returns nothing, and leaves the reply to a
 * small per-event observer. A report goes out only when both the master switch
 * sp_key_is_statistics and a per-category switch are on, and both default to false. Each event
 * type also keeps a flag in AppContext that reads 1 until its first report is sent and is stored
 * as 0 afterwards; the flag's value travels with the request as used. Callers reach the reporter
 * through the eager singleton from getInstance.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.AppLogger;

public class StatisticsReporter {
    /**
     * Overwritten with a fresh service on every getStatsService call, and nothing else reads it.
     */
    private SampleContract statsService;

    /**
     * Example: on the first call sp_key_like_show_used is unset, so 1 is sent and 0 is then
     * stored, and every later call sends 0. The flag is cleared right after subscribing rather
     * than after a reply, so a failed request still clears it.
     */
    public void reportLikeShow() {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isLikeRecordEnabled()) {
            return;
        }
        int used = AppContext.getInt("sp_key_like_show_used",1);
        getStatsService().likeShow(used)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ShowStatSubscriber(this));
        if (used == 1) {
            AppContext.putInt("sp_key_like_show_used", 0);
        }
    }

    /**
     * sourceName and action are passed through unchanged, and the flag under
     * sp_key_like_click_used works as in reportLikeShow.
     */
    public void reportLikeClick(String sourceName,int action) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isLikeRecordEnabled()) {
            return;
        }

        int used = AppContext.getInt("sp_key_like_click_used",1);
        getStatsService().likeClick(sourceName ,action,used)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ClickStatSubscriber(this));
        if (used == 1) {
            AppContext.putInt("sp_key_like_click_used", 0);
        }
    }

    public void reportSearchShow(String search) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isSearchRecordEnabled()) {
            return;
        }

        int used = AppContext.getInt("sp_key_search_show_used",1);
        // SearchShowSubscriber receives used so that on failure it can set the flag back to 1.
        // None of the other report methods undo the reset.
        getStatsService().searchShow(search,used)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SearchShowSubscriber(this,used));
        if (used == 1) {
            AppContext.putInt("sp_key_search_show_used", 0);
        }
    }

    public void reportSearchClick(String search,String searchType, String type,String vid) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isSearchRecordEnabled()) {
            return;
        }
        int used = AppContext.getInt("sp_key_search_click_used",1);
        getStatsService().searchClick(search, searchType,type,vid,used)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new NoopObserverA(this));
        if (used == 1) {
            AppContext.putInt("sp_key_search_click_used", 0);
        }
    }

    /**
     * Play start and play ok keep separate flags, so each sends 1 on its own first report.
     */
    public void reportPlayStart(int vtype,String vid, String qkid, String name, String episode, String type, String from, int isfinish) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isPlayRecordEnabled()) {
            return;
        }
        int used = AppContext.getInt("sp_key_video_play_start_used",1);
        getStatsService().playStart(vtype,vid, qkid,name,episode,type,from,isfinish,used)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new NoopObserverB(this));
        if (used == 1) {
            AppContext.putInt("sp_key_video_play_start_used", 0);
        }
    }

    public void reportPlayOk(int vtype,int alltime, String vid, String qkid, String name, String episode, String type, String from, int finish) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isPlayRecordEnabled()) {
            return;
        }

        int used = AppContext.getInt("sp_key_video_play_ok_used",1);
        getStatsService().playOk(vtype,alltime,vid,qkid,name,episode,type,from,finish,used)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new NoopObserverC(this));
        if (used == 1) {
            AppContext.putInt("sp_key_video_play_ok_used", 0);
        }
    }

    /**
     * vid is used only to find the stored download record; vtype and vfrom are sent as given.
     */
    public void reportDownStart(String vid, int vtype,int  vfrom) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isDownRecordEnabled()) {
            return;
        }
        int used = AppContext.getInt("sp_key_video_down_start",1);

        // If no record matches, no request is sent and the flag keeps its value, so a later call
        // that does find a record still sends 1. The vid, qkid, title, episode and type sent all
        // come from the record, not from the arguments.
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(vid);
        if (info != null) {
            getStatsService().downStart(String.valueOf(info.getVideoId()), info.getQkid(), vtype,vfrom, info.getTitle(),String.valueOf(info.getEpisode()),String.valueOf(info.getVideo_type()),used)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new NoopObserverD(this));
            if (used == 1) {
                AppContext.putInt("sp_key_video_down_start", 0);
            }
        }
    }

    public void reportDownOk(String vid, int vtype,int  vfrom) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isDownRecordEnabled()) {
            return;
        }
        // Keeps its own flag, separate from the one reportDownStart uses.
        int used = AppContext.getInt("sp_key_video_down_ok",1);
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(vid);
        if (info != null) {
            getStatsService().downStart(String.valueOf(info.getVideoId()), info.getQkid(), vtype,vfrom, info.getTitle(),String.valueOf(info.getEpisode()),String.valueOf(info.getVideo_type()),used)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new NoopObserverE(this));
            if (used == 1) {
                AppContext.putInt("sp_key_video_down_ok", 0);
            }
        }
    }

    /**
     * Each vtype from 1 to 4 has its own flag; for example, vtype 2 reads
     * sp_key_video_details_load_data_user and clears it after sending. Any other vtype still sends
     * a request, with used 0, and touches no flag.
     */
    public void reportLoadTime(int vtype,float time) {
        if (!isStatisticsEnabled()) {
            return;
        }
        if (!isTimeRecordEnabled()) {
            return;
        }
        int used = 0;
        switch (vtype) {
            case 1://首页
                used = AppContext.getInt("sp_key_home_load_data_user",1);
                break;
            case 2:// 视频详情加载时间
                used = AppContext.getInt("sp_key_video_details_load_data_user",1);
                break;
            case 3://广告结束到播放的时间
                used = AppContext.getInt("sp_key_ad_end_play_user",1);
                break;
            case 4:// 搜索页面
                used = AppContext.getInt("sp_key_search_load_data_user",1);
                break;
            default:
                break;
        }
        getStatsService().loadTime(used,vtype,time)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new NoopObserverF(this));
        // Repeats the vtype-to-key mapping of the first switch, so a new vtype needs a case in
        // both.
        switch (vtype) {
            case 1://首页
                if (used == 1) {
                    AppContext.putInt("sp_key_home_load_data_user", 0);
                }
                break;
            case 2:// 视频详情加载时间
                if (used == 1) {
                    AppContext.putInt("sp_key_video_details_load_data_user", 0);
                }
                break;
            case 3:// 广告结束到播放的时间
                if (used == 1) {
                    AppContext.putInt("sp_key_ad_end_play_user", 0);
                }
                break;
            case 4:// 搜索页面
                if (used == 1) {
                    AppContext.putInt("sp_key_search_load_data_user", 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static StatisticsReporter instance = new StatisticsReporter();
    private static AppLogger logger = new AppLogger(StatsReporter.class);

    public static StatisticsReporter getInstance() {
        return instance;
    }

    /**
     * Asks ServiceFactory for a new SampleContract on every call instead of reusing the stored
     * one.
     */
    private SampleContract getStatsService() {
        statsService =
            ServiceFactory.create(SampleContract.class);
        return statsService;
    }

    /**
     * Every switch defaults to false, so nothing is reported until true is stored under these
     * keys.
     */
    private boolean isStatisticsEnabled() {
        return AppContext.getBoolean("sp_key_is_statistics",false);
    }

    private boolean isLikeRecordEnabled() {
        return AppContext.getBoolean("sp_key_is_statistics_record_like",false);
    }
    private boolean isPlayRecordEnabled() {
        return AppContext.getBoolean("sp_key_is_statistics_record_play",false);
    }
    private boolean isDownRecordEnabled() {
        return AppContext.getBoolean("sp_key_is_statistics_record_down",false);
    }
    private boolean isSearchRecordEnabled() {
        return AppContext.getBoolean("sp_key_is_statistics_record_search",false);
    }
    private boolean isTimeRecordEnabled() {
        return AppContext.getBoolean("sp_key_is_statistics_record_time",false);
    }



}
