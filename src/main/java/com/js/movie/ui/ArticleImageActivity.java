/*
 * Shows an image set in a swipeable pager, with a page index, a title, a source label and an
 * optional banner ad. onCreate starts the banner ad request. The image set arrives through the
 * listener from createListener, which builds the adapter, resets the index and fades the toolbar
 * items. Page changes update the index and report ad exposure on the ad page. Photo taps either
 * forward to the ad or slide the top and bottom bars out or back in. Saving writes the primary
 * page's bitmap to disk as a PNG.
 */
package com.js.movie.ui;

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

import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.ImgSetInfo;
import com.js.movie.bean.ItemInfo;
import com.js.movie.ui.fragment.ArticleImageFragment;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.ArticleAtlasViewPager;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.AdApi;
import com.alnelin.AtlasPageTransformer;
import com.alnelin.ErrorReporter;
import com.alnelin.ImageProvider;
import com.alnelin.InfoListener;
import com.alnelin.InfoListenerAdapter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ArticleImageActivity extends BaseArticleActivity {
    /**
     * Compared with adPosition on each photo tap to decide whether the tap belongs to the ad.
     */
    private int currentPosition;
    private ItemInfo item;
    @BindView(R.id.article_view_pager)
    ArticleAtlasViewPager mViewPager;
    @BindView(R.id.find_top_bar)
    RelativeLayout mTopLayout;
    @BindView(R.id.fls_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.article_image_index)
    TextView mArticleIndex;
    @BindView(R.id.tv_web_title)
    TextView mTitle;
    @BindView(R.id.article_image_share)
    ImageView mArticleShare;
    @BindView(R.id.article_image_from)
    TextView mArticleSave;
    @BindView(R.id.article_atlas_empty_layout)
    View mEmptyView;
    @BindView(R.id.rl_btn)
    FrameLayout mAdsLayout;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Only bit 0 is used: it is read by loadAdInfo and written by setBarsVisible. It starts at 0.
     */
    private int barFlags = 0;
    int markedPosition = -1;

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
     * The view pager id is listed here but has no case, so clicks on it fall through and do
     * nothing.
     */
    @OnClick({R.id.tool_bar_arrow, R.id.article_image_share, R.id.article_view_pager})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_arrow:
                finish();
                break;
            case R.id.article_image_share:
                // The adapter stays null until the image set callback builds it, so saving before
                // then only shows a failure toast.
                if (pagerAdapter==null){
                    ToastUtil.show("图片保存失败");
                    break;
                }
                saveImage(pagerAdapter.getPrimaryItem());
                break;
        }
    }

    private void requestImgSet() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            AdsInfo adsInfo = controlInfo.getFlBanner();
            if (null != adsInfo) {
                // A source of 0 or 1 with a positive pid loads the ad through AdApi off the main
                // thread, and ArticleAdCallback gets the result on the main thread. A source of 3
                // shows nothing. Every other case, for example source 2, or source 0 with pid 0,
                // falls to the GDT banner.
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
                    adLoader = ServiceFactory2.create(AdApi.class);
                    adLoader.loadAd(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new ArticleAdCallback(this));
                } else if (adsInfo.getFrom() != 3) {
                    showBanner(mAdsLayout,adsInfo.getGdtID());
                }
            }
        }
    }
    private void showBanner(FrameLayout layout,String unitId) {
        layout.setVisibility(View.VISIBLE);
        String posID;
        // An empty unit id falls back to the fixed position id string below.
        if (StringUtil.isEmpty(unitId)) {
            posID = "YOUR_BANNER_POS_ID";
        } else {
            posID = unitId;
        }
        BannerView bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", posID);
        bv.setRefresh(10);
        bv.loadAD();
        layout.addView(bv);
        // Adds a 24dp square image pinned to the right edge on top of the banner. Its click
        // listener is handed the whole ad layout.
        ImageView imageView = new ImageView(asContext());
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(DeviceUtil.dpToPx(asContext(), 24f),
                DeviceUtil.dpToPx(asContext(), 24f));
        ll.gravity = Gravity.RIGHT;
        layout.addView(imageView, ll);
        imageView.setOnClickListener(new ClearLayoutClickListener(this, layout));
    }
    @Override
    public InfoListener createListener() {
        return new ImageSetCallback();
    }

    @Override
    public void onPhotoTapListener(View view) {
        // On the ad page a tap goes to the ad, not to the bars. An ad loaded through the API
        // reports a click and opens its links; otherwise a native ad receives the click. Either
        // way the method returns before any bar animation.
        if (currentPosition == adPosition) {
            if (adInfo != null) {
                if(adLoader!=null) {
                    adLoader.reportClick(adInfo.getGp(), resourceInfo.getId(), adFrom);
                    AppLaunchUtil.openLink(adInfo.getUrl(), adInfo.getDownloadUrl());
                }
            } else if (nativeAd != null) {
                nativeAd.onClicked(view);
            }
            return;
        }
        // A translation of 0 means the bars are showing, so they slide out by their measured
        // heights; for a 120px top bar, the top animates from 0 to -120. Otherwise both bars
        // animate back to 0. Both run for 300ms.
        if (mTopLayout.getTranslationY() == 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(mTopLayout, "translationY", 0, -mTopLayout.getMeasuredHeight());
            ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0, mBottomLayout.getMeasuredHeight());
            animatorSet.playTogether(topAnimator, bottomAnimator);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new FastOutSlowInInterpolator());
            animatorSet.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(mTopLayout, "translationY", 0);
            ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0);
            animatorSet.playTogether(topAnimator, bottomAnimator);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new FastOutSlowInInterpolator());
            animatorSet.start();
        }
    }

    @Override
    public void initEvents() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setPageTransformer(true, new AtlasPageTransformer());
        // The first "1/N" text comes from the item's views number and is shown before the image
        // set arrives. updateIndex later replaces it with the "1 /N" format.
        item = getItemInfo();
        if (item != null) {
            int totalImageCount = item.getViewsNumber();
            mArticleIndex.setText("1/" + totalImageCount);
            mTitle.setText(item.getTitle());
        }
    }

    private void updateIndex(int value) {
        // For value 0 and 12 pages the text is "1 /12". indexOf('/') is 2, so spanEnd is 1 and
        // only "1" is enlarged 1.3x. For value 9 the text is "10 /12", spanEnd is 2, and "10" is
        // enlarged. The -1 keeps the space before the slash out of the span. With no adapter the
        // count shows 0.
        String curValue = String.format("%s /%s", value + 1, pagerAdapter == null ? 0 : pagerAdapter.getCount());
        SpannableString ss = new SpannableString(curValue);
        int spanEnd = curValue.indexOf('/') - 1;
        RelativeSizeSpan relativeLayout = new RelativeSizeSpan(1.3f);
        ss.setSpan(relativeLayout, 0, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mArticleIndex.setText(ss);
    }

    public void saveImage(ImageProvider imageProvider) {
        if (imageProvider == null) {
            ToastUtil.show(getString(R.string.str_toast_failed_save_image));
            return;
        }
        if (!imageProvider.isLoaded()) {
            ToastUtil.show(getString(R.string.str_toast_image_is_loading));
            return;
        }
        Bitmap bitmap = imageProvider.getBitmap();
        if (bitmap == null) {
            ToastUtil.show(getString(R.string.str_toast_failed_save_image));
            return;
        }
        try {
            // The current millis become the filename prefix. createTempFile adds a unique part, so
            // two saves in the same millisecond still get different files.
            String uri = String.valueOf(System.currentTimeMillis());
            File dir = new File(PathConfig.IMAGE_SAVE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File pic = File.createTempFile(uri, ".png", dir);
            FileOutputStream out = new FileOutputStream(pic);
            // The stream is closed in the finally block even if compress throws. Any failure in
            // this block ends in ErrorReporter without a success toast.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            bitmap.recycle();
            ToastUtil.show(getString(R.string.str_toast_succeed_save_image));
            // The media scanner broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(pic));
            this.sendBroadcast(intent);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }

    private void setBarsVisible(boolean visible) {
        if (visible) {
            // Only bit 0 changes; any other bits in barFlags are left as they are.
            barFlags |= 1;
        } else {
            barFlags &= ~1;
        }
    }

    final boolean loadAdInfo() {
        return (barFlags & 1) == 1;
    }

    public void loadIntentData() {
        AnimatorSet animatorSet = new AnimatorSet();
        // With bit 0 set, the three views fade from 1 to 0; otherwise they fade from 0 to 1. Since
        // the flags start at 0, the first call fades them in.
        ObjectAnimator indexAnimator = ObjectAnimator.ofFloat(mArticleIndex, "alpha", loadAdInfo() ? 1f : 0f, loadAdInfo() ? 0f : 1f);
        ObjectAnimator shareAnimator = ObjectAnimator.ofFloat(mArticleShare, "alpha", loadAdInfo() ? 1f : 0f, loadAdInfo() ? 0f : 1f);
        ObjectAnimator saveAnimator = ObjectAnimator.ofFloat(mArticleSave, "alpha", loadAdInfo() ? 1f : 0f, loadAdInfo() ? 0f : 1f);
        // Both play calls share indexAnimator, so the index, share and save views all animate
        // together for 320ms. ArticleImageToolbarAnimListener receives the activity.
        animatorSet.play(indexAnimator).with(shareAnimator);
        animatorSet.play(indexAnimator).with(saveAnimator);
        animatorSet.addListener(new ArticleImageToolbarAnimListener(this));
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The index text and currentPosition update before the ad checks, so a tap on this
            // page is already compared against the new position.
            updateIndex(position);
            currentPosition = position;
            if (item != null) {
                mTitle.setText(item.getTitle());
            }
            // The source label is reset to the set's source on every page change. On the ad page
            // it is then replaced with the ad label, and the title is replaced with title.
            if (getImgSetInfo() != null) {
                mArticleSave.setText(getImgSetInfo().getFrom());
                if (adPosition == position) {
                    mTitle.setText(title);
                    mArticleSave.setText("广告");
                    if (adInfo != null) {
                        if (adLoader != null) {
                            adLoader.reportExposure(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), adFrom);
                        }
                    } else {
                        if (nativeAd != null) {
                            // FragmentPagerAdapter.instantiateItem returns the fragment already
                            // added for this position, so the native ad is shown the photo view
                            // that is on screen.
                            Object fragment = pagerAdapter.instantiateItem(mViewPager, position);
                            if (fragment != null && fragment instanceof ArticleImageFragment) {
                                nativeAd.onExposured(((ArticleImageFragment) fragment).mPhotoView);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The page count is the larger of the list size and minCount. Positions past the list get
     * fragments with a null url. The one caller passes the list size as minCount, so the count
     * equals the size.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        private List<ImgSetInfo.ImgDes> images;
        private ImageProvider primaryItem;
        private int minCount;

        public ImagePagerAdapter(FragmentManager fm, List<ImgSetInfo.ImgDes> images, int minCount) {
            super(fm);
            this.minCount = minCount;
            this.images = images;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object != null && object instanceof ImageProvider) {
                primaryItem = (ImageProvider) object;
            } else {
                primaryItem = null;
            }
        }

        public ImageProvider getPrimaryItem() {
            return this.primaryItem;
        }

        @Override
        public Fragment getItem(int i) {
            // A guard for positions at or beyond the list size, which can only occur when minCount
            // exceeds it.
            String imageUrl = images.size() > i ? images.get(i).getUrl() : null;
            return ArticleImageFragment.newInstance(imageUrl);
        }

        @Override
        public int getCount() {
            return Math.max(images == null ? 0 : images.size(), minCount);
        }
    }

    private class ImageSetCallback extends InfoListenerAdapter {
        @Override
        public void onImgSetInfo(ImgSetInfo info) {
            super.onImgSetInfo(info);
            // With no info or no url list, the empty view is shown and pagerAdapter stays null.
            if (info == null || info.getImgSetUrls() == null) {
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Order: the adapter is attached, page 0 is selected, the index is set to "1 /N" and
            // the toolbar items fade in. Only after that are the source and title filled from the
            // info.
            pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), info.getImgSetUrls(), info.getImgSetUrls().size());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(0);
            updateIndex(0);
            loadIntentData();
            mArticleSave.setText(info.getFrom());
            mTitle.setText(info.getTitle());
        }
    }
}
