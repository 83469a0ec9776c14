/*
 * Shows the detail page for one video. initView checks the network, starts the loading animation
 * and places the promo picture on a random side, then calls loadData. loadData parses the "id" and
 * "index" extras and starts the detail and config requests on the IO scheduler, with results
 * delivered on the main thread. The detail result comes back through applyVideoDetail, which fills
 * the header, the episode strip, three recommendation grids and the ad slots, then applies the
 * notice and takedown state. Play, download and episode taps share episodeIndex, videoId and the
 * isLoadingShowing guard, and helper listener classes call back into this activity.
 */
package com.alnelin.movie.ui;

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
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.AdService;
import com.alnelin.ConfigService;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.StatsReporter;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.EpisodeInfo;
import com.alnelin.movie.bean.HotInfo;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.RecommendAppsInfo;
import com.alnelin.movie.bean.SubVBean;
import com.alnelin.movie.bean.VideoDesResult;
import com.alnelin.movie.bean.VideoInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.ColorUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.DrawableTintUtil;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ShareHelper;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.AdAppView;
import com.alnelin.movie.widget.QYScrollView;
import com.alnelin.movie.widget.RecImageView;
import com.alnelin.movie.widget.pop.TaoBaoTipsWindows;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 视频详情
 */
public class VideoDesActivity extends BaseActivity {
    /**
     * Shared logger; here it only records the promo link before the promo flow tries to open it.
     */
    static AppLogger LOG = new AppLogger(VideoDesActivity.class);

    /**
     * 视频id
     */
    int videoId;

    /**
     * 视频集数
     */
    int episodeIndex;

    /**
     * Set from each detail result and null until the first one arrives; initPopupList reads its
     * type, so the episode popup needs a loaded video before it opens.
     */
    private VideoInfo currentVideo;

    /**
     * 广告容器
     */
    @BindView(R.id.ll_ad_app_layout)
    LinearLayout mAdAppLayout;

    /**
     * First slot of the recommended-app row; it shows item 0 when the list has exactly one entry
     * and item 1 when it has three or more.
     */
    @BindView(R.id.aav_ad_app1)
    AdAppView mAdAppView1;

    /**
     * Second slot of the recommended-app row; it is hidden for a one-item list and given item 2
     * when the list has three or more.
     */
    @BindView(R.id.aav_ad_app2)
    AdAppView mAdAppView2;

    /**
     * 窗口滑动
     */
    @BindView(R.id.scrollView)
    QYScrollView scrollView;

    /**
     * 弹框列表
     */
    @BindView(R.id.rcv_pop_selected)
    RecyclerView rcv_pop_selected;

    /**
     * 遮罩层
     */
    @BindView(R.id.v_shadow_bg)
    View v_shadow_bg;

    /**
     * Resume panel; applyVideoDetail shows it when saved progress rounds to at least 1% and shows
     * iv_big_play in its place otherwise.
     */
    @BindView(R.id.rl_big_play)
    RelativeLayout rl_big_play;

    @BindView(R.id.ll_57ad_layout)
    FrameLayout ll_57ad_layout;

    @BindView(R.id.rl_top_bar)
    RelativeLayout rl_top_bar;

    /**
     * 集数部分
     */
    @BindView(R.id.ll_juji_content)
    View mLlJujiContent;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Guide shown on takedown while the sp_key_one_share preference is true; tapping the
     * watch-list button stores false there and hides it.
     */
    @BindView(R.id.iv_collection_guide)
    ImageView iv_collection_guide;

    @BindView(R.id.ll_loading)
    View mLLLoading;

    /**
     * Its background must be an AnimationDrawable, because initView casts it and starts it.
     */
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;

    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;

    @BindView(R.id.iv_big_play)
    ImageView iv_big_play;

    @BindView(R.id.tv_resume)
    TextView tv_resume;

    @BindView(R.id.tv_already)
    TextView tv_already;

    @BindView(R.id.iv_download)
    ImageView iv_download;

    /**
     * Only written when the video has a non-empty refresh time, otherwise it keeps the text from
     * the layout.
     */
    @BindView(R.id.tv_next_refresh_time)
    TextView mTvNextRefreshTime;

    @BindView(R.id.iv_ad_tag_top)
    ImageView iv_ad_tag_top;

    @BindView(R.id.iv_ad_tag_middle)
    ImageView iv_ad_tag_middle;

    @BindView(R.id.iv_ad_tag_bottom)
    ImageView iv_ad_tag_bottom;

    /**
     * Anchored to the left or right edge at random in initView; loadActivityPic loads the promo
     * icon into it after a delay.
     */
    @BindView(R.id.iv_activity)
    ImageView mActivityPic;

    /**
     * 当前集数位置
     */
    private int selectedEpisodePos;

    /**
     * 集数列表
     */
    private List<EpisodeInfo> episodeList;

    /**
     * 集数集合适配器
     */
    private EpisodeAdapter episodeAdapter;

    /**
     * 弹框集数适配器
     */
    private PopupEpisodeAdapter popupAdapter;

    // 标题
    @BindView(R.id.tv_title)
    TextView mTvVideoTitle;

    // 播放按钮
    @BindView(R.id.iv_play)
    ImageView iv_play;

    // 介绍图标
    @BindView(R.id.iv_brief_arrow)
    ImageView mIvBriefArrow;

    @BindView(R.id.tv_country)
    TextView mTvVideoCountry;

    @BindView(R.id.tv_type)
    TextView mTvVideoType;

    @BindView(R.id.tv_clarity)
    TextView mTvVideoClarity;

    @BindView(R.id.tv_grade)
    TextView mTvVideoGrade;

    @BindView(R.id.tv_author)
    TextView mTvVideoAuthor;

    // 介绍
    @BindView(R.id.tv_video_des)
    TextView mTvVideoDes;

    /**
     * Intro block toggled by showIntroduce; its visibility decides whether the arrow turns open or
     * closed.
     */
    @BindView(R.id.rl_introduce)
    View mRlIntroduce;

    /**
     * 相关推荐 item1
     */
    @BindView(R.id.fg_rec_content_img1)
    RecImageView mImg_1;
    @BindView(R.id.fg_rec_content_title1)
    TextView mTitle_1;
    @BindView(R.id.fg_rec_content_dis1)
    TextView mDis_1;

    /**
     * 相关推荐 item2
     */
    @BindView(R.id.fg_rec_content_img2)
    RecImageView mImg_2;
    @BindView(R.id.fg_rec_content_title2)
    TextView mTitle_2;
    @BindView(R.id.fg_rec_content_dis2)
    TextView mDis_2;

    /**
     * 相关推荐 item22
     */
    @BindView(R.id.fg_rec_content_img22)
    RecImageView mImg_22;
    @BindView(R.id.fg_rec_content_title22)
    TextView mTitle_22;
    @BindView(R.id.fg_rec_content_dis22)
    TextView mDis_22;

    /**
     * 相关推荐 item3
     */
    @BindView(R.id.fg_rec_content_img3)
    RecImageView mImg_3;
    @BindView(R.id.fg_rec_content_title3)
    TextView mTitle_3;
    @BindView(R.id.fg_rec_content_dis3)
    TextView mDis_3;

    /**
     * 相关推荐 item4
     */
    @BindView(R.id.fg_rec_content_img4)
    RecImageView mImg_4;
    @BindView(R.id.fg_rec_content_title4)
    TextView mTitle_4;
    @BindView(R.id.fg_rec_content_dis4)
    TextView mDis_4;

    /**
     * 相关推荐 item44
     */
    @BindView(R.id.fg_rec_content_img44)
    RecImageView mImg_44;
    @BindView(R.id.fg_rec_content_title44)
    TextView mTitle_44;
    @BindView(R.id.fg_rec_content_dis44)
    TextView mDis_44;


    /**
     * Top recommendation grid: all six cells start hidden in applyVideoDetail and become visible
     * in pairs, only when the second video of a pair is bound.
     */
    @BindView(R.id.fg_rec_content_top_img1)
    RecImageView mImg_top_1;
    @BindView(R.id.fg_rec_content_top_title1)
    TextView mTitle_top_1;
    @BindView(R.id.fg_rec_content_top_dis1)
    TextView mDis_top_1;


