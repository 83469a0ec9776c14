/*
 * Loads an article's image set and an optional ad, puts the ad image into the image list and hands
 * the result to an ArticlePageView supplied by the subclass. Intent extras provide the item and
 * its images, and a Handler message then starts the image-set request, which also starts the ad
 * request. The two asynchronous branches meet in tryFinishLoading, which waits until failCount
 * reaches two before building the final set. Early failure paths instead push the current state
 * through updatePageView. Ad and result fields are non-private and are read by tryFinishLoading
 * once both branches are done.
 */
package com.alnelin.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.AdApi;
import com.alnelin.ArticlePageView;
import com.alnelin.IoScheduler;
import com.alnelin.HomeApi;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.ImagesInfo;
import com.alnelin.movie.bean.ImgSetInfo;
import com.alnelin.movie.bean.ImgSetResult;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.util.StringUtils;

import java.util.List;

public abstract class BaseArticleActivity extends BaseActivity {

    /**
     * Created in preInit, before the layout is set, so it exists when loadIntentData passes intent
     * data to it; every use checks for null in case createPageView returns none.
     */
    private ArticlePageView pageView;

    public AdApi adService;
    public int adFrom;
    public AdInfo adInfo;
    public NativeADDataRef nativeAdData;
    public ResourceInfo resourceInfo;

    public String title = null;

    /**
     * Index where the ad image was placed in the last merged list; set only when an ad thumbnail
     * was present.
     */
    public int insertPosition;

    private ItemInfo itemInfo;

    private ImagesInfo imagesInfo;

    private List<ItemInfo> itemList;

    ImgSetResult imgSetResult;

    private ImgSetInfo imgSetInfo;

    /**
     * Counts finished branches (image set and ad). tryFinishLoading adds one per call; requestAd
     * adds one directly when no ad config exists or its source is 3 (no ad).
     */
    private int failCount = 0;

    public abstract void bindEvents();

    public abstract ArticlePageView createPageView();

    public abstract void onPhotoTapListener(View view);

    @Override
    protected void preInit() {
        pageView = createPageView();
    }


    @Override
    protected void initView() {
        // Intent data is loaded before bindEvents, but the image-set request itself is deferred
        // through LoadHandler.
        loadIntentData();
        bindEvents();
    }

    private void setImgSetInfo(final ImgSetInfo imgSetInfo) {
        this.imgSetInfo = imgSetInfo;
    }

    protected ImgSetInfo getImgSetInfo() {
        return imgSetInfo;
    }

    private void setItemList(final List<ItemInfo> itemList) {
        this.itemList = itemList;
    }

    private void loadIntentData() {
        final Intent intent = getIntent();

        if (intent != null && intent.hasExtra("key.bundle")) {
            final Bundle bundle = intent.getBundleExtra("key.bundle");
            if (bundle != null && bundle.containsKey("item_info")) {
                itemInfo = (ItemInfo) bundle.getSerializable("item_info");
                if (pageView != null) {
                    pageView.setItemInfo(itemInfo);
                }
                // Posting a message instead of calling requestImgSet directly runs the request
                // after the current onCreate returns, so bindEvents and the images-info extra
                // below are handled first. Without an item_info extra, no request is made.
                new LoadHandler().sendEmptyMessageDelayed(0, 0);
            }
            if (bundle != null && bundle.containsKey("item_images_info")) {
                imagesInfo = (ImagesInfo) bundle.getSerializable("item_images_info");
                if (pageView != null) {
                    pageView.setImagesInfo(imagesInfo);
                }
            }
        }
    }

