/*
 * Shows the detail screen for one video. It reads the video id and episode index from the
 * launching intent, then requests the detail and the activity info in parallel. The detail
 * response fills the header, episode strip, three recommendation grids, notice bar and up to three
 * ad slots. Watch history from HVideoHelp decides the starting episode and resume label, and the
 * shared fields episodeIndex, history and historyIndex carry that choice into playback. Taps on
 * episodes, play controls, ads, the saved-list toggle and the promotional picture are all handled
 * here, and download or playback requests keep a loading message up until their callbacks answer.
 */
package com.js.movie.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.ServerUrls;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.HotInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.RecommendAppsInfo;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.VideoDesResult;
import com.js.movie.bean.VideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.util.ActivityLauncher;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.DrawableUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.TintUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.AdAppView;
import com.js.movie.widget.QYScrollView;
import com.js.movie.widget.RecImageView;
import com.js.movie.widget.pop.TaoBaoTipsWindows;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.AdApi;
import com.alnelin.AdService3;
import com.alnelin.AppStartTracker;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.NativeAdManager;
import com.alnelin.ServiceFactory2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class VideoDesActivity extends BaseActivity {

    static Logger log = new Logger(VideoDesActivity.class);
    @BindView(R.id.tv_resume)
    TextView tv_resume;
    @BindView(R.id.tv_already)
    TextView tv_already;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_big_play)
    ImageView iv_big_play;
    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.rl_big_play)
    RelativeLayout rl_big_play;
    @BindView(R.id.iv_top_ad_big)
    ImageView iv_top_ad_big;
    @BindView(R.id.iv_middle_ad_big)
    ImageView iv_middle_ad_big;
    @BindView(R.id.iv_bottom_ad_big)
    ImageView iv_bottom_ad_big;
    @BindView(R.id.iv_collection_guide)
    ImageView iv_collection_guide;
    @BindView(R.id.rl_top_ad)
    RelativeLayout rl_top_ad;
    @BindView(R.id.rl_middle_ad)
    RelativeLayout rl_middle_ad;
    @BindView(R.id.rl_bottom_ad)
    View rl_bottom_ad;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_top_ad_title)
    TextView tv_top_ad_title;
    @BindView(R.id.tv_middle_ad_title)
    TextView tv_middle_ad_title;
    @BindView(R.id.tv_bottom_ad_title)
    TextView tv_bottom_ad_title;
    @BindView(R.id.ll_ad_app_layout)
    LinearLayout mAdAppLayout;
    @BindView(R.id.aav_ad_app1)
    AdAppView mAdAppView1;
    @BindView(R.id.aav_ad_app2)
    AdAppView mAdAppView2;
    @BindView(R.id.ll_selected)
    View ll_selected;
    @BindView(R.id.fg_rec_content_img1)
    RecImageView mImg_1;
    @BindView(R.id.fg_rec_content_img2)
    RecImageView mImg_2;
    @BindView(R.id.fg_rec_content_img22)
    RecImageView mImg_22;
    @BindView(R.id.fg_rec_content_img3)
    RecImageView mImg_3;
    @BindView(R.id.fg_rec_content_img4)
    RecImageView mImg_4;
    @BindView(R.id.fg_rec_content_img44)
    RecImageView mImg_44;
    @BindView(R.id.fg_rec_content_title1)
    TextView mTitle_1;
    @BindView(R.id.fg_rec_content_title2)
    TextView mTitle_2;
    @BindView(R.id.fg_rec_content_title22)
    TextView mTitle_22;
    @BindView(R.id.fg_rec_content_title3)
    TextView mTitle_3;
    @BindView(R.id.fg_rec_content_title4)
    TextView mTitle_4;
    @BindView(R.id.fg_rec_content_title44)
    TextView mTitle_44;
    @BindView(R.id.fg_rec_content_dis1)
    TextView mDis_1;
    @BindView(R.id.fg_rec_content_dis2)
    TextView mDis_2;
    @BindView(R.id.fg_rec_content_dis22)
    TextView mDis_22;
    @BindView(R.id.fg_rec_content_dis3)
    TextView mDis_3;
    @BindView(R.id.fg_rec_content_dis4)
    TextView mDis_4;
    @BindView(R.id.fg_rec_content_dis44)
    TextView mDis_44;
    @BindView(R.id.fg_rec_content_bottom_img1)
    RecImageView mImg_bottom_1;
    @BindView(R.id.fg_rec_content_bottom_img2)
    RecImageView mImg_bottom_2;
    @BindView(R.id.fg_rec_content_bottom_img3)
    RecImageView mImg_bottom_3;
    @BindView(R.id.fg_rec_content_bottom_img4)
    RecImageView mImg_bottom_4;
    @BindView(R.id.fg_rec_content_bottom_img5)
    RecImageView mImg_bottom_5;
    @BindView(R.id.fg_rec_content_bottom_img6)
    RecImageView mImg_bottom_6;
    @BindView(R.id.fg_rec_content_top_img1)
    RecImageView mImg_top_1;
    @BindView(R.id.fg_rec_content_top_img2)
    RecImageView mImg_top_2;
    @BindView(R.id.fg_rec_content_top_img3)
    RecImageView mImg_top_3;
    @BindView(R.id.fg_rec_content_top_img4)
    RecImageView mImg_top_4;
    @BindView(R.id.fg_rec_content_top_img5)
    RecImageView mImg_top_5;
    @BindView(R.id.fg_rec_content_top_img6)
    RecImageView mImg_top_6;
    @BindView(R.id.fg_rec_content_bottom_title1)
    TextView mTitle_bottom_1;
    @BindView(R.id.fg_rec_content_bottom_title2)
    TextView mTitle_bottom_2;
    @BindView(R.id.fg_rec_content_bottom_title3)
    TextView mTitle_bottom_3;
    @BindView(R.id.fg_rec_content_bottom_title4)
    TextView mTitle_bottom_4;
    @BindView(R.id.fg_rec_content_bottom_title5)
    TextView mTitle_bottom_5;
    @BindView(R.id.fg_rec_content_bottom_title6)
    TextView mTitle_bottom_6;
    @BindView(R.id.fg_rec_content_top_title1)
    TextView mTitle_top_1;
    @BindView(R.id.fg_rec_content_top_title2)
    TextView mTitle_top_2;
    @BindView(R.id.fg_rec_content_top_title3)
    TextView mTitle_top_3;
    @BindView(R.id.fg_rec_content_top_title4)
    TextView mTitle_top_4;
    @BindView(R.id.fg_rec_content_top_title5)
    TextView mTitle_top_5;
    @BindView(R.id.fg_rec_content_top_title6)
    TextView mTitle_top_6;
    @BindView(R.id.fg_rec_content_bottom_dis1)
    TextView mDis_bottom_1;
    @BindView(R.id.fg_rec_content_bottom_dis2)
    TextView mDis_bottom_2;
    @BindView(R.id.fg_rec_content_bottom_dis3)
    TextView mDis_bottom_3;
    @BindView(R.id.fg_rec_content_bottom_dis4)
    TextView mDis_bottom_4;
    @BindView(R.id.fg_rec_content_bottom_dis5)
    TextView mDis_bottom_5;
    @BindView(R.id.fg_rec_content_bottom_dis6)
    TextView mDis_bottom_6;
    @BindView(R.id.fg_rec_content_top_dis1)
    TextView mDis_top_1;
    @BindView(R.id.fg_rec_content_top_dis2)
    TextView mDis_top_2;
    @BindView(R.id.fg_rec_content_top_dis3)
    TextView mDis_top_3;
    @BindView(R.id.fg_rec_content_top_dis4)
    TextView mDis_top_4;
    @BindView(R.id.fg_rec_content_top_dis5)
    TextView mDis_top_5;
    @BindView(R.id.fg_rec_content_top_dis6)
    TextView mDis_top_6;
    @BindView(R.id.scrollView)
    QYScrollView scrollView;
    @BindView(R.id.tv_network_prompt)
    TextView mNetworkPrompt;
    @BindView(R.id.iv_loading)    //动画：加载中
            ImageView mIvLoading;
    @BindView(R.id.rv_juji)
    RecyclerView mRvEpisode;
    @BindView(R.id.iv_activity)
    ImageView mActivityPic;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rl_top_bar;
    @BindView(R.id.iv_seelist)
    ImageView mVideoMenu;
    @BindView(R.id.rcv_pop_selected)
    RecyclerView rcv_pop_selected;
    @BindView(R.id.tv_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_clarity)
    TextView mTvVideoClarity;
    @BindView(R.id.tv_grade)
    TextView mTvVideoGrade;
    @BindView(R.id.tv_country)
    TextView mTvVideoCountry;
    @BindView(R.id.tv_type)
    TextView mTvVideoType;
    @BindView(R.id.tv_author)
    TextView mTvVideoAuthor;
    @BindView(R.id.tv_video_des)
    TextView mTvVideoDes;
    @BindView(R.id.rl_introduce)
    View mRlIntroduce;
    @BindView(R.id.tv_ad_more_text_top)
    TextView tv_ad_more_text_top;
    @BindView(R.id.tv_next_refresh_time)
    TextView mTvNextRefreshTime;
    @BindView(R.id.iv_brief_arrow)
    ImageView mIvBriefArrow;
    @BindView(R.id.v_shadow_bg)
    View v_shadow_bg;
    @BindView(R.id.iv_ad_tag_top)
    ImageView iv_ad_tag_top;
    @BindView(R.id.iv_ad_tag_middle)
    ImageView iv_ad_tag_middle;
    @BindView(R.id.iv_ad_tag_bottom)
    ImageView iv_ad_tag_bottom;
    @BindView(R.id.ll_juji_content)
    View mLlJujiContent;
    @BindView(R.id.tv_loading_name)
            TextView mIvLoadingName;
    @BindView(R.id.ll_loading)
    View mLLLoading;
    @BindView(R.id.ll_57ad_layout)
    FrameLayout ll_57ad_layout;
    /**
     * Bottom slot config, kept in a field so handleAdClick can report a click with its from value.
     */
    AdsInfo videoBottomAd;
    private List<EpisodeInfo> episodes;
    private EpisodeAdapter episodeAdapter;
    private EpisodePopAdapter episodePopAdapter;
    private VideoInfo currentVideo;
    private boolean takenDown;
    /**
     * Watch record for the current video, or null when there is none; set in showVideoDetail and
     * read again by playIfSource.
     */
    HVideoBean history;
    /**
     * Episode index taken from history. playIfSource applies the saved position only while this
     * still equals episodeIndex, so picking a different episode starts from the beginning.
     */
    int historyIndex;
    /**
     * First choice of link for the promotional picture; when empty, the HotInfo URL and then
     * ServerUrls.ACTIVITY_URL are used instead.
     */
    String customUrl;
    /**
     * Reference used to build the saved-list entry; it stays null until a detail response carries
     * a current video, and until then the add branch in onVideoMenu does nothing.
     */
    VideoInfo favoriteVideo;
    AnimationDrawable loadingAnim;
    private MovieService videoApi;
    private AdService3 menuApi;
    private RotateAnimation collapseAnim;
    /**
     * Set when the current video's type equals the variety label; the panel then uses a vertical
     * list and a different item layout, and shows titles instead of numbers.
     */
    private boolean isVariety;
    private RotateAnimation expandAnim;
    AdApi adApi;
    AdsInfo topAd;

    /**
     * Parsed from the "id" extra; keeps its previous value, 0 on first load, when the extra is
     * missing or not a number.
     */
    int videoId;
    AdsInfo middleAd;
    /**
     * Selected episode, compared with EpisodeInfo.getIndex() rather than list position; sent with
     * the detail, parse and analytics calls.
     */
    int episodeIndex;
    /**
     * List position whose episode index equals episodeIndex; stays 0 when nothing matches.
     */
    private int currentEpisodePos;
    private NativeADDataRef topNativeAd;
    private NativeADDataRef middleNativeAd;
    private NativeADDataRef bottomNativeAd;
    AdInfo topAdInfo;
    AdInfo middleAdInfo;
    AdInfo bottomAdInfo;
    /**
     * Bound to the main looper so tasks it runs may touch views; onDestroy removes its messages
     * with code 13.
     */
    Handler handler = new DetailHandler(this, Looper.getMainLooper());
    /**
     * Set once the tip popup is shown; while true, onBackPressed ignores the back key.
     */
    boolean taobaoTipShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The prompt bar is shown right away when offline; showNotice and showTakedownState may
        // later reuse the same bar for other text.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mNetworkPrompt.setVisibility(View.VISIBLE);
        }
        // The cast requires the loading view's background to be an AnimationDrawable; the running
        // animation is kept in loadingAnim.
        loadingAnim = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnim.start();
        float dHeight = 197;
        float gHeight = 48;
        // Scroll threshold is half of a 197 dp block minus half of a 48 dp bar; if dp2px returned
        // 394 and 96, paddingTop would be 197 - 48 = 149.
        float paddingTop = (DeviceUtil.dp2px(appContext, dHeight) / 2.0f) - (DeviceUtil.dp2px(appContext, gHeight) / 2.0f);//置顶距离
        Random random = new Random();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mActivityPic.getLayoutParams();
        // The promotional picture is pinned to the left or right edge at random, with even odds,
        // each time the view is set up.
        if (random.nextBoolean()) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        mActivityPic.setLayoutParams(lp);
        scrollView.setScrollViewListener(new ScrollAlphaListener(this, paddingTop));
        // Requests start only after the views and scroll listener are ready, because their
        // callbacks write into them.
        loadVideoData();
    }

    /**
     * Loads the promotional icon from AppContext's HotInfo into a DelayedImageTarget that is given
     * the countdown delay. A count_down of 5 gives 5000 ms, and zero or a negative value gives 0.
     * Nothing loads when the info or its icon URL is missing.
     */
    final void loadActivityPic() {
        HotInfo info = AppContext.getInstance().getHaoWanInfo();
        if (info != null) {
            String fun_icon = info.getFun_icon();
            int delayTime = info.getCount_down() > 0 ? info.getCount_down() * 1000 : 0;
            if (!TextUtils.isEmpty(fun_icon) && !StringUtil.isNullOrEmpty(fun_icon)) {
                Glide.with(this)
                        .load(fun_icon)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new DelayedImageTarget(this, mActivityPic, delayTime));
            }
        }
    }

    /**
     * Also called by clickRefresh, so a failed load can be retried with the same intent values.
     */
    private void loadVideoData() {
        try {
            // Both extras arrive as strings. A non-numeric value throws, the error is reported,
            // and the field keeps its earlier value, so the requests below still go out.
            if (getIntent().hasExtra("id")) {
                videoId = Integer.parseInt(getIntent().getStringExtra("id"));
                // The saved-list icon shows whether HVideoHelp already stores this id.
                boolean exist = HVideoHelp.HELP.isExist("" + videoId);
                if (exist) {
                    mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
                } else {
                    mVideoMenu.setImageResource(R.drawable.homepage_icon_seelist);
                }
            }
            if (getIntent().hasExtra("index")) {
                episodeIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        //接口请求数据
        videoApi = ServiceFactory2.create(MovieService.class);
        // Request start time, handed to VideoDetailCallback together with the activity.
        long startTime = System.currentTimeMillis();
        // The detail request and the activity info request both run on the IO scheduler and
        // deliver on the main thread, so each callback may touch views; neither waits for the
        // other.
        videoApi.getVideoDes("" + videoId, "" + episodeIndex)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VideoDetailCallback(this, startTime));
        menuApi = ServiceFactory2.create(AdService3.class);
        menuApi.getActivityInfo()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new TaobaoActivityCallback(this));
    }


    /**
     * Fills the page from one detail response. Ads and history are read first, and currentVideo is
     * set before showNotice and showTakedownState read it. episodes is also assigned before the
     * history branch picks a resume label.
     */
    private void showVideoDetail(VideoDesResult videoDes) {
        // History is looked up by the id in the response, not by the intent's videoId; null means
        // the video has no record.
        history = HVideoHelp.HELP.loadOneId(String.valueOf(videoDes.getCurrentVideo().getId()));
        showVideoAds();
        List<RecommendAppsInfo> recommendApps = videoDes.getRecommendApps();
        // Recommended apps appear only when no top 57ad id is configured; a null anywhere in the
        // chain, or an empty id, counts as none.
        boolean has57Ad = AppContext.getInstance().getControlInfo() != null && AppContext.getInstance().getControlInfo().getVideo_top_57ad() != null && !TextUtils.isEmpty(AppContext.getInstance().getControlInfo().getVideo_top_57ad().getAdomobID());
        if (recommendApps != null && recommendApps.size() > 0 && !has57Ad) {
            showRecommendApps(recommendApps);
        }

        currentVideo = videoDes.getCurrentVideo();
        // Without a current video in the response, the header keeps its layout defaults and
        // favoriteVideo is left unchanged.
        if (currentVideo != null) {
            Glide.with(activity)
                    .load(currentVideo.getPic())
                    .ˉ()
                    .ʼ(R.drawable.video_bg)
                    .ʻ(R.drawable.video_bg)
                    .into(iv_video_bg);
            mTvVideoTitle.setText(currentVideo.getTitle());
            mTvVideoClarity.setText(currentVideo.getClarity());
            mTvVideoGrade.setText(currentVideo.getGrade());
            // The refresh time is written only when present, so the layout's default text is not
            // replaced by an empty value.
            if (!TextUtils.isEmpty(currentVideo.getNextRefreshTime())) {
                mTvNextRefreshTime.setText(currentVideo.getNextRefreshTime());
            }
            mTvVideoCountry.setText(currentVideo.getCountry());
            mTvVideoType.setText(currentVideo.getType());
            mTvVideoAuthor.setText(currentVideo.getActor());
            mTvVideoDes.setText(currentVideo.getDescription());
            favoriteVideo = currentVideo;
        }
        episodes = videoDes.getEpisodeInfos();
        // The strip appears only for more than one episode; a single-episode video keeps the top
        // ad title and "more" text and gets no strip adapter.
        if (episodes != null && episodes.size() > 1) {
            tv_top_ad_title.setVisibility(View.GONE);
            tv_ad_more_text_top.setVisibility(View.GONE);
            mLlJujiContent.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            mRvEpisode.setHasFixedSize(true);
            mRvEpisode.setLayoutManager(manager);
            episodeAdapter = new EpisodeAdapter(episodes);
            // Finds the list position of the requested episode index. With duplicate indexes the
            // last match wins, and with no match currentEpisodePos stays 0.
            for (int i = 0; i < episodes.size(); i++) {
                EpisodeInfo episode = episodes.get(i);
                if (episode != null && episode.getIndex() == episodeIndex) {
                    currentEpisodePos = i;
                }
            }
            mRvEpisode.setAdapter(episodeAdapter);
        }
        // No history, an empty index or the index "0" counts as a fresh visit. Otherwise the saved
        // index replaces the requested one, so a link to episode 2 resumes episode 5 if history
        // holds 5.
        if (history == null || TextUtils.isEmpty(history.getIndex()) || "0".equals(history.getIndex())) {  //非历史
            mRvEpisode.ʻ(currentEpisodePos);
        } else {//历史记录跳转
            episodeIndex = historyIndex = Integer.valueOf(history.getIndex());
            // The value passed to mRvEpisode.ʻ is three below the saved index, with a floor of 0:
            // index 5 gives 2, and index 3 gives 0.
            if (Integer.valueOf(history.getIndex()) > 3) {
                mRvEpisode.ʻ(Integer.valueOf(history.getIndex()) - 3);
            } else {
                mRvEpisode.ʻ(0);
            }
            // Progress percentage: p_index 300 of total 1200 gives 0.25 * 100 = 25. Below half a
            // percent it rounds to 0, and the large play icon shows instead of the resume block.
            int tv_preference = Math.round(((float) history.getP_index() / (float) history.getTotal()) * 100);
            if (tv_preference < 1) {
                rl_big_play.setVisibility(View.GONE);
                iv_big_play.setVisibility(View.VISIBLE);
            } else {
                rl_big_play.setVisibility(View.VISIBLE);
                iv_big_play.setVisibility(View.GONE);
            }
            String lastIndex = history.getIndex();
            // Multi-episode videos name the episode in the resume label, while single videos get a
            // generic label; both repeat the percentage calculation above.
            if (episodes != null && episodes.size() > 1) {
                tv_resume.setText(" 继续看第" + history.getIndex() + "集");
                tv_already.setText("已观看" + Math.round(((float) history.getP_index() / (float) history.getTotal()) * 100) + "%");
            } else {
                tv_resume.setText(" 继续观看");
                tv_already.setText("已观看" + Math.round(((float) history.getP_index() / (float) history.getTotal()) * 100) + "%");
            }
        }
        //推荐视频
        List<VideoInfo> recommendVideos = videoDes.getRecommendVideos();
        //同步视频
        List<VideoInfo> syncVideos = videoDes.getSyncVideos();
        //热门推荐
        List<VideoInfo> publicVideos = videoDes.getPublicVideos();
        // One listener serves every grid cell; it reads the VideoInfo stored under R.id.video_info
        // on the tapped view.
        VideoItemClickListener itemClick = new VideoItemClickListener();
        // The bottom grid is filled only when more than five items arrive. Items past index 5 are
        // ignored, and a null item leaves its cell as laid out.
        if (publicVideos != null && publicVideos.size() > 5) {
            for (int i = 0; i < publicVideos.size(); i++) {
                VideoInfo info = publicVideos.get(i);
                if (info != null) {
                    switch (i) {
                        case 0:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_bottom_1);
                            mImg_bottom_1.setTag(R.id.video_info, info);
                            mImg_bottom_1.setOnClickListener(itemClick);
                            mImg_bottom_1.setReadText(info.getClarity(), info.getGrade());
                            mTitle_bottom_1.setText(info.getTitle());
                            mDis_bottom_1.setText(info.getDes());
                            break;
                        case 1:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_bottom_2);
                            mImg_bottom_2.setTag(R.id.video_info, info);
                            mImg_bottom_2.setOnClickListener(itemClick);
                            mImg_bottom_2.setReadText(info.getClarity(), info.getGrade());
                            mTitle_bottom_2.setText(info.getTitle());
                            mDis_bottom_2.setText(info.getDes());
                            break;
                        case 2:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_bottom_3);
                            mImg_bottom_3.setTag(R.id.video_info, info);
                            mImg_bottom_3.setOnClickListener(itemClick);
                            mTitle_bottom_3.setText(info.getTitle());
                            mImg_bottom_3.setReadText(info.getClarity(), info.getGrade());
                            mDis_bottom_3.setText(info.getDes());
                            break;
                        case 3:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_bottom_4);
                            mImg_bottom_4.setTag(R.id.video_info, info);
                            mImg_bottom_4.setOnClickListener(itemClick);
                            mImg_bottom_4.setReadText(info.getClarity(), info.getGrade());
                            mTitle_bottom_4.setText(info.getTitle());
                            mDis_bottom_4.setText(info.getDes());
                            break;
                        case 4:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_bottom_5);
                            mImg_bottom_5.setTag(R.id.video_info, info);
                            mImg_bottom_5.setOnClickListener(itemClick);
                            mTitle_bottom_5.setText(info.getTitle());
                            mDis_bottom_5.setText(info.getDes());
                            mImg_bottom_5.setReadText(info.getClarity(), info.getGrade());
                            break;
                        case 5:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_bottom_6);
                            mImg_bottom_6.setTag(R.id.video_info, info);
                            mImg_bottom_6.setOnClickListener(itemClick);
                            mTitle_bottom_6.setText(info.getTitle());
                            mDis_bottom_6.setText(info.getDes());
                            mImg_bottom_6.setReadText(info.getClarity(), info.getGrade());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // All top cells start hidden and are revealed in pairs when an odd index is reached. With
        // three items, the third cell is filled but stays hidden. Nothing in this class shows the
        // description views again.
        mImg_top_1.setVisibility(View.GONE);
        mImg_top_2.setVisibility(View.GONE);
        mImg_top_3.setVisibility(View.GONE);
        mImg_top_4.setVisibility(View.GONE);
        mImg_top_5.setVisibility(View.GONE);
        mImg_top_6.setVisibility(View.GONE);
        mTitle_top_1.setVisibility(View.GONE);
        mTitle_top_2.setVisibility(View.GONE);
        mTitle_top_3.setVisibility(View.GONE);
        mTitle_top_4.setVisibility(View.GONE);
        mTitle_top_5.setVisibility(View.GONE);
        mTitle_top_6.setVisibility(View.GONE);
        mDis_top_1.setVisibility(View.GONE);
        mDis_top_2.setVisibility(View.GONE);
        mDis_top_3.setVisibility(View.GONE);
        mDis_top_4.setVisibility(View.GONE);
        mDis_top_5.setVisibility(View.GONE);
        mDis_top_6.setVisibility(View.GONE);
        // The top grid needs at least three items, while the other two grids need six.
        if (recommendVideos != null && recommendVideos.size() > 2) {
            for (int i = 0; i < recommendVideos.size(); i++) {
                VideoInfo info = recommendVideos.get(i);
                if (info != null) {
                    switch (i) {
                        case 0:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_top_1);
                            mImg_top_1.setTag(R.id.video_info, info);
                            mImg_top_1.setOnClickListener(itemClick);
                            mImg_top_1.setReadText(info.getClarity(), info.getGrade());
                            mTitle_top_1.setText(info.getTitle());
                            mDis_top_1.setText(info.getDes());
                            break;
                        case 1:
                            mImg_top_1.setVisibility(View.VISIBLE);
                            mImg_top_2.setVisibility(View.VISIBLE);
                            mTitle_top_1.setVisibility(View.VISIBLE);
                            mTitle_top_2.setVisibility(View.VISIBLE);
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_top_2);
                            mImg_top_2.setTag(R.id.video_info, info);
                            mImg_top_2.setOnClickListener(itemClick);
                            mImg_top_2.setReadText(info.getClarity(), info.getGrade());
                            mTitle_top_2.setText(info.getTitle());
                            mDis_top_2.setText(info.getDes());
                            break;
                        case 2:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_top_3);
                            mImg_top_3.setTag(R.id.video_info, info);
                            mImg_top_3.setOnClickListener(itemClick);
                            mTitle_top_3.setText(info.getTitle());
                            mImg_top_3.setReadText(info.getClarity(), info.getGrade());
                            mDis_top_3.setText(info.getDes());
                            break;
                        case 3:
                            mImg_top_3.setVisibility(View.VISIBLE);
                            mImg_top_4.setVisibility(View.VISIBLE);
                            mTitle_top_3.setVisibility(View.VISIBLE);
                            mTitle_top_4.setVisibility(View.VISIBLE);
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_top_4);
                            mImg_top_4.setTag(R.id.video_info, info);
                            mImg_top_4.setOnClickListener(itemClick);
                            mImg_top_4.setReadText(info.getClarity(), info.getGrade());
                            mTitle_top_4.setText(info.getTitle());
                            mDis_top_4.setText(info.getDes());
                            break;
                        case 4:
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_top_5);
                            mImg_top_5.setTag(R.id.video_info, info);
                            mImg_top_5.setOnClickListener(itemClick);
                            mTitle_top_5.setText(info.getTitle());
                            mDis_top_5.setText(info.getDes());
                            mImg_top_5.setReadText(info.getClarity(), info.getGrade());
                            break;
                        case 5:
                            mImg_top_5.setVisibility(View.VISIBLE);
                            mImg_top_6.setVisibility(View.VISIBLE);
                            mTitle_top_5.setVisibility(View.VISIBLE);
                            mTitle_top_6.setVisibility(View.VISIBLE);
                            Glide.with(activity)
                                    .load(info.getPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_top_6);
                            mImg_top_6.setTag(R.id.video_info, info);
                            mImg_top_6.setOnClickListener(itemClick);
                            mTitle_top_6.setText(info.getTitle());
                            mDis_top_6.setText(info.getDes());
                            mImg_top_6.setReadText(info.getClarity(), info.getGrade());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Sync items use getvPic rather than getPic and fill the cells in the order 1, 22, 2, 3,
        // 44, 4, so index 1 lands in the "22" cell.
        if (syncVideos != null && syncVideos.size() > 5) {
            for (int i = 0; i < syncVideos.size(); i++) {
                VideoInfo info = syncVideos.get(i);
                if (info != null) {
                    switch (i) {
                        case 0:
                            Glide.with(activity)
                                    .load(info.getvPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_1);
                            mImg_1.setTag(R.id.video_info, info);
                            mImg_1.setOnClickListener(itemClick);
                            mImg_1.setReadText(info.getClarity(), info.getGrade());
                            mTitle_1.setText(info.getTitle());
                            mDis_1.setText(info.getDes());
                            break;
                        case 1:
                            Glide.with(activity)
                                    .load(info.getvPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_22);
                            mImg_22.setTag(R.id.video_info, info);
                            mImg_22.setOnClickListener(itemClick);
                            mImg_22.setReadText(info.getClarity(), info.getGrade());
                            mTitle_22.setText(info.getTitle());
                            mDis_22.setText(info.getDes());
                            break;
                        case 2:
                            Glide.with(activity)
                                    .load(info.getvPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_2);
                            mImg_2.setTag(R.id.video_info, info);
                            mImg_2.setOnClickListener(itemClick);
                            mTitle_2.setText(info.getTitle());
                            mImg_2.setReadText(info.getClarity(), info.getGrade());
                            mDis_2.setText(info.getDes());
                            break;
                        case 3:
                            Glide.with(activity)
                                    .load(info.getvPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_3);
                            mImg_3.setTag(R.id.video_info, info);
                            mImg_3.setOnClickListener(itemClick);
                            mImg_3.setReadText(info.getClarity(), info.getGrade());
                            mTitle_3.setText(info.getTitle());
                            mDis_3.setText(info.getDes());
                            break;
                        case 4:
                            Glide.with(activity)
                                    .load(info.getvPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_44);
                            mImg_44.setTag(R.id.video_info, info);
                            mImg_44.setOnClickListener(itemClick);
                            mTitle_44.setText(info.getTitle());
                            mDis_44.setText(info.getDes());
                            mImg_44.setReadText(info.getClarity(), info.getGrade());
                            break;
                        case 5:
                            Glide.with(activity)
                                    .load(info.getvPic())
                                    .ˉ()
                                    .ʻ()
                                    .ʻ(R.drawable.ic_video_default_horizontal)
                                    .into(mImg_4);
                            mImg_4.setTag(R.id.video_info, info);
                            mImg_4.setOnClickListener(itemClick);
                            mTitle_4.setText(info.getTitle());
                            mDis_4.setText(info.getDes());
                            mImg_4.setReadText(info.getClarity(), info.getGrade());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        //公告显示
        showNotice();
        // Runs after showNotice, so a taken-down message replaces any notice text in the same bar.
        showTakedownState();
    }

    /**
     * Acts only when the notice switch is on. An empty notice hides the bar, even if initView
     * showed it for being offline; with the switch off, the bar is left as it was.
     */
    private void showNotice() {
        if (currentVideo != null && currentVideo.isOn_off()) {  //公告开启状态
            mNetworkPrompt.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currentVideo.getNotice())) {
                mNetworkPrompt.setText(currentVideo.getNotice());
                // Deferred with post, so the runnable runs after the current pass has applied the
                // new text.
                mNetworkPrompt.post(new FocusNetworkPromptRunnable(this));
            } else {
                mNetworkPrompt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A locked video counts as taken down only when the user has not saved it in HVideoHelp; saved
     * videos keep their controls.
     */
    private void showTakedownState() {
        if (currentVideo != null && currentVideo.isLock() && !HVideoHelp.HELP.isExist("" + videoId)) {
            // The record icon is tinted gray, and takenDown makes clickDownload and startPlayback
            // return early.
            iv_download.setImageDrawable(TintUtil.tintDrawable(
                    getResources().getDrawable(R.drawable.homepage_icon_record),
                    Color.parseColor("#D2D2D2")));
            rl_big_play.setVisibility(View.GONE);
            iv_big_play.setVisibility(View.GONE);
            mNetworkPrompt.setVisibility(View.VISIBLE);
            mNetworkPrompt.setText("对不起，因官方版权投诉，本视频被迫下架");
            // The guide shows while "sp_key_one_share" is still true, which is its default;
            // onVideoMenu clears the flag the first time it is tapped with the guide visible.
            boolean flag = AppContext.getBoolean2("sp_key_one_share", true);
            if (flag) {
                iv_collection_guide.setVisibility(View.VISIBLE);
            }
            mLlJujiContent.setVisibility(View.GONE);
            takenDown = true;
        }
    }

    /**
     * Sets up the two app views according to list size. With one item, only the first view is
     * filled, using style 741, and its listener gets the whole list. With two items, the layout
     * becomes visible but neither view is set up here. With three or more, items 1 and 2 fill both
     * views with style 512, and item 0 is not used.
     */
    private void showRecommendApps(List<RecommendAppsInfo> appList) {
        if (appList == null || appList.size() < 1) {
            return;
        }
        mAdAppLayout.setVisibility(View.VISIBLE);
        if (appList.size() < 2) {
            mAdAppView2.setVisibility(View.GONE);
            final RecommendAppsInfo appFirst = appList.get(0);
            if (appFirst != null) {
                mAdAppView1.setStyle(741)
                        .setIconUrl(appFirst.getIconUrl())
                        .setName(appFirst.getName())
                        .setDownloadNum(appFirst.getDownloadNum())
                        .setType(appFirst.getType())
                        .setTitle(appFirst.getTitle())
                        .setOnClickListener(new RecommendAppFirstClickListener(this, appList));
            }
        } else {
            if (appList.size() >= 3) {
                RecommendAppsInfo appFirst = appList.get(1);
                RecommendAppsInfo appSecond = appList.get(2);
                if (appFirst != null && appSecond != null) {
                    mAdAppView1.setStyle(512).setIconUrl(appFirst.getIconUrl()).setName(appFirst.getName()).setDownloadNum(appFirst.getDownloadNum()).setType(appFirst.getType()).setOnClickListener(new RecommendAppClickListener(this, appFirst));
                    mAdAppView2.setStyle(512).setIconUrl(appSecond.getIconUrl()).setName(appSecond.getName()).setDownloadNum(appSecond.getDownloadNum()).setType(appSecond.getType()).setOnClickListener(new RecommendAppSecondClickListener(this, appSecond));
                }
            }
        }
    }


    /**
     * Reads the three slot configs from ControlInfo and loads each non-null one with a position
     * code: 1 top, 2 middle, 3 bottom. The middle and bottom containers are made visible here,
     * while the top one is revealed inside showAd only on branches that do so. Without
     * ControlInfo, no ad loads.
     */
    final void showVideoAds() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            topAd = controlInfo.getVideoPageTop();
            if (topAd != null) {
                showAd(topAd, 1);
            }
            middleAd = controlInfo.getVideoPageMiddle();
            if (middleAd != null) {
                rl_middle_ad.setVisibility(View.VISIBLE);
                showAd(middleAd, 2);
            }
            videoBottomAd = controlInfo.getVideoPageBottom();
            if (videoBottomAd != null) {
                rl_bottom_ad.setVisibility(View.VISIBLE);
                showAd(videoBottomAd, 3);
            }
        }

    }

    /**
     * Picks a loader from the config's from value. A value of 0 or 1 with a positive pid requests
     * the ad from AdApi and passes the result to DesAdObserver with the position. A value of 6
     * loads only for the top slot, and only when an id360 is set. A value of 4 on the top slot
     * with style 21 or 22 loads into rl_top_ad with a mode argument of 2 or 1. Every other case
     * loads into rl_middle_ad, whatever the position.
     */
    private void showAd(AdsInfo ad, int position) {
        if ((ad.getFrom() == 0 || ad.getFrom() == 1) && ad.getPid() > 0) {   //网络广告
            if (position == 1) {
                rl_top_ad.setVisibility(View.VISIBLE);
            }
            // This is the only place adApi is assigned, and handleAdClick reports clicks on the
            // AdInfo path through it.
            adApi = ServiceFactory2.create(AdApi.class);
            adApi
                    .getAdInfo(String.valueOf(ad.getPid()), ad.getFrom())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new DesAdObserver(this, position));
        } else if (ad.getFrom() == 6) { //nativead
            if (position == 1) {
                NativeAdManager nativeAdManager = new NativeAdManager();
                String id360 = ad.getId360();
                if (!TextUtils.isEmpty(id360)) {
                    nativeAdManager.load360Ad(this, id360, iv_top_ad_big, rl_top_ad, tv_top_ad_title, new NativeAdCallback(this));
                }
            }
        } else if (ad.getFrom() == 4 && position == 1 && ad.getStyle() == 21) {
            VideoDesTopAdEventListener farewellAdListener = new VideoDesTopAdEventListener(this, position);
            String id_339 = ad.getGdtID();
            String defaultAdID = "YOUR_GDT_AD_ID";
            // An empty config id falls back to the built-in default id.
            if (StringUtil.isNullOrEmpty(id_339)) {
                id_339 = defaultAdID;
            }
            NativeAdManager nativeAdManager = new NativeAdManager();
            // Earlier children are removed so a reload does not stack a second ad view in the
            // container.
            if (rl_top_ad.getChildCount() > 0) {
                rl_top_ad.removeAllViews();
            }
            nativeAdManager.loadGdtAd(id_339, 2, rl_top_ad, farewellAdListener);
        } else if (ad.getFrom() == 4 && position == 1 && ad.getStyle() == 22) {
            VideoDesTopAdStateListener farewellAdListener = new VideoDesTopAdStateListener(this, position);
            String id_339 = ad.getGdtID();
            String defaultAdID = "YOUR_GDT_AD_ID";
            if (StringUtil.isNullOrEmpty(id_339)) {
                id_339 = defaultAdID;
            }
            NativeAdManager nativeAdManager = new NativeAdManager();
            if (rl_top_ad.getChildCount() > 0) {
                rl_top_ad.removeAllViews();
            }
            nativeAdManager.loadGdtAd(id_339, 1, rl_top_ad, farewellAdListener);
        } else {
            // 广点通广告
            if (position == 1) {
                rl_top_ad.setVisibility(View.VISIBLE);
            }
            String id_339 = ad.getGdtID();
            String defaultAdID = "YOUR_GDT_AD_ID";
            if (StringUtil.isNullOrEmpty(id_339)) {
                id_339 = defaultAdID;
            }
            NativeAdManager nativeAdManager = new NativeAdManager();
            // Same clearing as for the top container, applied to the middle one, which this branch
            // uses for every position.
            if (rl_middle_ad.getChildCount() > 0) {
                rl_middle_ad.removeAllViews();
            }
            nativeAdManager.loadGdtAd(id_339, 1, rl_middle_ad, new VideoDesMiddleAdListener(this, position));
        }
    }


    /**
     * Opens the slide-up episode panel, building its adapter on first use.
     */
    @OnClick(2131296704)
    public void showJujiPop(View view) {
        showSelectedPanel();
    }

    /**
     * Back closes the episode panel when it is visible and finishes otherwise. While
     * taobaoTipShown is true, the key does nothing at all.
     */
    @Override
    public void onBackPressed() {
        if (!taobaoTipShown) {
            if (ll_selected.getVisibility() == View.VISIBLE) {
                closeSelectedPanel();
            } else {
                super.finish();
            }
        }
    }

    //设置剧集数据
    private void showEpisodePop() {
        if (episodePopAdapter == null) {
            episodePopAdapter = new EpisodePopAdapter(episodes);
            rcv_pop_selected.ʻ(new RecommendItemDecoration(this));
            if ("综艺".equals(currentVideo.getType())) {  //综艺
                isVariety = true;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                rcv_pop_selected.setLayoutManager(layoutManager);
            } else {
                // Non-variety videos use a five-column grid.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
                rcv_pop_selected.setLayoutManager(gridLayoutManager);
            }
            rcv_pop_selected.setHasFixedSize(true);
            rcv_pop_selected.setItemAnimator(new DefaultItemAnimator());
            rcv_pop_selected.setAdapter(episodePopAdapter);
        } else {
            episodePopAdapter.ʿ();
        }
    }

    /**
     * Slides the panel from an offset of selected_view_high up to 0 over 320 ms, slowing near the
     * end. At the same time the shadow fades from 0.2 to full opacity, and LayoutAnimationListener
     * is attached to the slide.
     */
    private void showSelectedPanel() {
        showEpisodePop();
        ObjectAnimator startAnim = ObjectAnimator.ofFloat(
                ll_selected,
                "translationY",
                getResources().getDimension(R.dimen.selected_view_high), 0);
        startAnim.addListener(new LayoutAnimationListener(this));
        startAnim.setInterpolator(new DecelerateInterpolator());
        startAnim.setDuration(320);
        showShadow();
        startAnim.start();
    }

    /**
     * Reverse slide that speeds up on the way out, with the shadow fading back to 0.2. needPop
     * goes to HideSelectedListener: episode taps in the panel pass true, and plain closes pass
     * false.
     */
    private void hideSelectedPanel(boolean needPop) {
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(
                ll_selected,
                "translationY",
                0,
                getResources().getDimension(R.dimen.selected_view_high));
        hideAnim.addListener(new HideSelectedListener(this, needPop));
        hideAnim.setInterpolator(new AccelerateInterpolator());
        hideAnim.setDuration(320);
        hideShadow();
        hideAnim.start();
    }

    private void closeSelectedPanel() {
        hideSelectedPanel(false);
    }

    private void showShadow() {
        ObjectAnimator shadowAnim = ObjectAnimator.ofFloat(
                v_shadow_bg,
                "alpha",
                0.2f, 1.0f);
        shadowAnim.start();
    }

    private void hideShadow() {
        ObjectAnimator shadowAnim = ObjectAnimator.ofFloat(
                v_shadow_bg,
                "alpha",
                1.0f, 0.2f);
        shadowAnim.start();
    }


    /**
     * Closes the panel only when it is visible, whereas clickHintSelectedView closes it
     * unconditionally.
     */
    @OnClick(2131297099)
    public void hintPop(View view) {
        if (ll_selected.getVisibility() == View.VISIBLE) {
            closeSelectedPanel();
        }
    }

    @OnClick(2131296702)
    public void clickHintSelectedView(View view) {
        closeSelectedPanel();
    }

    /**
     * The three ad containers share handleAdClick, which selects the slot by its position code.
     */
    @OnClick(2131296876)
    public void clickTopAd(View view) {
        handleAdClick(view,1);
    }

    @OnClick(2131296868)
    public void clickMiddleAd(View view) {
        handleAdClick(view,2);
    }

    @OnClick(2131296854)
    public void clickBottomAd(View view) {
        handleAdClick(view,3);
    }

    /**
     * Toggles this video in the saved list, and any tap also retires the one-time guide. After the
     * add or delete, the store is queried again, so the icon and toast reflect what is actually
     * stored.
     */
    @OnClick(2131296654)
    public void onVideoMenu(View view) {
        MobclickAgent.onEvent(this, "video_menu_btn");
        if (iv_collection_guide.getVisibility() == View.VISIBLE) {
            AppContext.putBoolean("sp_key_one_share", false);
            iv_collection_guide.setVisibility(View.GONE);
        }
        boolean exist = HVideoHelp.HELP.isExist("" + videoId);
        if (exist) {
            HVideoHelp.HELP.deleteSjVidoe("" + videoId);
        } else {
            // Adding needs the loaded video; when favoriteVideo is null nothing is added, and the
            // query below reports the video as not saved.
            if (favoriteVideo != null) {
                String type = favoriteVideo.getType();
                SubVBean subBean = new SubVBean();
                subBean.setV_id("" + favoriteVideo.getId());
                subBean.setV_img(favoriteVideo.getPic());
                // Type code: an empty type or the movie label gives 1, and any other type gives 2.
                subBean.setType(TextUtils.isEmpty(type) || "电影".equals(type) ? 1 : 2);
                subBean.setV_sbTitle(favoriteVideo.getClarity());
                subBean.setV_title(favoriteVideo.getTitle());
                subBean.setV_index("" + favoriteVideo.getIndex());
                subBean.setTime(System.currentTimeMillis());
                HVideoHelp.HELP.addSjVidoe(subBean);
                // Each add is also reported to AppStartTracker, with the type converted by
                // categoryToType.
                AppStartTracker.getInstance().reportPlayResult(favoriteVideo.getId(),
                        favoriteVideo.getQkid(),
                        favoriteVideo.getTitle(),
                        AppStartTracker.categoryToType(favoriteVideo.getType()));
            }
        }
        if (HVideoHelp.HELP.isExist("" + videoId)) {
            mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            ToastUtil.show(this, "已加入看单");
        } else {
            mVideoMenu.setImageResource(R.drawable.homepage_icon_seelist);
            ToastUtil.show(this, "已取消看单");
        }
    }

    /**
     * Logs the share event, calls reportBuffering with 3, and starts sharing with code 23; share
     * results come back through onActivityResult.
     */
    @OnClick(2131296655)
    public void onVideoShare(View view) {
        MobclickAgent.onEvent(this, "video_share_btn");
        AppStartTracker.getInstance().reportBuffering(3);
        ActivityLauncher.getInstance().share(this, view, 23);
    }

    /**
     * In each slot, a native ad reference takes priority. Otherwise a loaded AdInfo is reported to
     * AdApi with its gp value, resource id and the slot config's from value, then opened through
     * AppLaunchUtil.openLink with both the page URL and the download URL. With neither set, the
     * tap does nothing.
     */
    private void handleAdClick(View v,int position) {
        switch (position){
            case 1:  //top
                if (topNativeAd != null) {
                    topNativeAd.onClicked(v);
                } else if (topAdInfo != null) {
                    adApi.reportAdClick(topAdInfo.getGp(), topAdInfo.getResource().getId(), topAd.getFrom());
                    AppLaunchUtil.openLink(topAdInfo.getUrl(), topAdInfo.getDownloadUrl());
                }
                break;
            case 2:  //middle
                if (middleNativeAd != null) {
                    middleNativeAd.onClicked(v);
                } else if (middleAdInfo != null) {
                    adApi.reportAdClick(middleAdInfo.getGp(), middleAdInfo.getResource().getId(), middleAd.getFrom());
                    AppLaunchUtil.openLink(middleAdInfo.getUrl(), middleAdInfo.getDownloadUrl());
                }
                break;
            case 3:  //bottom
                if (bottomNativeAd != null) {
                    bottomNativeAd.onClicked(v);
                } else if (bottomAdInfo != null) {
                    adApi.reportAdClick(bottomAdInfo.getGp(), bottomAdInfo.getResource().getId(), videoBottomAd.getFrom());
                    AppLaunchUtil.openLink(bottomAdInfo.getUrl(), bottomAdInfo.getDownloadUrl());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Finishes directly, skipping the panel and popup checks in onBackPressed.
     */
    @OnClick(2131296977)
    public void goBack(View view) {
        super.finish();
    }

    /**
     * Picks the link in the order customUrl, then the HotInfo URL, then ServerUrls.ACTIVITY_URL.
     * When HotInfo has is_taobao_open set to 1 and handleTaobaoLink accepts the link, a loading
     * message is shown. Otherwise the link opens in WebActivity with IS_HAOWAN set.
     */
    @OnClick(2131296608)
    public void onActivityPicClick() {
        MobclickAgent.onEvent(this, "video_detail_11_11");
        int is_taobao_open = 0;
        HotInfo haoWanInfo = AppContext.getInstance().getHaoWanInfo();
        is_taobao_open = haoWanInfo != null && haoWanInfo.getIs_taobao_open() == 1 ? 1 : 0;
        Intent intent = new Intent(this, WebActivity.class);
        String uri = customUrl;
        if (!TextUtils.isEmpty(customUrl)){
            uri = customUrl;
        } else if (haoWanInfo != null && !TextUtils.isEmpty(haoWanInfo.getUrl())) {
            uri = haoWanInfo.getUrl();
        } else {
            uri = ServerUrls.ACTIVITY_URL;
        }
        log.d("淘宝uri = " + uri);
        if (is_taobao_open != 0 && handleTaobaoLink(uri)) {
            showLoading("正在打开淘宝");
        } else {
            intent.putExtra("url", uri);
            intent.putExtra("IS_HAOWAN", true);
            startActivity(intent);
        }
    }

    //打开淘宝
    private boolean handleTaobaoLink(String taobaoUri) {
        // Returns false when the checked package is not installed or the link is empty, which
        // sends the caller to WebActivity. Otherwise it returns true. While
        // PathConfig.showTaobaoTips is set, it shows a centered tip popup and clears that flag; on
        // later calls it opens the link directly.
        boolean tmall = AppLaunchUtil.hasPackage(this, "com.taobao.taobao");
        if (tmall && !TextUtils.isEmpty(taobaoUri)) {
            if (PathConfig.showTaobaoTips) {
                // The hide task runs 200 ms later, which is after the caller's showLoading call
                // once this method has returned true.
                handler.postDelayed(new HideLoadingTask(this), 200L);
                taobaoTipShown = true;
                TaoBaoTipsWindows taoBaoTipsWindow = new TaoBaoTipsWindows(this);
                // The popup is neither focusable nor closed by outside touches, and taobaoTipShown
                // also makes the back key do nothing while it is up.
                taoBaoTipsWindow.setFocusable(false);
                taoBaoTipsWindow.setOutsideTouchable(false);
                taoBaoTipsWindow.resetView();
                taoBaoTipsWindow.setPicClickListener(new PopupItemClickListener(this, taobaoUri, taoBaoTipsWindow));
                taoBaoTipsWindow.setOnDismissListener(new PopupDismissListener(this));
                // The popup is not shown if the activity is finishing, but the flag below is still
                // cleared.
                if (!isFinishing()) {
                    taoBaoTipsWindow.showAtCenter(mVideoMenu);
                }
                PathConfig.showTaobaoTips = false;
            } else {
                openUriOrFallback(taobaoUri);
            }
            return true;
        }
        return false;
    }

    //打开淘宝
    final void openUriOrFallback(String url) {
        String uril = null;
        String[] array = url.split(":", 2);
        if (array.length > 1) {
            array[0] = "taobao";
        }
        // Only the first colon splits the link, so the rest after the scheme is kept whole.
        for (int j = 0; j < array.length - 1; j++) {
            uril = array[j] + ":" + array[j + 1];
        }
        if (uril != null) {
            Intent inta = new Intent();
            inta.setAction(Intent.ACTION_VIEW);
            Uri url1 = Uri.parse(uril);
            inta.setData(url1);
            try {
                startActivity(inta);
            } catch (Exception e) {
                ErrorReporter.report(e);
                HotInfo haoWanInfo = AppContext.getInstance().getHaoWanInfo();
                String defaultUrl = "http://landing.example:82/";
                if (haoWanInfo != null && !TextUtils.isEmpty(haoWanInfo.getUrl())) {
                    defaultUrl = haoWanInfo.getUrl();
                }
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", defaultUrl);
                intent.putExtra("IS_HAOWAN", true);
                startActivity(intent);
            }
        }
    }


    /**
     * Toggles the introduction block and turns the arrow to match: showing it rotates the arrow 0
     * to 180 degrees, and hiding it rotates it back.
     */
    @OnClick(2131296703)
    public void showIntroduce(View v) {
        if (mRlIntroduce.getVisibility() == View.GONE) {
            mRlIntroduce.setVisibility(View.VISIBLE);
            expandIntro();
        } else {
            mRlIntroduce.setVisibility(View.GONE);
            collapseIntro();
        }
    }

    /**
     * The animation is built once and reused. It rotates around the view's center for 200 ms, and
     * fillAfter keeps the arrow at 180 degrees afterwards.
     */
    public void expandIntro() {
        if (expandAnim == null) {
            expandAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            expandAnim.setDuration(200);
            expandAnim.setFillAfter(true);
            expandAnim.setAnimationListener(new ExpandIntroListener(this));
        }
        mIvBriefArrow.startAnimation(expandAnim);
    }

    /**
     * Mirror of expandIntro, from 180 back to 0 degrees, with its own cached animation and
     * listener.
     */
    public void collapseIntro() {
        if (collapseAnim == null) {
            collapseAnim = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            collapseAnim.setDuration(200);
            collapseAnim.setFillAfter(true);
            collapseAnim.setAnimationListener(new CollapseIntroListener(this));
        }
        mIvBriefArrow.startAnimation(collapseAnim);
    }


    /**
     * Opens SubjectActivity with no extras.
     */
    @OnClick(2131296869)
    public void goSubject(View v) {
        Intent intent = new Intent(this, SubjectActivity.class);
        startActivity(intent);
    }

    /**
     * Reruns both requests with the current intent values.
     */
    @OnClick(2131296706)
    public void clickRefresh(View view) {
        loadVideoData();
    }

    /**
     * Does nothing for a taken-down video or while a popup is showing. Otherwise it shows a
     * loading message and requests the episode list, and PlayUrlCallback receives the result.
     * onActivityResult also calls this with a null view.
     */
    @OnClick(2131296631)
    public void clickDownload(View view) {
        if (takenDown) {
            return;
        }
        MobclickAgent.onEvent(activity, "video_download");
        if (StringUtil.isNullOrEmpty("" + videoId)) {
            ToastUtil.show(activity, "视频id错误");
            return;
        }
        if (isPopupShowing()) {
            return;
        }
        videoApi = ServiceFactory2.create(MovieService.class);
        showLoading("正在获取剧集信息");
        videoApi.getEpisodeList("" + videoId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new PlayUrlCallback(this));
    }

    /**
     * Logs the feedback event and opens ServerUrls.FEEDBACK_URL in WebActivity.
     */
    @OnClick(2131296632)
    public void clickFeedback(View view) {
        MobclickAgent.onEvent(this, "video_user_feedback");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", ServerUrls.FEEDBACK_URL);
        startActivity(intent);
    }

    /**
     * Two views share this handler, and both play the episode in episodeIndex.
     */
    @OnClick({2131296875, 2131296877})
    public void clickPlayVideo(View view) {
        startPlayback();
    }

    /**
     * Taps on views without a VideoInfo tag are ignored.
     */
    class VideoItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view != null) {
                if (view.getTag(R.id.video_info) instanceof VideoInfo) {
                    VideoInfo videoInfo = (VideoInfo) view.getTag(R.id.video_info);
                    openVideo(videoInfo);
                }
            }
        }
    }

    /**
     * Opens a new detail screen for the chosen video and finishes this one. The id and index are
     * passed as strings, matching how loadVideoData parses them.
     */
    private void openVideo(VideoInfo videoInfo) {
        if (videoInfo != null) {
            Intent intent = new Intent(activity, VideoDesActivity.class);
            intent.putExtra("id", "" + videoInfo.getId());
            intent.putExtra("index", "" + videoInfo.getIndex());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns early while a popup is showing or the video is taken down. Otherwise it logs an
     * event whose value is the title and episode joined by a colon, such as "Title:3". It then
     * shows the parsing message and asks parseVideo for the current id and episode, with
     * ParseVideoCallback receiving the answer.
     */
    final void startPlayback() {
        if (isPopupShowing() || takenDown) {
            return;
        }
        String name = "open_native_video";
        HashMap<String, String> videoMap = new HashMap<>();
        videoMap.put("video_info", mTvVideoTitle.getText().toString() + ":" + episodeIndex);
        MobclickAgent.onEvent(activity, name, videoMap);
        videoApi = ServiceFactory2.create(MovieService.class);
        showLoading(activity.getString(R.string.parsing));
        videoApi.parseVideo("" + videoId, "" + episodeIndex)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ParseVideoCallback(this));
    }

    /**
     * Hands the id and index to WebPlayActivity as string extras.
     */
    private void openWebPlayer(String videoId, String index) {
        Intent intent = new Intent(activity, WebPlayActivity.class);
        intent.putExtra("id", videoId);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Share results are passed to UMShareAPI first. For request 12031, result 440 reruns the
     * download flow, and result 171 posts DelayedEpisodeLoadTask after 50 * 12 = 600 ms; other
     * codes get nothing more here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12031 && resultCode == 440) {
            clickDownload(null);
        } else if (requestCode == 12031 && resultCode == 171) {
            mAdAppLayout.postDelayed(new DelayedEpisodeLoadTask(this),50 *12);
        }
    }

    /**
     * Stores the boolean flag on the result and carries the saved position over for the recorded
     * episode. It then checks the HD, SD and SuperHD streams in that order, and the first with a
     * URL launches VideoPlayerActivity with the whole result. Returns false when msg is null or
     * all three URLs are empty.
     */
    public boolean playIfSource(MovieResult result, boolean isIqiyi) {
        result.setIsIqying(isIqiyi);
        MovieResult.MsgInfo msg = result.getMsg();
        // The saved position applies only while episodeIndex still equals the index taken from
        // history, for example both 5; choosing episode 6 starts from zero.
        if (historyIndex == episodeIndex && history != null && msg != null) {
            msg.setLastDuration((int) history.getP_index());
        }
        if (msg != null) {
            if (msg.getHD() != null && !StringUtil.isNullOrEmpty(msg.getHD().getUrl())) {
                VideoPlayerActivity.launch(activity, result);
                return true;
            }
            if (msg.getSD() != null && !StringUtil.isNullOrEmpty(msg.getSD().getUrl())) {
                VideoPlayerActivity.launch(activity, result);
                return true;
            }
            if (msg.getSuperHD() != null && !StringUtil.isNullOrEmpty(msg.getSuperHD().getUrl())) {
                VideoPlayerActivity.launch(activity, result);
                return true;
            }
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_des;
    }

    /**
     * Removes queued handler messages with code 13 once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(13);
    }

    /**
     * Clears any loading message still showing when the screen comes back, such as one from
     * opening the player or an app link.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissLoading();
    }

    /**
     * Adapter for the horizontal strip; its holders are built with showIndex false, so they show
     * titles and start playback when tapped.
     */
    public class EpisodeAdapter extends RecyclerView.Adapter {

        List<EpisodeInfo> episodes;

        public EpisodeAdapter(List<EpisodeInfo> episodes) {
            this.episodes = episodes;
        }

        public EpisodeViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            return new EpisodeViewHolder(inflater.inflate(R.layout.item_juji, viewGroup, false), false);
        }

        public void bindItemHolder(EpisodeViewHolder holder, int position) {
            EpisodeInfo episode = episodes.get(position);
            if (episode != null) {
                holder.bind(episode);
            }
        }

        @Override
        public int getItemCount() {
            // Needs a non-null list; showVideoDetail creates this adapter only when there is more
            // than one episode.
            return episodes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((EpisodeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    /**
     * One holder class serves both the strip and the panel, told apart by showIndex; the tap
     * listener sits on the choose button, not on the whole row.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView indexText;
        View chooseButton;
        boolean showIndex;
        EpisodeInfo episode;

        public EpisodeViewHolder(View itemView, boolean showIndex) {
            super(itemView);
            this.showIndex = showIndex;
            this.chooseButton = itemView.findViewById(R.id.rl_choose_btn);
            this.indexText = (TextView) itemView.findViewById(R.id.tv_index);
            chooseButton.setOnClickListener(this);
        }

        public void bind(EpisodeInfo episode) {
            if (episode != null) {
                this.episode = episode;
                // Panel cells show the episode number except for variety videos, while strip cells
                // always show the title.
                if (showIndex && !isVariety) {
                    indexText.setText("" + episode.getIndex());
                } else {
                    indexText.setText(episode.getTitle());
                }
                // Highlighting follows episodeIndex, so the colors move only when the adapter
                // binds the cell again.
                if (episodeIndex == episode.getIndex()) {
                    indexText.setTextColor(DrawableUtils.getColor(appContext, R.color.text_choose));
                } else {
                    indexText.setTextColor(DrawableUtils.getColor(appContext, R.color.color_33));
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (episode != null) {
                // episodeIndex is updated first, so the playback or panel close that follows uses
                // the new episode; only the strip adapter is refreshed here.
                episodeIndex = episode.getIndex();
                if (episodeAdapter != null) {
                    episodeAdapter.ʿ();
                }
            }
            // A panel tap closes the panel with needPop true and stops here, while a strip tap
            // starts playback at once.
            if (showIndex) {
                hideSelectedPanel(true);
                return;
            }
            startPlayback();
        }
    }

    /**
     * Panel holder for non-variety videos that adds a tag, shown when the episode's isRemark is
     * false and hidden when it is true.
     */
    public class YuEpisodeViewHolder extends EpisodeViewHolder implements View.OnClickListener {

        View yuTag;

        public YuEpisodeViewHolder(View itemView, boolean showIndex) {
            super(itemView, showIndex);
            yuTag = itemView.findViewById(R.id.iv_yu_tag);
        }

        @Override
        public void bind(EpisodeInfo episode) {
            super.bind(episode);
            if (episode != null) {
                if (episode.isRemark()) {
                    yuTag.setVisibility(View.GONE);
                } else {
                    yuTag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Adapter for the slide-up panel. It reads isVariety when creating holders, which is why
     * showEpisodePop sets that flag before attaching it.
     */
    public class EpisodePopAdapter extends RecyclerView.Adapter {

        List<EpisodeInfo> episodes;

        public EpisodePopAdapter(List<EpisodeInfo> episodes) {
            this.episodes = episodes;
        }

        public EpisodeViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            if (isVariety) {
                return new EpisodeViewHolder(inflater.inflate(R.layout.item_juji_pop_zy, viewGroup, false), true);
            }
            return new YuEpisodeViewHolder(inflater.inflate(R.layout.item_juji_pop, viewGroup, false), true);
        }

        public void bindItemHolder(EpisodeViewHolder holder, int position) {
            EpisodeInfo episode = episodes.get(position);
            if (episode != null) {
                holder.bind(episode);
            }
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((EpisodeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }


}