    @BindView(R.id.fg_rec_content_top_img2)
    RecImageView mImg_top_2;
    @BindView(R.id.fg_rec_content_top_title2)
    TextView mTitle_top_2;
    @BindView(R.id.fg_rec_content_top_dis2)
    TextView mDis_top_2;


    @BindView(R.id.fg_rec_content_top_img3)
    RecImageView mImg_top_3;
    @BindView(R.id.fg_rec_content_top_title3)
    TextView mTitle_top_3;
    @BindView(R.id.fg_rec_content_top_dis3)
    TextView mDis_top_3;


    @BindView(R.id.fg_rec_content_top_img4)
    RecImageView mImg_top_4;
    @BindView(R.id.fg_rec_content_top_title4)
    TextView mTitle_top_4;
    @BindView(R.id.fg_rec_content_top_dis4)
    TextView mDis_top_4;


    @BindView(R.id.fg_rec_content_top_img5)
    RecImageView mImg_top_5;
    @BindView(R.id.fg_rec_content_top_title5)
    TextView mTitle_top_5;
    @BindView(R.id.fg_rec_content_top_dis5)
    TextView mDis_top_5;


    @BindView(R.id.fg_rec_content_top_img6)
    RecImageView mImg_top_6;
    @BindView(R.id.fg_rec_content_top_title6)
    TextView mTitle_top_6;
    @BindView(R.id.fg_rec_content_top_dis6)
    TextView mDis_top_6;

    /**
     * Bottom grid, filled from the public videos only when that list holds at least six entries.
     */
    @BindView(R.id.fg_rec_content_bottom_img1)
    RecImageView mImg_bottom_1;
    @BindView(R.id.fg_rec_content_bottom_title1)
    TextView mTitle_bottom_1;
    @BindView(R.id.fg_rec_content_bottom_dis1)
    TextView mDis_bottom_1;


    @BindView(R.id.fg_rec_content_bottom_img2)
    RecImageView mImg_bottom_2;
    @BindView(R.id.fg_rec_content_bottom_title2)
    TextView mTitle_bottom_2;
    @BindView(R.id.fg_rec_content_bottom_dis2)
    TextView mDis_bottom_2;


    @BindView(R.id.fg_rec_content_bottom_img3)
    RecImageView mImg_bottom_3;
    @BindView(R.id.fg_rec_content_bottom_title3)
    TextView mTitle_bottom_3;
    @BindView(R.id.fg_rec_content_bottom_dis3)
    TextView mDis_bottom_3;


    @BindView(R.id.fg_rec_content_bottom_img4)
    RecImageView mImg_bottom_4;
    @BindView(R.id.fg_rec_content_bottom_title4)
    TextView mTitle_bottom_4;
    @BindView(R.id.fg_rec_content_bottom_dis4)
    TextView mDis_bottom_4;


    @BindView(R.id.fg_rec_content_bottom_img5)
    RecImageView mImg_bottom_5;
    @BindView(R.id.fg_rec_content_bottom_title5)
    TextView mTitle_bottom_5;
    @BindView(R.id.fg_rec_content_bottom_dis5)
    TextView mDis_bottom_5;


    @BindView(R.id.fg_rec_content_bottom_img6)
    RecImageView mImg_bottom_6;
    @BindView(R.id.fg_rec_content_bottom_title6)
    TextView mTitle_bottom_6;
    @BindView(R.id.fg_rec_content_bottom_dis6)
    TextView mDis_bottom_6;



    /**
     * 集数recyclerView
     */
    @BindView(R.id.rv_juji)
    RecyclerView mRvEpisode;

    /**
     * 选集弹框
     */
    @BindView(R.id.ll_selected)
    View ll_selected;

    /**
     * 上面广告
     */
    @BindView(R.id.rl_top_ad)
    RelativeLayout rl_top_ad;
    /**
     * Image target handed to the native ad helper when the top slot uses source 6.
     */
    @BindView(R.id.iv_top_ad_big)
    ImageView iv_top_ad_big;

    /**
     * 中间广告
     */
    @BindView(R.id.rl_middle_ad)
    RelativeLayout rl_middle_ad;
    @BindView(R.id.iv_middle_ad_big)
    ImageView iv_middle_ad_big;

    /**
     * 底部广告
     */
    @BindView(R.id.rl_bottom_ad)
    View rl_bottom_ad;
    @BindView(R.id.iv_bottom_ad_big)
    ImageView iv_bottom_ad_big;

    @BindView(R.id.tv_top_ad_title)
    TextView tv_top_ad_title;

    @BindView(R.id.tv_ad_more_text_top)
    TextView tv_ad_more_text_top;

    @BindView(R.id.tv_middle_ad_title)
    TextView tv_middle_ad_title;

    @BindView(R.id.tv_bottom_ad_title)
    TextView tv_bottom_ad_title;

    /**
     * Watch-list button; its icon shows whether videoId is in the local watch list, and it also
     * anchors the promo tips popup.
     */
    @BindView(R.id.iv_seelist)
    ImageView mVideoMenu;

    /**
     * Shared banner for the no-network prompt, the server notice and the takedown text; the steps
     * in applyVideoDetail run later and override what initView set.
     */
    @BindView(R.id.tv_network_prompt)
    TextView mNetworkPrompt;

    // 广告列表
    AdsInfo topAd;
    /**
     * Ad configs for the slots, read from the control info in loadAds; handleAdClick passes their
     * source when it reports a click.
     */
    AdsInfo bottomAd;
    AdsInfo middleAd;
    /**
     * Self-served ad payloads per slot; handleAdClick uses them only when the matching native data
     * is null.
     */
    AdInfo topAdInfo;
    AdInfo middleAdInfo;
    AdInfo bottomAdInfo;

    /**
     * Created on the first expand and reused for every later one.
     */
    private RotateAnimation arrowExpandAnim;


    private RotateAnimation arrowCollapseAnim;

    /**
     * Native ad data per slot; when set, a click on that slot goes to it instead of the
     * self-served path.
     */
    private NativeADDataRef topNativeAd;
    private NativeADDataRef middleNativeAd;
    private NativeADDataRef bottomNativeAd;

    /**
     * Recreated from ServiceFactory before each request that uses it.
     */
    private VideoApiService videoService;
    private ConfigService homeService;
    /**
     * Assigned only in showAd's request branch; handleAdClick's self-served path reports clicks
     * through it.
     */
    AdService adService;

    /**
     * Set in initPopupList when the video type is the variety label; it decides the popup layout,
     * the holder type and whether popup items show titles.
     */
    private boolean isVariety;

    // 本地历史记录
    HVideoBean history;
    /**
     * Episode number from local history; playMovie restores the saved position only when this
     * equals episodeIndex.
     */
    int historyIndex;
    /**
     * Link from the config request; when non-empty it takes precedence over the promo info link in
     * onActivityPicClick.
     */
    String taobaoUri;

    /**
     * Bound to the main looper; tryOpenTaobao posts its delayed task here.
     */
    Handler handler = new VideoDesHandler(this, Looper.getMainLooper());
    /**
     * Last non-null video from a detail result; onVideoMenu builds the watch-list entry from it.
     */
    VideoInfo lastVideo;
    AnimationDrawable loadingAnimation;

