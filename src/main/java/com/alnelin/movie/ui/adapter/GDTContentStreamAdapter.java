/*
 * Shows a feed of content items and native ads in a RecyclerView, with one extra footer row after
 * the last item. getItemViewType sorts each position into ad, big or small video, multi-image
 * article, other item or footer. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills ad rows itself and hands content rows to the holders' bindData, which
 * size pictures from the screen width. The footer text follows the empty flag, which setEmpty
 * changes before rebinding every row.
 */
package com.alnelin.movie.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.util.DeviceUtils;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.contentad.ContentType;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.List;

public class GDTContentStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so positions follow the caller's list and any change to it
     * needs a notify call before rows refresh.
     */
    private List<ContentAdData> items;
    /**
     * Starts false; only the footer row reads it, picking the finished text once setEmpty(true)
     * has been called.
     */
    private boolean empty = false;
    Context context;

    class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_desc)
        TextView mDescText;
        @BindView(R.id.text_title)
        TextView mTitleText;
        @BindView(R.id.img_poster)
        ImageView mPosterImg;
        @BindView(R.id.btn_play)
        Button mPlayBtn;
        @BindView(R.id.gdt_media_view)
        MediaView mMediaView;
        @BindView(R.id.ad_info)
        LinearLayout mAdLatout;


        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * Row for an article with more than two images, showing the first three side by side at equal
     * size.
     */
    class InformationViewHolder extends RecyclerView.ViewHolder {
        private ContentData boundData;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.iv_pic2)
        ImageView mPic2;
        @BindView(R.id.iv_pic3)
        ImageView mPic3;
        @BindView(R.id.ll_stream_layout)
        LinearLayout mStreamLayout;

        public InformationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the title and a source line of origin, four spaces and elapsed time, then reports
         * the exposure and routes row clicks back to the item.
         */
        public void bindData(final ContentData data) {
            boundData = data;
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom() + "    " + data.getElapseTime());
            Log.e("text_ad", "setData: InformationViewHolder  展示1条");
            // Exposure is reported on every bind, so a recycled holder reports again for each new
            // item it shows.
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(new InformationViewHolderClickListener(this, data));

            // getItemViewType sends only articles with more than two images here, so this guard
            // holds for every row reached through the adapter.
            if (data.getImages().size() > 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPic1.getLayoutParams();
                // three pictures share one row
                int width = (DeviceUtils.getScreenWidthPx(context) - DeviceUtils.dpToPx(context, 2.0F)) / 3;
                // Integer math: at 1080 px with 2 dp as 6 px, (1080 - 6) / 3 = 358 wide and 358 /
                // 6 * 5 = 295 high, the division dropping its remainder first.
                params.height = width / 6 * 5;
                params.width = width;
                // One params object is set on all three pictures, so they share one size; the cast
                // assumes mPic1's parent is a LinearLayout.
                mPic1.setLayoutParams(params);
                mPic2.setLayoutParams(params);
                mPic3.setLayoutParams(params);
                Glide.with(context).load((String) data.getImages().get(0)).centerCrop().into(mPic1);
                Glide.with(context).load((String) data.getImages().get(1)).centerCrop().into(mPic2);
                Glide.with(context).load((String) data.getImages().get(2)).centerCrop().into(mPic3);
            }
        }
    }

    /**
     * Fallback row for items that are neither ads, videos nor articles with more than two images;
     * it shows at most one picture.
     */
    class OneInfoViewHolder extends RecyclerView.ViewHolder {
        private ContentData boundData;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.rl_stream_layout)
        RelativeLayout mStreamLayout;

        public OneInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final ContentData data) {
            boundData = data;
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom() + "    " + data.getElapseTime());
            Log.e("text_ad", "setData: OneInfoViewHolder  展示1条");
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(new OneInfoViewHolderClickListener(this, data));
            // The box is sized before the image check: at 1080 px with 4 dp as 12 px, (1080 - 12)
            // / 3 = 356 wide and 356 / 6 * 5 = 295 high.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
            int width = (DeviceUtils.getScreenWidthPx(context) - DeviceUtils.dpToPx(context, 4.0F)) / 3;
            params.height = width / 6 * 5;
            params.width = width;
            mPic1.setLayoutParams(params);
            // With no images the picture is GONE so the text takes the space; the VISIBLE branch
            // restores it when a recycled holder later gets an item with an image.
            if (data.getImages().size() > 0) {
                mPic1.setVisibility(View.VISIBLE);
                Glide.with(context).load((String) data.getImages().get(0)).centerCrop().into(mPic1);
            } else {
                mPic1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Video row marked as big picture, with one cover as wide as the screen.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        private ContentData boundData;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.ll_stream_layout)
        LinearLayout mStreamLayout;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final ContentData data) {
            boundData = data;
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom() + "    播放:" + data.getPlayCount());
            Log.e("text_ad", "setData: VideoViewHolder  展示1条");
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(new VideoViewHolderClickListener(this, data));
            if (data.getImages().size() > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
                // full screen width at 16:9
                int width = DeviceUtils.getScreenWidthPx(context);
                // Integer math: 1080 / 16 * 9 = 67 * 9 = 603 px high, a little under the exact
                // 607.5 because the division runs first.
                params.height = width / 16 * 9;
                params.width = width;
                mPic1.setLayoutParams(params);
                Glide.with(context).load((String) data.getImages().get(0)).centerCrop().into(mPic1);
            }
        }
    }

    /**
     * Video row without the big-picture flag: a third-width thumbnail that is hidden when the item
     * has no images.
     */
    class SmallVideoViewHolder extends RecyclerView.ViewHolder {
        private ContentData boundData;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.rl_stream_layout)
        RelativeLayout mStreamLayout;

        public SmallVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final ContentData data) {
            boundData = data;
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom() + "    播放:" + data.getPlayCount());
            Log.e("text_ad", "setData: SmallVideoViewHolder  展示1条");
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(new SmallVideoViewHolderClickListener(this, data));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
            int width = (DeviceUtils.getScreenWidthPx(context) - DeviceUtils.dpToPx(context, 2.0F)) / 3;
            params.height = width / 6 * 5;
            params.width = width;
            mPic1.setLayoutParams(params);
            if (data.getImages().size() > 0) {
                mPic1.setVisibility(View.VISIBLE);
                Glide.with(context).load((String) data.getImages().get(0)).centerCrop().into(mPic1);
            } else {
                mPic1.setVisibility(View.GONE);
            }
        }
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fg_home_item_more_text)
        TextView mMoreText;

        public MoreHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Nothing is checked here; getItemCount treats a null list as empty, but the other methods
     * call items directly.
     */
    public GDTContentStreamAdapter(Context context, List<ContentAdData> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Any type not listed, in practice 440, falls to the single-picture article row. Content rows
     * inflate with a null parent, so their XML root layout params are dropped; the footer inflates
     * against the parent without attaching.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (621 == viewType) {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_stream_ad, null);
            holder = new AdViewHolder(itemLayoutView);
        } else if (402 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_video_more, parent, false);
            holder = new MoreHolder(view);
        } else if (651 == viewType) {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_stream_information, null);
            holder = new InformationViewHolder(itemLayoutView);
        } else if (960 == viewType) {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_stream_video, null);
            holder = new VideoViewHolder(itemLayoutView);
        } else if (817 == viewType) {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_stream_video_small, null);
            holder = new SmallVideoViewHolder(itemLayoutView);
        } else {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_stream_info_one, null);
            holder = new OneInfoViewHolder(itemLayoutView);
        }


        return holder;
    }

    // 621 ad, 402 footer, 960 big-picture video, 817 small-picture video,
    // 651 multi-picture article, 440 single-picture article
    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the footer. Otherwise ads come first, then
        // information videos split by the big-picture flag, then articles with more than two
        // images; the rest get 440, so an article with three images is 651 and one with two is
        // 440.
        int type;
        if (items.size() == position) {
            type = 402;
        } else {
            ContentAdData data = items.get(position);
            if (data.getType() == ContentAdType.AD) {
                type = 621;
            } else if (data.getType() == ContentAdType.INFORMATION && ((ContentData) data).getContentType() == ContentType.VIDEO) {
                if (((ContentData) data).isBigPic()) {
                    type = 960;
                } else {
                    type = 817;
                }
            } else if (data.getType() == ContentAdType.INFORMATION && ((ContentData) data).getContentType() == ContentType.ARTICLE && ((ContentData) data).getImages().size() > 2) {
                type = 651;
            } else {
                type = 440;
            }

        }
        return type;
    }

    /**
     * The holder class decides the cast: an AdViewHolder's item is taken as NativeMediaADData and
     * the other holders' as ContentData, matching the type getItemViewType chose.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() == position) {
            // The footer shows "loading" until setEmpty(true), then "load finished".
            if (holder instanceof MoreHolder) {
                ((MoreHolder) holder).mMoreText.setVisibility(View.VISIBLE);
                if (empty) {
                    ((MoreHolder) holder).mMoreText.setText("加载完成");
                } else {
                    ((MoreHolder) holder).mMoreText.setText("正在加载中");
                }
            }
        } else {
            final ContentAdData data = items.get(position);
            if (holder instanceof AdViewHolder) {
                AdViewHolder adHolder = ((AdViewHolder) holder);
                NativeMediaADData adData = (NativeMediaADData) data;
                adHolder.mTitleText.setText(adData.getTitle());
                adHolder.mDescText.setText(adData.getDesc());
                Glide.with(context).load(adData.getImgUrl()).centerCrop().into(adHolder.mPosterImg);
                // Every ad bind starts from the poster state, so a recycled holder does not show
                // an earlier ad's media view unless this ad's video is loaded.
                adHolder.mMediaView.setVisibility(View.GONE);
                adHolder.mPosterImg.setVisibility(View.VISIBLE);
                if (adData.isVideoAD() && adData.isVideoLoaded()) {
                    // A playing video only has its views swapped, so rebinding while scrolling
                    // neither binds it again nor restarts it; otherwise the view is attached,
                    // playback started and a listener set.
                    if (adData.isPlaying()) {
                        adHolder.mMediaView.setVisibility(View.VISIBLE);
                        adHolder.mPosterImg.setVisibility(View.GONE);
                        adHolder.mPlayBtn.setVisibility(View.GONE);
                    } else {
                        adHolder.mMediaView.setVisibility(View.VISIBLE);
                        adHolder.mPosterImg.setVisibility(View.GONE);
                        adData.bindView(adHolder.mMediaView, true);
                        adData.play();
                        adData.setMediaListener(new GDTMediaListener(this, adData));
                    }
                }
                adData.onExposured(adHolder.mAdLatout);
                adHolder.mAdLatout.setOnClickListener(new GDTAdClickListener(this, adData));
            } else if (holder instanceof InformationViewHolder) {
                ((InformationViewHolder) holder).bindData((ContentData) data);
            } else if (holder instanceof OneInfoViewHolder) {
                ((OneInfoViewHolder) holder).bindData((ContentData) data);
            } else if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).bindData((ContentData) data);
            } else if (holder instanceof SmallVideoViewHolder) {
                ((SmallVideoViewHolder) holder).bindData((ContentData) data);
            }
        }
    }

    // one extra row for the loading footer
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the footer appears only once an item exists;
        // three items give four rows, the footer at position 3.
        return (items != null && items.size() != 0) ? items.size() + 1 : 0;
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the footer, so the new footer text shows at
     * once.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyDataSetChanged();
    }


}
