/*
 * Shows one topic as a three-column grid: a full-width head, single-cell video tiles, ad rows and
 * related topics. initView reads the topic from the intent and calls loadSubjectData. That method
 * fetches the detail on an IO thread, maps it through a converter and hands the result to an
 * observer on the main thread; both the converter and the observer are given the activity. While a
 * request runs the loading panel shows state 0, and a tap on that panel retries with
 * selectedTopic's id. The share button sends the current topic's title.
 */
package com.alnelin.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnelin.AdService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.SubjectContract;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.XRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic: its head, its videos and the related topics. Opened with the topic as the
 * Serializable "video" extra; a related topic is loaded in place.
 */
public class SubjectDetailActivity extends BaseActivity {

    @BindView(R.id.subject_detail_layout)
    XRecycleView xRecycleView;
    @BindView(R.id.tv_web_title)
    TextView mTitle;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_share)
    ImageView mShare;
    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;

    Context context;
    SubDetailAdapter adapter;
    Drawable backIcon;
    /**
     * The topic whose head is shown; taken from the first answer of each load.
     */
    SjVideo topic;
    /**
     * The topic passed in the intent, or null when the extra is missing; retry uses it, and so
     * does sharing before any answer has arrived.
     */
    SjVideo selectedTopic;
    /**
     * The topic ad settings from the shared control info; stays null when no control info is
     * loaded.
     */
    AdsInfo adInfo;
    /**
     * Created by the first ad row that must fetch its ad by pid, then shared by every ad row. It
     * is null until then, so clicks made before any fetch are not reported.
     */
    AdService adReporter;
    /**
     * The loading image's original background and size, kept so showState(0) can restore them
     * after states 1 and 2 swap in a 48 dp icon.
     */
    Drawable loadingAnim;
    int loadingWidth;
    int loadingHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void initView() {
        context = this;
        loadingAnim = mLaodImg.getBackground();
        loadingWidth = mLaodImg.getLayoutParams().width;
        loadingHeight = mLaodImg.getLayoutParams().height;
        selectedTopic = (SjVideo) getIntent().getSerializableExtra("video");
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            adInfo = controlInfo.getSubject();
        }
        // Uses the view's own image, or ic_media_back when it has none. mutate gives the wrapped
        // drawable its own state, so the white tint does not spread to other users of the same
        // resource.
        backIcon = DrawableCompat.wrap(mBack.getDrawable() != null ? mBack.getDrawable() : getResources().getDrawable(R.drawable.ic_media_back)).mutate();
        mBack.setImageDrawable(backIcon);
        DrawableCompat.setTint(backIcon, Color.WHITE);
        // The toolbar title starts fully transparent.
        mTitle.setAlpha(0);
        adapter = new SubDetailAdapter();
        // Type 0 rows (videos) take one of the three columns, and every other type takes the whole
        // row. For example, a head followed by four videos gives a full-width head, a row of three
        // tiles and a row with one.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 0 ? 1 : layoutManager.getSpanCount();
            }
        });
        xRecycleView.setLayoutManager(layoutManager);
        xRecycleView.setAdapter(adapter);
        xRecycleView.addOnScrollListener(new SubjectDetailScrollListener(this));
        // Without a topic nothing is requested, and the panel shows the load-failed state at once.
        if (selectedTopic != null) {
            MobclickAgent.onEvent(this, "subject_detail_visible");
            loadSubjectData(this, selectedTopic.getId());
        } else {
            showState(2);
        }
    }

    /**
     * Loads a topic's detail; the head then shows the topic of that answer.
     */
    static void loadSubjectData(SubjectDetailActivity activity, int subjectId) {
        // Offline: a toast and the no-network state are shown, and topic and the shown rows are
        // left as they were.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showToast(activity, activity.getString(R.string.network_error_pop));
            activity.showState(1);
            return;
        }
        // Clearing topic makes the head row fall back to its own item, and sharing fall back to
        // selectedTopic, until the new answer arrives.
        activity.topic = null;
        activity.showState(0);
        // The converter runs on the IO thread together with the request; observeOn moves only the
        // observer's callbacks to the main thread, where views may be touched.
        ServiceFactory.create(SubjectContract.class)
                .fetchSubjectDetail(activity, subjectId)
                .map(new SubjectDetailConverter(activity))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SubjectDetailObserver(activity));
    }

    /**
     * The back arrow, the share button and the loading panel (retry) come here.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_loading})
    void reLoad(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Shares the loaded topic if there is one, else the one from the intent; with
                // neither, the tap does nothing. The title serves both as the shared plain text
                // and as the chooser's heading.
                SjVideo shared = topic != null ? topic : selectedTopic;
                if (shared != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shared.getTitle());
                    startActivity(Intent.createChooser(intent, shared.getTitle()));
                }
                break;
            default:
                // Only ll_loading reaches here. It reloads by selectedTopic's id, whatever state
                // the panel shows.
                if (selectedTopic != null) {
                    loadSubjectData(this, selectedTopic.getId());
                }
                break;
        }
    }

    /**
     * 0 loading, 1 no network, 2 load failed (tap to retry).
     */
    void showState(int state) {
        // Every state makes the panel visible; in this class only showContent hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                // Puts the saved animation and size back only when state 1 or 2 replaced the
                // background; a null saved animation leaves the image as it is.
                if (loadingAnim != null && mLaodImg.getBackground() != loadingAnim) {
                    mLaodImg.setBackgroundDrawable(loadingAnim);
                    mLaodImg.getLayoutParams().width = loadingWidth;
                    mLaodImg.getLayoutParams().height = loadingHeight;
                    mLaodImg.requestLayout();
                }
                Drawable drawable = mLaodImg.getBackground();
                // Started only when the background really is an AnimationDrawable; any other
                // drawable is shown still.
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
                mLoadText.setText("数据加载中...");
                break;
            case 1:
                // States 1 and 2 both drop the animation for a fixed 48 dp square icon, converted
                // to pixels for the device.
                mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(this, 48);
                mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(this, 48);
                mLaodImg.requestLayout();
                mLoadText.setText("网络链接不可用...");
                break;
            default:
                mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(this, 48);
                mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(this, 48);
                mLaodImg.requestLayout();
                mLoadText.setText("数据加载失败,点击重试...");
                break;
        }
    }

    void showContent() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Rows by type: 1 the head, 0 a video, 107 an ad, 3 the related topics' title, 2 a related
     * topic and 5 the "more topics" footer.
     */
    class SubDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final SubjectDetailActivity activity = SubjectDetailActivity.this;
        /**
         * setData keeps the caller's list itself rather than a copy; a null list gives zero rows
         * through getItemCount.
         */
        List<SjVideo> data = new ArrayList<>();

        public void setData(List<SjVideo> list) {
            data = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The row's view type is the item's own type field, so the data decides the layout; a
            // type with no case below gets the video layout.
            return data.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 1:
                    return new HeadHolder(inflater.inflate(R.layout.item_subject_detail_head, parent, false));
                case 107:
                    return new AdsHolder(inflater.inflate(R.layout.fg_rec_item_ads, parent, false));
                case 3:
                    return new TitleHolder(inflater.inflate(R.layout.item_subject_detail_title, parent, false));
                case 2:
                    return new TopicHolder(inflater.inflate(R.layout.fg_item_subject_layout, parent, false));
                case 5:
                    return new MoreHolder(inflater.inflate(R.layout.fg_rec_item_video_more, parent, false));
                default:
                    return new VerticalHolder(inflater.inflate(R.layout.item_depot_video, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SjVideo item = data.get(position);
            // The head shows the loaded topic when there is one, else the head item itself; title
            // and more rows have nothing to bind.
            if (holder instanceof HeadHolder) {
                ((HeadHolder) holder).bind(topic != null ? topic : item);
            } else if (holder instanceof VerticalHolder) {
                ((VerticalHolder) holder).bind(item);
            } else if (holder instanceof TopicHolder) {
                ((TopicHolder) holder).bind(item);
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(item);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Finds its views by id once; bind only sets the text and starts the image load.
         */
        class HeadHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;

            HeadHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_pic);
                title = (TextView) itemView.findViewById(R.id.tv_title);
            }

            void bind(SjVideo head) {
                title.setText(head.getTitle());
                // Glide shows ic_pre_load_img while loading and on failure, and crops the image to
                // fill the view.
                Glide.with(itemView.getContext()).load(head.getImg_url())
                        .placeholder(R.drawable.ic_pre_load_img)
                        .error(R.drawable.ic_pre_load_img)
                        .centerCrop()
                        .into(image);
            }
        }

        class TitleHolder extends RecyclerView.ViewHolder {
            TitleHolder(View itemView) {
                super(itemView);
            }
        }

        class VerticalHolder extends RecyclerView.ViewHolder {
            final SubDetailAdapter adapter = SubDetailAdapter.this;
            final ImageView image;
            final TextView title;
            SjVideo video;

            VerticalHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.fg_subject_item_view);
                title = (TextView) itemView.findViewById(R.id.fg_subject_item_text);
                // The click listener is given this holder, whose video field bind sets to the
                // row's current item.
                itemView.setOnClickListener(new VerticalHolderClickListener(this, SubDetailAdapter.this));
            }

            void bind(SjVideo video) {
                this.video = video;
                title.setText(video.getTitle());
                Glide.with(itemView.getContext()).load(video.getImg_url())
                        .placeholder(R.drawable.ic_pre_load_img)
                        .error(R.drawable.ic_pre_load_img)
                        .centerCrop()
                        .into(image);
            }
        }

        class TopicHolder extends RecyclerView.ViewHolder {
            final SubDetailAdapter adapter = SubDetailAdapter.this;
            final ImageView image;
            final TextView title;
            /**
             * This field shadows the activity's topic: inside this holder, topic is the row's
             * related topic, not the one shown in the head.
             */
            SjVideo topic;

            TopicHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.fg_subject_item_view);
                title = (TextView) itemView.findViewById(R.id.fg_subject_item_text);
                itemView.setOnClickListener(new TopicHolderClickListener(this, SubDetailAdapter.this));
            }

            void bind(SjVideo topic) {
                this.topic = topic;
                title.setText(topic.getTitle());
                Glide.with(itemView.getContext()).load(topic.getImg_url())
                        .placeholder(R.drawable.ic_pre_load_img)
                        .error(R.drawable.ic_pre_load_img)
                        .centerCrop()
                        .into(image);
            }
        }

        class MoreHolder extends RecyclerView.ViewHolder {
            final SubDetailAdapter adapter = SubDetailAdapter.this;

            MoreHolder(View itemView) {
                super(itemView);
                TextView more = (TextView) itemView.findViewById(R.id.fg_home_item_more_text);
                // The label is set once when the row is created, not on each bind.
                more.setText("更多专题");
                itemView.setOnClickListener(new MoreHolderClickListener(this, SubDetailAdapter.this));
            }
        }

        class AdsHolder extends RecyclerView.ViewHolder {
            final SubDetailAdapter adapter = SubDetailAdapter.this;
            @BindView(R.id.rec_item_ads_view)
            ImageView mAdsView;
            /**
             * The item last bound; OnClick reads it.
             */
            private SjVideo video;

            AdsHolder(View itemView) {
                super(itemView);
                // Fills mAdsView and attaches the tap listener through this holder's view binding.
                ButterKnife.bind(this, itemView);
            }

            void bind(SjVideo video) {
                this.video = video;
                // A stored image url is loaded directly. Otherwise an item with a positive pid
                // fetches its ad first, and with neither, nothing is loaded.
                if (!TextUtils.isEmpty(video.getAdsImgUrl())) {
                    Glide.with(itemView.getContext()).load(video.getAdsImgUrl())
                            .placeholder(R.drawable.image_ad_placeholder)
                            .error(R.drawable.image_ad_placeholder)
                            .centerCrop()
                            .into(mAdsView);
                } else if (video.getPid() > 0) {
                    // Replaces the activity-wide adReporter each time, so the last row that
                    // fetched owns it.
                    adReporter = ServiceFactory.create(AdService.class);
                    // The answer goes to an observer given this holder and the item.
                    adReporter.getAd(String.valueOf(video.getPid()), video.getAdsFrom())
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new SubjectAdResultObserver(this, video));
                }
            }

            void OnClick(View view) {
                // Acts only when the item carries a group, an image id above 0 and a url; for
                // example, an image id of 0 makes the tap do nothing.
                if (video != null && !TextUtils.isEmpty(video.getAdsGp()) && video.getAdsImgId() > 0
                        && !TextUtils.isEmpty(video.getAdsUrl())) {
                    // The click is reported only if some row has fetched by pid; opening the url
                    // does not depend on it.
                    if (adReporter != null) {
                        adReporter.reportClick(video.getAdsGp(), video.getAdsImgId(), video.getAdsFrom());
                    }
                    AppUtils.openUrlOrDownload(video.getAdsUrl(), video.getAdDownloadUrl());
                }
            }
        }
    }
}
