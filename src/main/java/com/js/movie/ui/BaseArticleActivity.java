/*
 * Base for image-set article screens that merge an image-set request with an optional ad into one
 * result for the subclass. initData asks the subclass for an InfoListener before the layout is
 * set. initView then reads item_info and item_images_info from the key.bundle extra and passes
 * them to that listener. When item_info is present, the image-set request and the ad load start on
 * a later message. onLoadComplete waits for two reports, splices the ad image into the image list
 * and delivers the set through notifyDataReady.
 */
package com.js.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.ImagesInfo;
import com.js.movie.bean.ImgSetInfo;
import com.js.movie.bean.ImgSetResult;
import com.js.movie.bean.ItemInfo;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.util.StringUtil;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.AdApi;
import com.alnelin.ImgSetApi;
import com.alnelin.InfoListener;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory2;
import io.reactivex.u2cb;

import java.util.List;

public abstract class BaseArticleActivity extends BaseActivity {
    public ResourceInfo resourceInfo;
    public NativeADDataRef nativeAd;
    public AdInfo adInfo;
    public AdApi adLoader;
    /**
     * Ad source picked by loadAdInfo; it is set only on the AdApi path, for sources 0 and 1.
     */
    public int adFrom;
    /**
     * Index of the inserted ad image in the image list, set by onLoadComplete.
     */
    public int adPosition;

    // counts finished requests; the image set and the ad both have to report in
    private int loadCount = 0;
    /**
     * Title of the ad whose image was inserted; it stays null when no ad supplied one.
     */
    public String title = null;


    private ImgSetInfo imgSetInfo;
    private List<ItemInfo> itemInfoList;
    private ItemInfo itemInfo;
    private ImagesInfo imagesInfo;
    private InfoListener contentListener;
    /**
     * Read by onLoadComplete; if it is still null when both reports are in, the listener gets the
     * set stored earlier.
     */
    ImgSetResult imgSetResult;

    @Override
    protected void initData() {
        contentListener = createListener();
    }

    @Override
    protected void initView() {
        loadIntentData();
        initEvents();
    }

    public abstract void initEvents();

    public abstract InfoListener createListener();

    protected ImgSetInfo getImgSetInfo() {
        return imgSetInfo;
    }

    private void setImgSetInfo(ImgSetInfo imgSetInfo) {
        this.imgSetInfo = imgSetInfo;
    }