    /**
     * Each early exit pushes the current set, still null if nothing was loaded, to the page view.
     * The ad is requested only once the image-set subscription exists.
     */
    private void requestImgSet() {
        if (itemInfo == null) {
            updatePageView();
        } else {
            final HomeApi homeApi = ServiceFactory.create(HomeApi.class);
            if (homeApi == null) {
                updatePageView();
            } else {
                final io.reactivex.Observable<ImgSetResult> observable = homeApi.getImgSet(itemInfo.getCatId(), itemInfo.getId())
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread());
                if (observable == null) {
                    updatePageView();
                } else {
                    observable.subscribe(new ImgSetObserver(BaseArticleActivity.this));
                    requestAd();
                }
            }
        }
    }

    private void requestAd() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            AdsInfo adsInfo = controlInfo.getImgSet();
            if (adsInfo != null) {
                // Sources 0 and 1 with a positive pid go through AdApi, and source 3 means no ad.
                // Any other source falls back to a native ad keyed by the config's GDT id.
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1)
                        && adsInfo.getPid() > 0) {
                    adFrom = adsInfo.getFrom();
                    adService = ServiceFactory.create(AdApi.class);
                    adService.loadAd(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new ArticleAdObserver(BaseArticleActivity.this));
                } else if (adsInfo.getFrom() == 3) {
                    // no ad
                    failCount++;

                } else {
                    loadNativeAd(adsInfo.getGdtID());
                }
            } else {
                // A missing ad config counts the ad branch as already finished.
                failCount++;
            }
        } else {
            failCount++;
        }
    }

    private void loadNativeAd(String posId) {
        if (StringUtils.isEmpty(posId)) {
            posId = "YOUR_GDT_POS_ID";
        }
        final NativeAD nativeAd = new NativeAD(appContext,
                "YOUR_GDT_APP_ID",
                posId,
                new NativeAdLoadListener2(BaseArticleActivity.this));
        // Requests a single ad.
        nativeAd.loadAD(1);
    }

    /**
     * Trace with an ad configured: the first finishing branch raises failCount to 1 and returns,
     * and the second raises it to 2 and proceeds. With no ad config, requestAd has already set it
     * to 1, so a single call completes loading.
     */
    final void tryFinishLoading() {
        ++failCount;
        if (failCount < 2) return;

        // No image-set result by the time both branches finish, so there is nothing to merge.
        if (imgSetResult == null) {
            updatePageView();
            return;
        }

        // A recognised error code shows its toast and skips the merge.
        if (handleErrorCode(imgSetResult.getCode())) {
            updatePageView();
            return;
        }

        final ImgSetInfo imgSetInfo = imgSetResult.getData();
        final List<ImgSetInfo.ImgDes> imgDesList = imgSetInfo.getImgSetUrls();

        if (imgDesList != null && imgDesList.size() > 0) {

            // An AdApi ad takes precedence over a native one; its image comes from resourceInfo
            // and its title from adInfo.
            String adThumb = null;
            if (adInfo != null) {
                adThumb = resourceInfo.getThumb();
                title = adInfo.getTitle();
            } else if (nativeAdData != null) {
                adThumb = nativeAdData.getImgUrl();
                title = nativeAdData.getTitle();
            }

            if (!StringUtils.isEmpty(adThumb)) {
                final ImgSetInfo newSet = new ImgSetInfo();
                final ImgSetInfo.ImgDes imgDes = newSet.new ImgDes();
                imgDes.setUrl(adThumb);

                // long sets get the ad image in the middle, short ones at the end
                if (imgDesList.size() > 10) {
                    // For 12 images the ad goes to index 6, giving 13 entries; for 4 images it is
                    // appended at index 4.
                    insertPosition = imgDesList.size() / 2;
                    imgDesList.add(insertPosition, imgDes);
                } else {
                    insertPosition = imgDesList.size();
                    imgDesList.add(imgDes);
                }

                imgSetResult.setData(imgSetInfo);
            }
        }

        // Related items and the possibly enlarged image set are stored even when no ad was added,
        // then pushed to the page view.
        setItemList(imgSetResult.getRelation());
        setImgSetInfo(imgSetResult.getData());
        updatePageView();
    }

    final void updatePageView() {
        if (pageView != null) {
            pageView.setImgSetInfo(getImgSetInfo());
        }
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    /**
     * Created on the thread running onCreate, so handleMessage runs requestImgSet on that thread's
     * looper.
     */
    private class LoadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestImgSet();
        }
    }

}