    /**
     * True while the promo tips popup is up; onBackPressed ignores back presses during that time.
     */
    boolean tipsShowing = false;
    /**
     * Set by showTakedownState and not cleared in this class; it makes playVideo and clickDownload
     * return early.
     */
    private boolean isTakenDown;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_des;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only messages with what 13 are dropped here. Runnables posted to the handler, such as
        // DelayedTaskRunnable, are not covered by this call.
        handler.removeMessages(13);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading overlay left from a play, download or promo launch when the user
        // comes back to this page.
        hideLoading();
    }

    @Override
    protected void initView() {
        // The prompt is only turned on here; showNotice and showTakedownState may later rewrite or
        // hide it.
        if (!NetworkUtils.isNetworkConnected(VideoDesActivity.this)) {
            mNetworkPrompt.setVisibility(View.VISIBLE);
        }
        // The loading animation runs from here until an onResume hideLoading call clears the
        // overlay.
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();
        // Scroll distance over which the top bar fades: half of 197dp minus half of 48dp, so at
        // density 2 it is 394/2 - 96/2 = 149 px.
        float alphaHeight = DeviceUtils.dpToPx(appContext, 197.0F) / 2.0F - DeviceUtils.dpToPx(appContext, 48.0F) / 2.0F;
        Random random = new Random();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mActivityPic.getLayoutParams();
        // Picks the left or right edge at random each time the page is built, so the promo picture
        // can switch sides between visits.
        if(random.nextBoolean()){
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }else{
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        mActivityPic.setLayoutParams(layoutParams);
        scrollView.setScrollViewListener(new ScrollAlphaListener(this, alphaHeight));
        loadData();
    }

    /**
     * Loads the promo icon through a target that holds it back for the configured count-down: 5
     * seconds gives 5000 ms, and zero or a negative value gives no delay. Nothing loads without
     * promo info or with an empty icon.
     */
    final void loadActivityPic(){
        HotInfo hotInfo = AppContext.getInstance().getHaoWanInfo();
        if(hotInfo != null){
            String haoWanIcon = hotInfo.getFun_icon();
            int delayMills = 0;
            if(hotInfo.getCount_down() > 0){
                delayMills = hotInfo.getCount_down() * 1000;
            }
            if (!TextUtils.isEmpty(haoWanIcon) && !StringUtils.isEmpty(haoWanIcon)) {
                Glide.with(VideoDesActivity.this).load(haoWanIcon).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new DelayedImageViewTarget(VideoDesActivity.this, mActivityPic, delayMills));
            }

        }

    }


    /**
     * Reads the extras, sets the watch-list icon, then starts the detail and config requests; both
     * report on the main thread in no fixed order, and clickRefresh runs this again.
     */
    private void loadData() {
        // A missing or non-numeric extra is reported and leaves the field at its earlier value,
        // which is 0 on the first load, so the request then goes out with that value.
        try {
            if (getIntent().hasExtra("id")) {
                videoId = Integer.parseInt(getIntent().getStringExtra("id"));
                if (HVideoHelp.HELP.isExist(videoId+"")) {
                    mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
                }else {
                    mVideoMenu.setImageResource(R.drawable.homepage_icon_seelist);
                }
            }
            if (getIntent().hasExtra("index")) {
                episodeIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        videoService = ServiceFactory.create(VideoApiService.class);
        // Captured just before the detail call and handed to VideoDesObserver together with the
        // request.
        long startTime = System.currentTimeMillis();
        videoService.getVideoDetail(videoId +"", episodeIndex +"")
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VideoDesObserver(this, startTime));
        homeService = ServiceFactory.create(ConfigService.class);
        // The config result reaches TaoBaoObserver independently of the detail result, so the
        // promo link may arrive before or after the page is filled.
        homeService.getTaobaoConfig().subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new TaoBaoObserver(this));
    }


    /**
     * 视频部分显示
     */
    void applyVideoDetail(VideoDesResult videoDesResult) {
        // History is looked up by the result's own video id rather than videoId, and
        // getCurrentVideo must be non-null for this line.
        history = HVideoHelp.HELP.loadOneId(String.valueOf(videoDesResult.getCurrentVideo().getId()));
        // 广告
        loadAds();
        // 推荐广告
        List<RecommendAppsInfo> recommendAppsInfos = videoDesResult.getRecommendApps();
        // The recommended-app row is skipped when the control info carries a non-empty id for the
        // top 57ad slot.
        boolean adAppIsOpen = AppContext.getInstance().getControlInfo() != null && AppContext.getInstance().getControlInfo().getVideo_top_57ad() != null && !TextUtils.isEmpty(AppContext.getInstance().getControlInfo().getVideo_top_57ad().getAdomobID());
        if (recommendAppsInfos != null && recommendAppsInfos.size() > 0 && adAppIsOpen != true) {
            showAdApps(recommendAppsInfos);
        }

        currentVideo = videoDesResult.getCurrentVideo();
        if (currentVideo != null) {
            Glide.with(activity).load(currentVideo.getPic()).dontAnimate()
                    .error(R.drawable.video_bg).placeholder(R.drawable.video_bg).into(iv_video_bg);
            mTvVideoTitle.setText(currentVideo.getTitle());
            mTvVideoClarity.setText(currentVideo.getClarity());
            mTvVideoGrade.setText(currentVideo.getGrade());
            if (!TextUtils.isEmpty(currentVideo.getNextRefreshTime())) {
                mTvNextRefreshTime.setText(currentVideo.getNextRefreshTime());
            }
            mTvVideoCountry.setText(currentVideo.getCountry());
            mTvVideoType.setText(currentVideo.getType());
            mTvVideoAuthor.setText(currentVideo.getActor());
            mTvVideoDes.setText(currentVideo.getDescription());
            lastVideo = currentVideo;
        }
        // 剧集列表
        episodeList = videoDesResult.getEpisodeInfos();
        // The strip needs two or more episodes; with one or none, the strip stays as laid out and
        // the top ad title and more-text keep their visibility.
        if (episodeList != null && episodeList.size() > 1) {
            mLlJujiContent.setVisibility(View.VISIBLE);
            tv_top_ad_title.setVisibility(View.GONE);
            tv_ad_more_text_top.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            mRvEpisode.setHasFixedSize(true);
            mRvEpisode.setLayoutManager(layoutManager);
            episodeAdapter = new EpisodeAdapter(episodeList);
            // Finds the list position of the requested episode; when several share the index the
            // last one wins, and with no match the position keeps its previous value, 0 at first.
            for (int i = 0; i < episodeList.size(); i++) {
                EpisodeInfo episodeInfo = episodeList.get(i);
                if (episodeInfo != null && episodeInfo.getIndex() == episodeIndex) {
                    selectedEpisodePos = i;
                }
            }
            mRvEpisode.setAdapter(episodeAdapter);
        }

        // A saved index of "0" or an empty one counts as no history.
        if (history != null && !TextUtils.isEmpty(history.getIndex()) && !"0".equals(history.getIndex())) {
            // 1、更新集数recyclerView
            String index = history.getIndex();
            // History overrides the episode from the intent, so the next play starts at the saved
            // episode.
            episodeIndex = Integer.valueOf(index);
            historyIndex = Integer.valueOf(index);
            // Scrolls so the saved episode sits near the start, treating its number as a position:
            // index 7 scrolls to position 4, and index 2 to position 0.
            if (Integer.valueOf(index) > 3) {
                mRvEpisode.scrollToPosition(Integer.valueOf(index) - 3);
            } else {
                mRvEpisode.scrollToPosition(0);
            }
            // 2、隐藏或显示大圆播放点
            Integer zz = Math.round((float) history.getP_index()/history.getTotal()*100);
            if (zz < 1) {
                rl_big_play.setVisibility(View.GONE);
                iv_big_play.setVisibility(View.VISIBLE);
            } else {
                rl_big_play.setVisibility(View.VISIBLE);
                iv_big_play.setVisibility(View.GONE);
            }
            // 3、更新继续播放按钮
            String zz_index = history.getIndex();
            // Multi-episode videos name the episode in the resume label; single ones use a generic
            // resume label, and both show the same percentage.
            if (episodeList != null && episodeList.size() > 1) {
                tv_resume.setText(" 继续看第" + history.getIndex() +"集");
                tv_already.setText("已观看" + Math.round((float) history.getP_index()/history.getTotal()*100) + "%");
            } else {
                tv_resume.setText(" 继续观看");
                tv_already.setText("已观看" + Math.round((float) history.getP_index()/history.getTotal()*100) + "%");
            }
        } else {
            // Without usable history the strip scrolls to the episode picked from the intent.
            mRvEpisode.scrollToPosition(selectedEpisodePos);

        }

        // 推荐
        List<VideoInfo> recommendVideos =  videoDesResult.getRecommendVideos();
        // 泛娱号
        List<VideoInfo> syncVideos = videoDesResult.getSyncVideos();
        // 网友们看的是
        List<VideoInfo> publicVideos = videoDesResult.getPublicVideos();

        VideoInfoClickListener videoInfoClickListener = new VideoInfoClickListener();


        // The bottom grid needs at least six public videos; only the first six are used, and a
        // null item leaves its cell as it was.
        if (publicVideos != null && publicVideos.size() > 5) {
            for (int i = 0; i < publicVideos.size(); i++) {
                VideoInfo videoInfo = publicVideos.get(i);
                if (videoInfo != null) {
                    switch (i) {
                        case 0:
                            Glide.with(activity).load(videoInfo.getPic()).centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_bottom_1);
                            mImg_bottom_1.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mImg_bottom_1.setTag(R.id.video_info, videoInfo);
                            mImg_bottom_1.setOnClickListener(videoInfoClickListener);
                            mTitle_bottom_1.setText(videoInfo.getTitle());
                            mDis_bottom_1.setText(videoInfo.getDes());
                            break;
                        case 1:
                            Glide.with(activity).load(videoInfo.getPic()).centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_bottom_2);
                            mImg_bottom_2.setTag(R.id.video_info, videoInfo);
                            mImg_bottom_2.setOnClickListener(videoInfoClickListener);
                            mImg_bottom_2.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_bottom_2.setText(videoInfo.getTitle());
                            mDis_bottom_2.setText(videoInfo.getDes());
                            break;
                        case 2:
                            Glide.with(activity).load(videoInfo.getPic()).centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_bottom_3);
                            mImg_bottom_3.setTag(R.id.video_info, videoInfo);
                            mImg_bottom_3.setOnClickListener(videoInfoClickListener);
                            mTitle_bottom_3.setText(videoInfo.getTitle());
                            mImg_bottom_3.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mDis_bottom_3.setText(videoInfo.getDes());
                            break;
                        case 3:
                            Glide.with(activity).load(videoInfo.getPic()).centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_bottom_4);
                            mImg_bottom_4.setTag(R.id.video_info, videoInfo);
                            mImg_bottom_4.setOnClickListener(videoInfoClickListener);
                            mImg_bottom_4.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_bottom_4.setText(videoInfo.getTitle());
                            mDis_bottom_4.setText(videoInfo.getDes());
                            break;
                        case 4:
                            Glide.with(activity).load(videoInfo.getPic()).centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_bottom_5);
                            mImg_bottom_5.setTag(R.id.video_info, videoInfo);
                            mImg_bottom_5.setOnClickListener(videoInfoClickListener);
                            mTitle_bottom_5.setText(videoInfo.getTitle());
                            mDis_bottom_5.setText(videoInfo.getDes());
                            mImg_bottom_5.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            break;
                        case 5:
                            Glide.with(activity).load(videoInfo.getPic()).centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_bottom_6);
                            mImg_bottom_6.setTag(R.id.video_info, videoInfo);
                            mImg_bottom_6.setOnClickListener(videoInfoClickListener);
                            mTitle_bottom_6.setText(videoInfo.getTitle());
                            mDis_bottom_6.setText(videoInfo.getDes());
                            mImg_bottom_6.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            break;
                    }
                }
            }
        }


        // All top cells, titles and descriptions start hidden; the description views are not made
        // visible again anywhere in this method.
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


        // Needs three or more items. Pairs are revealed when their second item is bound, so five
        // items show cells 1–4 and keep cell 5 hidden, and three items show only cells 1 and 2.
        if (recommendVideos != null && recommendVideos.size() > 2) {
            for (int i = 0; i < recommendVideos.size(); i++) {
                VideoInfo videoInfo = recommendVideos.get(i);
                if (videoInfo != null) {
                    switch (i) {
                        case 0:
                            Glide.with(activity).load(videoInfo.getPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_top_1);
                            mImg_top_1.setTag(R.id.video_info, videoInfo);
                            mImg_top_1.setOnClickListener(videoInfoClickListener);
                            mImg_top_1.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_top_1.setText(videoInfo.getTitle());
                            mDis_top_1.setText(videoInfo.getDes());
                            break;
                        case 1:
                            mImg_top_1.setVisibility(View.VISIBLE);
                            mImg_top_2.setVisibility(View.VISIBLE);
                            mTitle_top_1.setVisibility(View.VISIBLE);
                            mTitle_top_2.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(videoInfo.getPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_top_2);
                            mImg_top_2.setTag(R.id.video_info, videoInfo);
                            mImg_top_2.setOnClickListener(videoInfoClickListener);
                            mImg_top_2.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_top_2.setText(videoInfo.getTitle());
                            mDis_top_2.setText(videoInfo.getDes());
                            break;
                        case 2:
                            Glide.with(activity).load(videoInfo.getPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_top_3);
                            mImg_top_3.setTag(R.id.video_info, videoInfo);
                            mImg_top_3.setOnClickListener(videoInfoClickListener);
                            mTitle_top_3.setText(videoInfo.getTitle());
                            mImg_top_3.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mDis_top_3.setText(videoInfo.getDes());
                            break;
                        case 3:
                            mImg_top_3.setVisibility(View.VISIBLE);
                            mImg_top_4.setVisibility(View.VISIBLE);
                            mTitle_top_3.setVisibility(View.VISIBLE);
                            mTitle_top_4.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(videoInfo.getPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_top_4);
                            mImg_top_4.setTag(R.id.video_info, videoInfo);
                            mImg_top_4.setOnClickListener(videoInfoClickListener);
                            mImg_top_4.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_top_4.setText(videoInfo.getTitle());
                            mDis_top_4.setText(videoInfo.getDes());
                            break;
                        case 4:
                            Glide.with(activity).load(videoInfo.getPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_top_5);
                            mImg_top_5.setTag(R.id.video_info, videoInfo);
                            mImg_top_5.setOnClickListener(videoInfoClickListener);
                            mTitle_top_5.setText(videoInfo.getTitle());
                            mDis_top_5.setText(videoInfo.getDes());
                            mImg_top_5.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            break;
                        case 5:
                            mImg_top_5.setVisibility(View.VISIBLE);
                            mImg_top_6.setVisibility(View.VISIBLE);
                            mTitle_top_5.setVisibility(View.VISIBLE);
                            mTitle_top_6.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(videoInfo.getPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_top_6);
                            mImg_top_6.setTag(R.id.video_info, videoInfo);
                            mImg_top_6.setOnClickListener(videoInfoClickListener);
                            mTitle_top_6.setText(videoInfo.getTitle());
                            mDis_top_6.setText(videoInfo.getDes());
                            mImg_top_6.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            break;
                    }
                }
            }
        }

        // The sync grid needs at least six items and uses the vertical picture; items 0–5 go to
        // cells 1, 22, 2, 3, 44 and 4 in that order.
        if (syncVideos != null && syncVideos.size() > 5) {
            for (int i = 0; i < syncVideos.size(); i++) {
                VideoInfo videoInfo = syncVideos.get(i);
                if (videoInfo != null) {
                    switch (i) {
                        case 0:
                            Glide.with(activity).load(videoInfo.getvPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_1);
                            mImg_1.setTag(R.id.video_info, videoInfo);
                            mImg_1.setOnClickListener(videoInfoClickListener);
                            mImg_1.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_1.setText(videoInfo.getTitle());
                            mDis_1.setText(videoInfo.getDes());
                            break;
                        case 1:
                            Glide.with(activity).load(videoInfo.getvPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_22);
                            mImg_22.setTag(R.id.video_info, videoInfo);
                            mImg_22.setOnClickListener(videoInfoClickListener);
                            mImg_22.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_22.setText(videoInfo.getTitle());
                            mDis_22.setText(videoInfo.getDes());
                            break;
                        case 2:
                            Glide.with(activity).load(videoInfo.getvPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_2);
                            mImg_2.setTag(R.id.video_info, videoInfo);
                            mImg_2.setOnClickListener(videoInfoClickListener);
                            mTitle_2.setText(videoInfo.getTitle());
                            mImg_2.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mDis_2.setText(videoInfo.getDes());
                            break;
                        case 3:
                            Glide.with(activity).load(videoInfo.getvPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_3);
                            mImg_3.setTag(R.id.video_info, videoInfo);
                            mImg_3.setOnClickListener(videoInfoClickListener);
                            mImg_3.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            mTitle_3.setText(videoInfo.getTitle());
                            mDis_3.setText(videoInfo.getDes());
                            break;
                        case 4:
                            Glide.with(activity).load(videoInfo.getvPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_44);
                            mImg_44.setTag(R.id.video_info, videoInfo);
                            mImg_44.setOnClickListener(videoInfoClickListener);
                            mTitle_44.setText(videoInfo.getTitle());
                            mDis_44.setText(videoInfo.getDes());
                            mImg_44.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            break;
                        case 5:
                            Glide.with(activity).load(videoInfo.getvPic()).dontAnimate().centerCrop().placeholder(R.drawable.ic_video_default_horizontal).into(mImg_4);
                            mImg_4.setTag(R.id.video_info, videoInfo);
                            mImg_4.setOnClickListener(videoInfoClickListener);
                            mTitle_4.setText(videoInfo.getTitle());
                            mDis_4.setText(videoInfo.getDes());
                            mImg_4.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                            break;
                    }
                }
            }
        }

        // Runs last so the notice, and then the takedown text, win over anything set above.
        showNotice();
        showTakedownState();
    }

    /**
     * When the video's switch is on, a non-empty notice replaces the banner text and a focus
     * runnable is posted after layout; an empty notice hides the banner, including a no-network
     * prompt from initView.
     */
    private void showNotice(){
        if(currentVideo != null && currentVideo.isOn_off()){
            mNetworkPrompt.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(currentVideo.getNotice())){
                mNetworkPrompt.setText(currentVideo.getNotice());
                mNetworkPrompt.post(new NetworkPromptFocusRunnable(this));
            }else{
                mNetworkPrompt.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A locked video counts as taken down only when it is not in the watch list; then the download
     * icon is greyed, both play controls and the episode strip are hidden and the banner shows the
     * takedown text.
     */
    private void showTakedownState(){
        if(currentVideo != null && currentVideo.isLock() && !HVideoHelp.HELP.isExist(videoId+"")){
            iv_download.setImageDrawable(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.homepage_icon_record), Color.parseColor("#D2D2D2")));
            rl_big_play.setVisibility(View.GONE);
            iv_big_play.setVisibility(View.GONE);
            mNetworkPrompt.setVisibility(View.VISIBLE);
            mNetworkPrompt.setText("对不起，因官方版权投诉，本视频被迫下架");
            // The guide keeps showing until the first tap on the watch-list button stores false
            // under this key.
            boolean state = AppContext.getBoolean("sp_key_one_share", true);
            if(state) {
                iv_collection_guide.setVisibility(View.VISIBLE);
            }
            mLlJujiContent.setVisibility(View.GONE);
            isTakenDown = true;
        }

    }

    /**
     * One item fills slot 1 in style 741 with item 0; three or more fill both slots in style 512
     * from items 1 and 2, leaving item 0 out. Exactly two items show the row but bind neither
     * slot.
     */
    private void showAdApps(List<RecommendAppsInfo> list) {
        if (list != null && list.size() >= 1) {
            mAdAppLayout.setVisibility(View.VISIBLE);
            if (list.size() < 2) {
                /* 布局2:有且只有1个 */
                mAdAppView2.setVisibility(View.GONE);
                RecommendAppsInfo info = list.get(0);
                if (info != null) {
                    mAdAppView1.setStyle(741)
                            .setIcon(info.getIconUrl())
                            .setName(info.getName())
                            .setDownloadNum(info.getDownloadNum())
                            .setType(info.getType())
                            .setTitle(info.getTitle())
                            .setOnClickListener(new RecommendAppClickListener(this, list));
                }
            } else if (list.size() >= 3) {
                // 大于等于3有多个的时候 填充布局
                RecommendAppsInfo info1 = list.get(1);
                RecommendAppsInfo info2 = list.get(2);
                // If either chosen item is null the row stays visible with both slots unbound.
                if (info1 != null && info2!= null) {
                    mAdAppView1.setStyle(512)
                            .setIcon(info1.getIconUrl())
                            .setName(info1.getName())
                            .setDownloadNum(info1.getDownloadNum())
                            .setType(info1.getType())
                            .setOnClickListener(new RecommendAppOneClickListener(this, info1));

                    mAdAppView2.setStyle(512)
                            .setIcon(info2.getIconUrl())
                            .setName(info2.getName())
                            .setDownloadNum(info2.getDownloadNum())
                            .setType(info2.getType())
                            .setOnClickListener(new RecommendAppTwoClickListener(this, info2));
                }
            }
        }
    }

    /**
     * Each slot is loaded only when the control info has a config for it; without control info
     * nothing changes on the page.
     */
    final void loadAds() {
        // 更新广告
        ControlInfo info = AppContext.getInstance().getControlInfo();
        if (info != null) {
            // 头部广告
            topAd = info.getVideoPageTop();
            if (topAd != null) {
                showAd(topAd, 1);
            }
            // 中部广告
            middleAd = info.getVideoPageMiddle();
            if (middleAd != null) {
                // Middle and bottom containers are shown up front, while the top container's
                // visibility is left to showAd and depends on the source.
                rl_middle_ad.setVisibility(View.VISIBLE);
                showAd(middleAd, 2);
            }
            // 底部广告
            bottomAd = info.getVideoPageBottom();
            if (bottomAd != null) {
                rl_bottom_ad.setVisibility(View.VISIBLE);
                showAd(bottomAd, 3);

            }
        }
    }

    /**
     * 显示广告
     */
    private void showAd(AdsInfo ad, int pos) {
        // Sources 0 and 1 with a positive pid fetch the ad from the ad service, and AdLoadObserver
        // gets the slot number to route the result.
        if ((ad.getFrom() == 0 || ad.getFrom() == 1) && ad.getPid() > 0) {
            if (pos == 1) {
                rl_top_ad.setVisibility(View.VISIBLE);
            }
            adService = ServiceFactory.create(AdService.class);
            adService.getAdByPid(String.valueOf(ad.getPid()), ad.getFrom())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new AdLoadObserver(this, pos));
        } else if (ad.getFrom() == 6){
            // Source 6 is used only for the top slot and needs a non-empty id; middle or bottom
            // slots with this source load nothing.
            if(pos == 1){
                NativeAdHelper helper = new NativeAdHelper();
                String id360 = ad.getId360();
                if(!TextUtils.isEmpty(id360)){
                    helper.loadNativeAd(this, id360, iv_top_ad_big, rl_top_ad, tv_top_ad_title, new VideoDesTopAdListener(this));
                }
            }

        } else if (ad.getFrom() == 4 && pos == 1 && ad.getStyle() == 21) {
            // Source 4 with style 21 or 22 loads into the top container; the two styles differ in
            // the type passed to the helper, 2 or 1, and in the listener.
            String gdtID = ad.getGdtID();
            if(StringUtils.isEmpty(gdtID)){
                // An empty id is replaced by the fixed default string before the load.
                gdtID = "YOUR_GDT_POSITION_ID";
            }
            NativeAdHelper helper = new NativeAdHelper();
            // The container is cleared first so a new express ad is not added next to one from an
            // earlier load.
            if(rl_top_ad.getChildCount() > 0){
                rl_top_ad.removeAllViews();
            }

            helper.loadExpressAdForType(gdtID, 2, rl_top_ad, new VideoDesTopAdStateListener(this, pos));
        } else if (ad.getFrom() == 4 && pos == 1 && ad.getStyle() == 22) {
            String gdtID = ad.getGdtID();
            if(StringUtils.isEmpty(gdtID)){
                gdtID = "YOUR_GDT_POSITION_ID";
            }
            NativeAdHelper helper = new NativeAdHelper();
            if(rl_top_ad.getChildCount() > 0){
                rl_top_ad.removeAllViews();
            }
            helper.loadExpressAdForType(gdtID, 1, rl_top_ad, new VideoDesTopAdRetryListener(this, pos));
        } else {
            // Any other combination loads a type 1 express ad into the middle container whatever
            // the slot; pos only decides whether the top container is shown and is handed to the
            // listener.
            if(pos == 1){
                rl_top_ad.setVisibility(View.VISIBLE);
            }
            // 使用广点通
            String gdtID = ad.getGdtID();
            if(StringUtils.isEmpty(gdtID)){
                gdtID = "YOUR_GDT_POSITION_ID";
            }
            NativeAdHelper helper = new NativeAdHelper();

            if(rl_middle_ad.getChildCount() > 0){
                rl_middle_ad.removeAllViews();
            }

            helper.loadExpressAdForType(gdtID, 1, rl_middle_ad, new VideoDesMiddleAdListener(this, pos));
        }
    }

    /**
     * 打开集数选项
     */
    @OnClick(R.id.tv_selected)
    public void showJujiPop(View v) {
        showPopupAnimated();
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        // While the tips popup is up, back is ignored; otherwise it first closes an open episode
        // panel and only then leaves the page.
        if (!tipsShowing) {
            if (ll_selected.getVisibility() == View.VISIBLE) {
                hidePopupAnimated();
            } else {
                super.finish();
            }
        }
    }

    /**
     * 初始化弹框列表数据
     */
    private void initPopupList() {
        // Built on the first open only: the layout manager, the decoration and isVariety are fixed
        // from the video type at that moment, and later opens just refresh the data.
        if (popupAdapter == null) {
            popupAdapter = new PopupEpisodeAdapter(episodeList);
            rcv_pop_selected.addItemDecoration(new SpaceItemDecoration(this));
            if ("综艺".equals(currentVideo.getType())) {
                isVariety = true;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                rcv_pop_selected.setLayoutManager(layoutManager);
            } else {
                // Numbered episodes sit in a five-column grid, while variety episodes get a
                // vertical list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
                rcv_pop_selected.setLayoutManager(gridLayoutManager);
            }
            rcv_pop_selected.setHasFixedSize(true);
            rcv_pop_selected.setItemAnimator(new DefaultItemAnimator());
            rcv_pop_selected.setAdapter(popupAdapter);
        } else {
            popupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示动画
     */
    private void showPopupAnimated() {
        // The list is set up before the slide starts so the panel arrives with its content.
        initPopupList();
        // Slides the panel from its height offset to rest in 320 ms while the shade fades from 0.2
        // to full alpha; SelectedViewAnimatorListener receives the animation events.
        ObjectAnimator slide_anim = ObjectAnimator.ofFloat(ll_selected, "translationY",
                getResources().getDimension(R.dimen.selected_view_high), 0f);
        slide_anim.addListener(new SelectedViewAnimatorListener(this));
        slide_anim.setInterpolator(new DecelerateInterpolator());
        slide_anim.setDuration(320);
        fadeShadowIn();
        slide_anim.start();
    }

    /**
     * 隐藏动画
     */
    private void animatePopupOut(boolean resumePlay) {
        // Reverse slide over the same 320 ms; resumePlay goes to PopupAnimatorListener so an
        // episode tap can lead to playback after the panel leaves.
        ObjectAnimator slide_anim = ObjectAnimator.ofFloat(ll_selected, "translationY",
                0f, getResources().getDimension(R.dimen.selected_view_high));
        slide_anim.addListener(new PopupAnimatorListener(this, resumePlay));
        slide_anim.setInterpolator(new AccelerateInterpolator());
        slide_anim.setDuration(320);
        fadeShadowOut();
        slide_anim.start();

    }

    /**
     * Closing without picking an episode, so resumePlay is false and nothing plays.
     */
    private void hidePopupAnimated() {
        animatePopupOut(false);
    }

    /**
     * 遮罩层显示动画
     */
    private void fadeShadowIn() {
        ObjectAnimator animPhriceFadeIn = ObjectAnimator.ofFloat(v_shadow_bg, "alpha", 0.2f, 1f);
        animPhriceFadeIn.start();
    }

    /**
     * 遮罩层隐藏动画
     */
    private void fadeShadowOut() {
        ObjectAnimator animPhriceFadeIn = ObjectAnimator.ofFloat(v_shadow_bg, "alpha", 1f, 0.2f);
        animPhriceFadeIn.start();
    }

    @OnClick (R.id.v_shadow_bg)
    public void hintPop(View view) {
        // Shade taps only close the panel while it is visible.
        if (ll_selected.getVisibility() == View.VISIBLE) {
            hidePopupAnimated();
        }
    }

    @OnClick(R.id.rl_selected_title)
    public void clickHintSelectedView(View view) {
        hidePopupAnimated();
    }

    /**
     * 广告事件
     */
    @OnClick(R.id.rl_top_ad)
    public void clickTopAd(View view) {
        // Slot numbers 1, 2 and 3 are the same ones loadAds passes to showAd.
        handleAdClick(view, 1);
    }

    @OnClick(R.id.rl_middle_ad)
    public void clickMiddleAd(View view) {
        handleAdClick(view, 2);
    }

    @OnClick(R.id.rl_bottom_ad)
    public void clickBottomAd(View view) {
        handleAdClick(view, 3);
    }

    /**
     * 收藏视频
     */
    @OnClick(R.id.iv_seelist)
    public void onVideoMenu(View view) {
        // Toggles the video in the watch list by videoId, then reads the store again so the icon
        // and toast show the outcome rather than the request.
        MobclickAgent.onEvent(this, "video_menu_btn");
        if (iv_collection_guide.getVisibility() == View.VISIBLE) {
            AppContext.putBoolean("sp_key_one_share", false);
            iv_collection_guide.setVisibility(View.GONE);
        }

        if (HVideoHelp.HELP.isExist(videoId+"")) {//如果存在
            HVideoHelp.HELP.deleteSjVidoe(videoId+"");
        } else {
            // Without a loaded video nothing is added, and the check below then shows the removed
            // state.
            if (lastVideo != null) {
                String type = lastVideo.getType();
                SubVBean subVBean = new SubVBean();
                subVBean.setV_id(lastVideo.getId() + "");
                subVBean.setV_img(lastVideo.getPic());
                // Any non-empty type other than the movie label is stored as 2; an empty type or
                // the movie label is stored as 1.
                subVBean.setType(!TextUtils.isEmpty(type) && !"电影".equals(type) ? 2 : 1);
                subVBean.setV_sbTitle(lastVideo.getClarity());
                subVBean.setV_title(lastVideo.getTitle());
                subVBean.setV_index(lastVideo.getIndex()+"");
                subVBean.setTime(System.currentTimeMillis());
                HVideoHelp.HELP.addSjVidoe(subVBean);

                StatsReporter.getInstance().reportEvent(lastVideo.getId(), lastVideo.getQkid(),
                        lastVideo.getTitle(), StatsReporter.categoryCodeOf(lastVideo.getType()));
            }
        }
        if (HVideoHelp.HELP.isExist(videoId+"")) {//如果存在
            mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            String str = "已加入看单";
            ToastUtils.showToast(this,str);
        }else {
            mVideoMenu.setImageResource(R.drawable.homepage_icon_seelist);
            String str = "已取消看单";
            ToastUtils.showToast(this,str);
        }
    }

    /**
     * 分享视频
     */
    @OnClick(2131296655)
    public void onVideoShare(View view) {
        MobclickAgent.onEvent(this, "video_share_btn");
        StatsReporter.getInstance().reportStatus(3);
        ShareHelper.getInstance().share(this, view, 23);
    }

    /**
     * 处理广告点击事件
     */
    private void handleAdClick(View view, int pos) {
        // Per slot, native data wins over self-served info; the self-served path reports the click
        // with the slot's source before opening the link or the download.
        switch (pos) {
            case 1:
                if (topNativeAd != null) {
                    topNativeAd.onClicked(view);
                } else if (topAdInfo != null) {
                    adService.reportClick(topAdInfo.getGp(), topAdInfo.getResource().getId(), topAd.getFrom());
                    AppUtils.openUrlOrDownload(topAdInfo.getUrl(), topAdInfo.getDownloadUrl());
                }
                break;
            case 2:
                if (middleNativeAd != null) {
                    middleNativeAd.onClicked(view);
                } else if (middleAdInfo != null) {
                    adService.reportClick(middleAdInfo.getGp(), middleAdInfo.getResource().getId(), middleAd.getFrom());
                    AppUtils.openUrlOrDownload(middleAdInfo.getUrl(), middleAdInfo.getDownloadUrl());
                }
                break;
            case 3:
                if (bottomNativeAd != null) {
                    bottomNativeAd.onClicked(view);
                } else if (bottomAdInfo != null) {
                    adService.reportClick(bottomAdInfo.getGp(), bottomAdInfo.getResource().getId(), bottomAd.getFrom());
                    AppUtils.openUrlOrDownload(bottomAdInfo.getUrl(), bottomAdInfo.getDownloadUrl());
                }
            default:
                break;
        }
    }

    /**
     * 直接调用finish()方法
     */
    @OnClick(R.id.iv_back)
    public void goBack(View v) {
        super.finish();
    }


    /**
     * 号外接口的逻辑
     */
    @OnClick(R.id.iv_activity)
    public void onActivityPicClick() {
        MobclickAgent.onEvent(this, "video_detail_11_11");
        // The external app is tried only when the promo info flag equals 1.
        int is_taobao_open = 0;
        HotInfo hotInfo = AppContext.getInstance().getHaoWanInfo();
        if(hotInfo != null && hotInfo.getIs_taobao_open() == 1){
            is_taobao_open = 1;
        }
        Intent mIntent = new Intent(this, WebActivity.class);
        // Target link order: the config link, then the promo info link, then ServerUrls.haoWanUrl.
        String haoWanUri = !TextUtils.isEmpty(taobaoUri) ? taobaoUri : ((hotInfo != null && !TextUtils.isEmpty(hotInfo.getUrl())) ? hotInfo.getUrl() : ServerUrls.haoWanUrl);
        LOG.debug("淘宝uri = " + haoWanUri);
        // When tryOpenTaobao returns true, the web page is skipped and a loading overlay shows
        // until onResume hides it.
        if(is_taobao_open != 0){
            if(tryOpenTaobao(haoWanUri)) {
                showLoading("正在打开淘宝");
                return;
            }
        }
        mIntent.putExtra("url", haoWanUri);
        mIntent.putExtra("IS_HAOWAN", true);
        startActivity(mIntent);
    }

    /**
     * 尝试打开淘宝
     */
    private boolean tryOpenTaobao(String haoWanUri ){
        // Returns false only when the app named by the package string is missing or the link is
        // empty, which sends the caller on to the web page.
        boolean result = true;
        if (AppUtils.isAppInstalled(this, "com.taobao.taobao")&& !TextUtils.isEmpty(haoWanUri)) {
            // While the shared static flag is true the tips popup is shown and the flag is
            // cleared; later calls open the link directly.
            if (StoragePaths.enableCache == true) {
                // The delayed task and tipsShowing are set before the popup appears, so back is
                // ignored while it is up; PopupDismissListener receives the dismiss.
                handler.postDelayed(new DelayedTaskRunnable(this), 200);
                tipsShowing = true;
                TaoBaoTipsWindows pop = new TaoBaoTipsWindows(this);
                pop.setFocusable(false);
                pop.setOutsideTouchable(false);
                pop.reset();
                pop.setPicClickListener(new PopupActionClickListener(this, haoWanUri, pop));
                pop.setOnDismissListener(new PopupDismissListener(this));
                // The popup is shown only while the activity is not finishing, yet the flag is
                // cleared either way.
                if (!isFinishing()) {
                    pop.showAtBottom(mVideoMenu);
                }
                StoragePaths.enableCache = false;
            } else {
                openTaobaoUri(haoWanUri);
            }
        }else {
            result = false;
        }
        return result;
    }

    /**
     * Replaces the part before the first colon with the fixed scheme and rejoins the rest with
     * colons, so "a:b:c" becomes "taobao:b:c". A link without a colon leaves taobaoName null and
     * nothing starts, and trailing colons drop because split removes trailing empty parts.
     */
    final void openTaobaoUri(String haoWanUri) {
        String taobaoName = null;
        // 把链接的协议换成 taobao 后重新拼接
        String[] separated =haoWanUri.split(":");
        if(separated.length > 1) {
            separated[0] = "taobao";
        }

        for (int i = 0;i < separated.length-1;i++){
            taobaoName = (i == 0 ? separated[i] : taobaoName)+":"+separated[i+1];
        }

        if(taobaoName != null) {
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(taobaoName);
            intent2.setData(uri);
            // If no app handles the rebuilt link, startActivity throws; the error is reported and
            // the web page opens with the promo info link or the built-in fallback address.
            try {
                startActivity(intent2);
            } catch (Exception e) {
                ErrorReporter.report(e);
                HotInfo hotInfo = AppContext.getInstance().getHaoWanInfo();
                String url = "http://fallback.example:82/";
                if(hotInfo != null && !TextUtils.isEmpty(hotInfo.getUrl())){
                    url = hotInfo.getUrl();
                }
                Intent mIntent = new Intent(this, WebActivity.class);
                mIntent.putExtra("url", url);
                mIntent.putExtra("IS_HAOWAN", true);
                startActivity(mIntent);
            }
        }
    }



    // ----------------------------------------------剧情简介-----------------------------------------
    /**
     * 显示或隐藏剧情介绍
     */
    @OnClick(R.id.tv_des)
    public void showIntroduce (View view) {
        // Visibility flips first, then the arrow turns to match the new state.
        if (mRlIntroduce.getVisibility() == View.GONE) {
            mRlIntroduce.setVisibility(View.VISIBLE);
            expandIntro();
        } else {
            mRlIntroduce.setVisibility(View.GONE);
            collapseIntro();
        }
    }

    /**
     * 显示剧情介绍
     */
    public void expandIntro() {
        // Built once and reused; fillAfter keeps the arrow at 180 degrees after the turn, and
        // ExpandAnimationListener receives its events.
        if (arrowExpandAnim == null) {
            arrowExpandAnim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            arrowExpandAnim.setDuration(200);
            arrowExpandAnim.setFillAfter(true);
            arrowExpandAnim.setAnimationListener(new ExpandAnimationListener(this));
        }
        mIvBriefArrow.startAnimation(arrowExpandAnim);

    }

    /**
     * 收起剧情简介
     */
    public void collapseIntro() {
        // Turns the arrow back from 180 to 0 degrees and holds it there; CollapseAnimationListener
        // receives its events.
        if (arrowCollapseAnim == null) {
            arrowCollapseAnim = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            arrowCollapseAnim.setDuration(200);
            arrowCollapseAnim.setFillAfter(true);
            arrowCollapseAnim.setAnimationListener(new CollapseAnimationListener(this));
        }
        mIvBriefArrow.startAnimation(arrowCollapseAnim);
    }

    @OnClick(R.id.fg_rec_content_app_more)
    public void goSubject(View view) {
        Intent intent = new Intent(this, SubjectActivity.class);
        startActivity(intent);
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.tv_refresh)
    public void clickRefresh(View view) {
        // Repeats both requests with the current intent extras, re-reading them as loadData always
        // does.
        loadData();
    }

    /**
     * 下载点击事件
     */
    @OnClick(R.id.iv_download)
    public void clickDownload(View view) {
        // Taken-down videos ignore the tap, and a visible loading overlay below blocks repeat
        // requests while one is pending.
        if (isTakenDown) {
            return;
        }

        MobclickAgent.onEvent(activity, "video_download");
        if (StringUtils.isEmpty(videoId+"")) {
            ToastUtils.showToast(activity, "视频id错误");
            return;
        }

        if (isLoadingShowing()) {
            return;
        }

        videoService = ServiceFactory.create(VideoApiService.class);
        showLoading("正在获取剧集信息");
        // Requests play info for the whole video rather than one episode; PlayResultObserver2
        // handles the response.
        videoService.getPlayResult(videoId + "")
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new PlayResultObserver2(this));
    }

    /**
     * 反馈问题
     */
    @OnClick(R.id.tv_feed_back)
    public void clickFeedback(View view) {
        MobclickAgent.onEvent(this, "video_user_feedback");
        final Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", ServerUrls.helpUrl);
        startActivity(intent);
    }

    @OnClick({R.id.iv_video_bg, R.id.iv_big_play})
    public void clickPlayVideo(View view) {
        playVideo();
    }

    /**
     * Opens a fresh detail page for the tapped recommendation and finishes this one, so back does
     * not return here.
     */
    private void openVideo(VideoInfo video) {
        if (video != null) {
            Intent intent = new Intent(activity, VideoDesActivity.class);
            intent.putExtra("id", video.getId() + "");
            intent.putExtra("index", video.getIndex() + "");
            startActivity(intent);
            finish();
        }
    }

    /**
     * isLoadingShowing is consulted before the takedown flag, so a true result ends here even for a
     * taken-down video.
     */
    final void playVideo() {
        if (isLoadingShowing()) {
            return;
        }

        if(isTakenDown){
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        // The analytics tag is the title and the episode joined by a colon, for example "Title:3".
        param.put("video_info", mTvVideoTitle.getText().toString() + ":" + episodeIndex);
        MobclickAgent.onEvent(activity, "open_native_video", param);
        videoService = ServiceFactory.create(VideoApiService.class);
        showLoading(activity.getString(R.string.parsing));
        // Parses the current episode; ParseResultObserver receives the result.
        videoService.parseMovie(videoId+"", episodeIndex+"").subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ParseResultObserver(this));
    }

    /**
     * The second argument travels under the "index" extra key.
     */
    void openWebPlayer(String videoId, String videoName) {
        Intent intent = new Intent(activity, WebPlayActivity.class);
        intent.putExtra("id", videoId);
        intent.putExtra("index", videoName);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results go to UMShareAPI first; for request 12031, result 440 reruns the download
        // flow and result 171 posts ShowEpisodeListRunnable after 600 ms.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode == 12031 && resultCode == 440){
            clickDownload(null);
        }else if(requestCode == 12031 && resultCode == 171){
            mAdAppLayout.postDelayed(new ShowEpisodeListRunnable(this), 600);
        }
    }

    /**
     * Marks the result with the given flag, restores the saved position when the episode is the
     * one from history, and starts the player if HD, SD or super HD has a URL; returns false when
     * none does or msg has no info.
     */
    public boolean playMovie(MovieResult msg, boolean isiqing) {
        msg.setIsIqying(isiqing);
        boolean isplay = true;
        MovieResult.MsgInfo _msg = msg.getMsg();
        // The saved position applies only to the saved episode, so a different episode starts
        // without it.
        if(historyIndex == episodeIndex && _msg != null && history != null){
            _msg.setLastDuration((int) history.getP_index());
        }
        if (_msg != null) {
            // All three qualities start the player with the same result object; the order only
            // decides which check succeeds first.
            if (_msg.getHD() != null
                    && !StringUtils.isEmpty(_msg.getHD().getUrl())) {
                VideoPlayerActivity.start2(activity, msg);
            } else if (_msg.getSD() != null
                    && !StringUtils.isEmpty(_msg.getSD().getUrl())) {
                VideoPlayerActivity.start2(activity, msg);
            } else if (_msg.getSuperHD() != null
                    && !StringUtils.isEmpty(_msg.getSuperHD().getUrl())) {
                VideoPlayerActivity.start2(activity, msg);
            } else {
                isplay = false;
            }
        } else {
            isplay = false;
        }
        return isplay;
    }


    /**
     * Shared by every recommendation cell; the video travels in the video_info tag set in
     * applyVideoDetail, and views without one ignore taps.
     */
    class VideoInfoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == null || !(v.getTag(R.id.video_info) instanceof VideoInfo)) {
                return;
            }

            VideoInfo info = (VideoInfo) v.getTag(R.id.video_info);
            openVideo(info);
        }
    }

    /**
     * Used by both the strip and the popup; compact marks popup items and decides whether a tap
     * plays now or closes the panel first.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView indexText;
        View chooseButton;
        boolean compact;
        EpisodeInfo episode;

        public EpisodeViewHolder(View v, boolean compact) {
            super(v);
            this.compact = compact;
            chooseButton = v.findViewById(R.id.rl_choose_btn);
            indexText = (TextView) v.findViewById(R.id.tv_index);
            chooseButton.setOnClickListener(this);
        }

        public void bindEpisode(EpisodeInfo info) {
            if (info != null) {
                episode = info;
                // Popup items of non-variety videos show the number; strip items and variety items
                // show the title.
                if (compact && !isVariety) {
                    indexText.setText(info.getIndex() + "");
                } else {
                    indexText.setText(info.getTitle());
                }

                // The highlight follows episodeIndex, so a data refresh after changing it repaints
                // the selection.
                if (episodeIndex == info.getIndex()) {
                    indexText.setTextColor(ColorUtils.getColor(
                            appContext, R.color.text_choose));
                } else {
                    indexText.setTextColor(ColorUtils.getColor(appContext, R.color.color_33));
                }
            }
        }


        @Override
        public void onClick(View v) {
            // Only the strip adapter is refreshed here; the popup list refreshes the next time
            // initPopupList runs.
            if (episode != null) {
                episodeIndex = episode.getIndex();
                if (episodeAdapter != null) {
                    episodeAdapter.notifyDataSetChanged();
                }
            }
            // A popup pick slides the panel out with resumePlay true, while a strip pick plays
            // right away.
            if (compact) {
                animatePopupOut(true);
            } else {
                playVideo();
            }
        }
    }

    /**
     * Keeps the list reference passed by initPopupList and always builds compact holders.
     */
    public class PopupEpisodeAdapter extends RecyclerView.Adapter {
        List<EpisodeInfo> episodes;

        public PopupEpisodeAdapter(List<EpisodeInfo> episodeInfoList) {
            this.episodes = episodeInfoList;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((EpisodeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createEpisodeHolder(parent, viewType);
        }

        public EpisodeViewHolder createEpisodeHolder(ViewGroup parent, int viewType) {
            View view;
            EpisodeViewHolder vh;
            // Variety videos get the plain holder on the text layout; others get the tagged holder
            // on the grid layout.
            if (isVariety) {
                view = inflater.inflate(R.layout.item_juji_pop_zy, parent, false);
                vh = new EpisodeViewHolder(view, true);
            } else {
                view = inflater.inflate(R.layout.item_juji_pop, parent, false);
                vh = new YuEpisodeViewHolder(view, true);
            }
            return vh;
        }

        public void bindHolder(EpisodeViewHolder holder, int position) {
            // A null entry leaves whatever the recycled holder showed before.
            EpisodeInfo info = episodes.get(position);
            if (info != null) {
                holder.bindEpisode(info);
            }

        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }

    /**
     * 集数集合适配器
     */
    public class EpisodeAdapter extends RecyclerView.Adapter {
        List<EpisodeInfo> episodes;

        public EpisodeAdapter(List<EpisodeInfo> episodeInfoList) {
            this.episodes = episodeInfoList;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((EpisodeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createEpisodeHolder(parent, viewType);
        }

        /**
         * Strip items are never compact, so a tap on one plays immediately.
         */
        public EpisodeViewHolder createEpisodeHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_juji, parent, false);
            EpisodeViewHolder vh = new EpisodeViewHolder(view, false);
            return vh;
        }

        public void bindHolder(EpisodeViewHolder holder, int position) {
            EpisodeInfo info = episodes.get(position);
            if (info != null) {
                holder.bindEpisode(info);
            }

        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }


    /**
     * 带标记图标的剧集项，isRemark 为 false 时显示标记
     */
    public class YuEpisodeViewHolder extends EpisodeViewHolder implements View.OnClickListener {
        View yuTag;

        public YuEpisodeViewHolder(View v, boolean compact) {
            super(v, compact);
            yuTag = v.findViewById(R.id.iv_yu_tag);
        }

        @Override
        public void bindEpisode(EpisodeInfo info) {
            // The base class sets the text and highlight first; this override only adds the tag
            // visibility.
            super.bindEpisode(info);
            if (info != null) {
                if (info.isRemark()) {
                    yuTag.setVisibility(View.GONE);
                } else {
                    yuTag.setVisibility(View.VISIBLE);
                }
            }
        }

    }

}