    private void setItemInfoList(List<ItemInfo> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }


    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("key.bundle")) {
            Bundle bundle = intent.getBundleExtra("key.bundle");
            if (bundle != null) {
                if (bundle.containsKey("item_info")) {
                    itemInfo = (ItemInfo) bundle.getSerializable("item_info");
                    if (contentListener != null) {
                        contentListener.onItemInfo(itemInfo);
                    }
                    // The request is posted with zero delay instead of run directly, so it starts
                    // only after the current message, which includes the item_images_info handling
                    // below and the rest of onCreate.
                    LoadHandler loadHandler = new LoadHandler();
                    loadHandler.sendEmptyMessageDelayed(0, 0);
                }
            }
            if (bundle != null) {
                // item_images_info is read whether or not item_info was present, and it reaches
                // the listener at once.
                if (bundle.containsKey("item_images_info")) {
                    imagesInfo = (ImagesInfo) bundle.getSerializable("item_images_info");
                    if (contentListener != null) {
                        contentListener.onImagesInfo(imagesInfo);
                    }
                }
            }
        }
    }

    private class LoadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestImgSet();
        }
    }

    /**
     * Each early exit hands the stored image set, still null on a first run, to the listener
     * without touching loadCount, and the ad load is then skipped.
     */
    private void requestImgSet() {
        if (itemInfo == null) {
            notifyDataReady();
            return;
        }
        ImgSetApi api = ServiceFactory2.create(ImgSetApi.class);
        if (api == null) {
            notifyDataReady();
            return;
        }
        u2cb<ImgSetResult> observable = api.getImgSet(
                itemInfo.getCatId(), itemInfo.getId())
                .ʼ(IoScheduler.get())
                .ʻ(MainScheduler.get());
        if (observable == null) {
            notifyDataReady();
            return;
        }
        // The result goes to ArticleImgObserver, which holds this activity.
        observable.ʼ(new ArticleImgObserver(this));
        // Without ad settings or with source 3, loadAdInfo counts its own report, so onLoadComplete
        // needs only the image set result.
        loadAdInfo();
    }

    /**
     * Counts one report itself whenever no ad request is made. Sources 0 and 1 with a positive pid
     * use AdApi with ArticleAdCallback2. Any other source except 3 loads one native ad with the
     * GDT id, so source 1 with pid 0 also takes the native path. Source 3 loads nothing.
     */
    private void loadAdInfo() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo == null) {
            loadCount++;
            return;
        }
        AdsInfo adsInfo = controlInfo.getImgSet();
        if (adsInfo == null) {
            loadCount++;
            return;
        }
        if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
            adFrom = adsInfo.getFrom();
            adLoader = ServiceFactory2.create(AdApi.class);
            adLoader.getAds(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                    .ʼ(IoScheduler.get())
                    .ʻ(MainScheduler.get())
                    .ʼ(new ArticleAdCallback2(BaseArticleActivity.this));
        } else if (adsInfo.getFrom() != 3) {
            loadNativeAd(adsInfo.getGdtID());
        } else {
            loadCount++;
        }
    }

    private void loadNativeAd(String posId) {
        // An empty position id falls back to the fixed default, and loadAD(1) requests a single
        // ad.
        String pos = StringUtil.isEmpty(posId) ? "YOUR_GDT_POS_ID" : posId;
        NativeAD nativeAD = new NativeAD(appContext, "YOUR_GDT_APP_ID", pos,
                new NativeAdCallback2(BaseArticleActivity.this));
        nativeAD.loadAD(1);
    }

    /**
     * Each call raises loadCount, and the merge runs only from the second count on, which can be
     * the first call if loadAdInfo already counted one. A null result, or an error code that
     * handleErrorCode turns into a toast, leaves the stored set unchanged and only notifies the
     * listener.
     */
    final void onLoadComplete() {
        loadCount++;
        if (loadCount < 2) {
            return;
        }
        if (imgSetResult == null) {
            notifyDataReady();
            return;
        }
        if (handleErrorCode(imgSetResult.getCode())) {
            notifyDataReady();
            return;
        }
        ImgSetInfo imgSetInfo = imgSetResult.getData();
        List<ImgSetInfo.ImgDes> images = imgSetInfo.getImgSetUrls();
        if (images != null && images.size() > 0) {
            String url = null;
            // A server ad takes precedence over a native ad; its image is resourceInfo's thumb,
            // not a field of adInfo.
            if (adInfo != null) {
                url = resourceInfo.getThumb();
                title = adInfo.getTitle();
            } else if (nativeAd != null) {
                url = nativeAd.getImgUrl();
                title = nativeAd.getTitle();
            }
            if (!StringUtil.isEmpty(url)) {
                // the ad image goes into the middle of long sets, else at the end
                ImgSetInfo temp = new ImgSetInfo();
                ImgSetInfo.ImgDes des = temp.new ImgDes();
                des.setUrl(url);
                // Sets of more than 10 images get the ad in the middle: 14 images give adPosition
                // 7 and 15 entries, while 6 images give adPosition 6 with the ad appended at the
                // end.
                if (images.size() > 10) {
                    adPosition = images.size() / 2;
                    images.add(adPosition, des);
                } else {
                    adPosition = images.size();
                    images.add(des);
                }
                imgSetResult.setData(imgSetInfo);
            }
        }

        // The relation list and the possibly extended set are stored before the listener is
        // notified, so getImgSetInfo returns the new set inside the callback.
        setItemInfoList(imgSetResult.getRelation());
        setImgSetInfo(imgSetResult.getData());
        notifyDataReady();
    }

    /**
     * The listener may receive null when no set has been stored yet.
     */
    final void notifyDataReady() {
        if (contentListener != null) {
            contentListener.onImgSetInfo(getImgSetInfo());
        }
    }

    public abstract void onPhotoTapListener(View view);

    public Context asContext() {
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
}
