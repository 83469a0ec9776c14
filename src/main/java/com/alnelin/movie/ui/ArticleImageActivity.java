/*
 * Shows an article's image set in a swipeable pager. The screen carries a page counter, title and
 * source label, top and bottom bars that hide on tap, a save button, and an optional banner ad.
 * Data arrives through ImageSetCallback, which builds the pager adapter, resets the view to page 0
 * and fades the bars' controls. The page at insertPosition, which comes from the parent class, is
 * an ad page. Selecting it reports an exposure and tapping it reports a click, either through
 * adService or through the native ad object. Bit 0x1 of flags decides the fade direction in
 * loadIntentData.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.ErrorReporter;
import com.alnelin.ImageFragmentCallback;
import com.alnelin.ImageSetListener;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.PageTransformer;
import com.alnelin.PhotoAdapter;
import com.alnelin.R;
import com.alnelin.AdService;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.ImgSetInfo;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.ui.fragment.ArticleImageFragment;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.ArticleAtlasViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ArticleImageActivity extends BaseArticleActivity {
    @BindView(R.id.article_view_pager)
    ArticleAtlasViewPager mViewPager;
    @BindView(R.id.article_image_index)
    TextView mArticleIndex;
    @BindView(R.id.article_image_share)
    ImageView mArticleShare;
    @BindView(R.id.article_image_from)
    TextView mArticleSave;
    @BindView(R.id.article_atlas_empty_layout)
    View mEmptyView;
    @BindView(R.id.tv_web_title)
    TextView mTitle;
    @BindView(R.id.find_top_bar)
    RelativeLayout mTopLayout;
    @BindView(R.id.fls_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.rl_btn)
    FrameLayout mAdsLayout;

    int pendingIndex = -1;
    private ImagePagerAdapter imageAdapter;
    private ItemInfo item;
    /**
     * This is updated in onPageSelected, and onPhotoTapListener compares it with insertPosition to
     * tell an ad tap from a bar toggle.
     */
    private int currentPosition;

    private int flags = 0;

    @OnClick({R.id.tool_bar_arrow, R.id.article_image_share, R.id.article_image_from})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_arrow:
                finish();
                break;
            case R.id.article_image_share:
                // When the adapter is null no image set has loaded yet, so there is nothing to
                // save.
                if (imageAdapter == null) {
                    ToastUtils.showToast("图片保存失败");
                } else {
                    saveImage(imageAdapter.getCurrentItem());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestImgSet();
    }

    /**
     * Chooses the banner source from the control info. A source value of 0 or 1 with a positive
     * pid fetches an ad on the IO scheduler and delivers it on the main thread to
     * ArticleAdSubscriber. Any other source value except 3 shows a banner, and source 3 shows
     * nothing. For example, from=1 with pid=0 fails the first test and, since it is not 3, gets a
     * banner.
     */
    private void requestImgSet() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            AdsInfo info = controlInfo.getFlBanner();
            if (info != null) {
                if ((info.getFrom() == 0 || info.getFrom() == 1) && info.getPid() > 0) {
                    adService = ServiceFactory.create(AdService.class);
                    adService.getAd(String.valueOf(info.getPid()), info.getFrom())
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new ArticleAdSubscriber(this));
                } else if (info.getFrom() != 3) {
                    addBanner(mAdsLayout, info.getGdtID());
                }
            }
        }
    }

    /**
     * Makes the container visible, loads a refreshing banner into it, then adds a 24dp close icon
     * aligned right. The icon is added after the banner, so in the FrameLayout it draws on top of
     * it.
     */
    private void addBanner(FrameLayout fl, String id) {
        fl.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(id)) {
            // An empty id falls back to a fixed default position id.
            id = "YOUR_GDT_BANNER_POS_ID";
        }
        BannerView bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", id);
        bv.setRefresh(10);

        bv.loadAD();
        fl.addView(bv);
        //动态添加
        ImageView ivClose = new ImageView(getActivityContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DeviceUtils.dpToPx(getActivityContext(), 24),
                DeviceUtils.dpToPx(getActivityContext(), 24)
        );
        params.gravity = Gravity.RIGHT;
        fl.addView(ivClose, params);
        ivClose.setOnClickListener(new ArticleImageClearClickListener(this, fl));
    }

    /**
     * Each guard ends with a toast: no current page, image still loading, or no bitmap. The image
     * is then written as a PNG into the picture directory, which is created if it is missing.
     */
    public void saveImage(ImageFragmentCallback callback) {
        if (callback == null) {
            ToastUtils.showToast(this.getString(R.string.str_toast_failed_save_image));
            return;
        }
        if (!callback.isImageLoaded()) {
            ToastUtils.showToast(this.getString(R.string.str_toast_image_is_loading));
            return;
        }
        Bitmap bitmap = callback.getVisibleBitmap();
        if (bitmap == null) {
            ToastUtils.showToast(this.getString(R.string.str_toast_failed_save_image));
            return;
        }
        try {
            String name = String.valueOf(System.currentTimeMillis());
            File directory = new File(StoragePaths.pictureDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The name is a millisecond timestamp, and createTempFile adds a unique suffix, so
            // rapid repeated saves do not overwrite each other.
            File file = File.createTempFile(name, ".png", directory);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
            // The bitmap is recycled once it has been written, so this instance must not be drawn
            // afterwards.
            bitmap.recycle();
            ToastUtils.showToast(this.getString(R.string.str_toast_succeed_save_image));
            // The media scan broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            this.sendBroadcast(intent);
        } catch (Exception ex) {
            // I/O failures are only reported, and the user gets no failure toast.
            ErrorReporter.report(ex);
        }
    }

    @Override
    public void bindEvents() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setPageTransformer(true, new PageTransformer());
        item = getItemInfo();
        if (item != null) {
            // This gives an initial count such as "1/12" from the item's view count. updateIndex
            // replaces it once the adapter exists.
            int number = item.getViewsNumber();
            String index = String.format("%s/%s", 1, number);
            mArticleIndex.setText(index);
            mTitle.setText(item.getTitle());
        }
    }

    @Override
    public PhotoAdapter createPageView() {
        return new ImageSetCallback();
    }

    @Override
    public void onPhotoTapListener(View view) {
        if (currentPosition == insertPosition) {
            if (adInfo != null) {
                if (adService != null) {
                    adService.reportClick(
                            adInfo.getGp(),
                            resourceInfo.getId(),
                            adFrom
                    );
                    AppUtils.openUrlOrDownload(adInfo.getUrl(), adInfo.getDownloadUrl());
                }
            } else if (nativeAdData != null) {
                nativeAdData.onClicked(view);
            }
        } else {
            // A translationY of 0 means the bars are showing. They slide out by their measured
            // heights, with the top bar moving up and the bottom bar moving down, and slide back
            // to 0 on the next tap.
            if (mTopLayout.getTranslationY() == 0) {
                //隐藏标题和底部
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(mTopLayout, "translationY", 0.0f, -mTopLayout.getMeasuredHeight()),
                        ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0.0f, mBottomLayout.getMeasuredHeight())
                );
                set.setDuration(300);
                set.setInterpolator(new FastOutSlowInInterpolator());
                set.start();
            } else {
                //显示标题和底部
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(mTopLayout, "translationY", 0.0f),
                        ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0.0f)
                );
                set.setDuration(300);
                set.setInterpolator(new FastOutSlowInInterpolator());
                set.start();
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateIndex(position);
            currentPosition = position;
            mTitle.setText(item.getTitle());
            if (getImgSetInfo() != null) {
                mArticleSave.setText(getImgSetInfo().getFrom());
                if (insertPosition == position) {
                    mTitle.setText(title);
                    mArticleSave.setText("广告");
                    if (adInfo != null) {
                        if (adService != null) {
                            adService.reportExposure(
                                    resourceInfo.getId(),
                                    adInfo.getPlanid(),
                                    adInfo.getZoneid(),
                                    adFrom
                            );
                        }
                    } else if (nativeAdData != null) {
                        // Wrapping instantiateItem in startUpdate and finishUpdate makes
                        // FragmentPagerAdapter return the fragment already added for this
                        // position, whose photo view the native ad needs for its exposure call.
                        imageAdapter.startUpdate(mViewPager);
                        Fragment fragment = (Fragment) imageAdapter.instantiateItem(mViewPager, position);
                        imageAdapter.finishUpdate(mViewPager);
                        if (fragment != null && fragment instanceof ArticleImageFragment) {
                            nativeAdData.onExposured(((ArticleImageFragment) fragment).mPhotoView);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class ImageSetCallback extends ImageSetListener {

        @Override
        public void setImgSetInfo(ImgSetInfo imgSetInfo) {
            super.setImgSetInfo(imgSetInfo);
            if (imgSetInfo != null && imgSetInfo.getImgSetUrls() != null) {
                imageAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgSetInfo.getImgSetUrls(), imgSetInfo.getImgSetUrls().size());
                mViewPager.setAdapter(imageAdapter);
                mViewPager.setCurrentItem(0);
                updateIndex(0);
                loadIntentData();
                mArticleSave.setText(imgSetInfo.getFrom());
                mTitle.setText(imgSetInfo.getTitle());
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Enlarges the current number 1.3 times. For example, position 9 of 12 gives "10 /12": the
     * slash is at index 3, so the span covers indexes 0 and 1, which is "10". With no adapter, the
     * total shows 0.
     */
    private void updateIndex(int position) {
        String index = String.format("%s /%s", position + 1, imageAdapter == null ? 0 : imageAdapter.getCount());
        SpannableString spannableString = new SpannableString(index);
        int lash = index.indexOf('/');
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, lash - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mArticleIndex.setText(spannableString);
    }

    /**
     * getCount returns the larger of the list size and count, and pages beyond the list get a null
     * URL. For example, 3 images with count 5 give 5 pages, and pages 3 and 4 have no URL. Here,
     * count equals the list size.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        private int count;
        private List<ImgSetInfo.ImgDes> images;
        private ImageFragmentCallback currentItem;

        public ImagePagerAdapter(FragmentManager fm, List<ImgSetInfo.ImgDes> images, int count) {
            super(fm);
            this.count = count;
            this.images = images;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object != null && object instanceof ImageFragmentCallback) {
                currentItem = (ImageFragmentCallback) object;
            } else {
                currentItem = null;
            }
        }

        public ImageFragmentCallback getCurrentItem() {
            return currentItem;
        }

        @Override
        public Fragment getItem(int position) {
            return ArticleImageFragment.newInstance(images.size() > position ? images.get(position).getUrl() : null);
        }

        @Override
        public int getCount() {
            return Math.max(images == null ? 0 : images.size(), count);
        }
    }

    public void loadIntentData() {
        // Fades the index, share and source views together over 320ms. While the bars are flagged
        // hidden they fade from 1 to 0, and otherwise from 0 to 1. The two play(o1).with(...)
        // calls start o2 and o3 alongside o1.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(mArticleIndex, "alpha",
                requestAd() ? 1.0f : 0.0f,
                requestAd() ? 0.0f : 1.0f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(mArticleShare, "alpha",
                requestAd() ? 1.0f : 0.0f,
                requestAd() ? 0.0f : 1.0f);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(mArticleSave, "alpha",
                requestAd() ? 1.0f : 0.0f,
                requestAd() ? 0.0f : 1.0f);

        set.play(o1).with(o2);
        set.play(o1).with(o3);
        set.addListener(new ArticleImageAnimatorListener(this));
        set.setDuration(320);
        set.start();
    }

    final boolean requestAd() {
        // Tests only bit 0x1 of flags.
        return (flags & 0x1) == 0x1;
    }


    void setBarsHidden(boolean hidden) {
        // Sets or clears bit 0x1 and leaves the other bits of flags unchanged.
        if (hidden) {
            flags |= 0x1;
        } else {
            flags &= ~0x1;
        }
    }
}
