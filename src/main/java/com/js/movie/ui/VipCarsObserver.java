/*
 * Observes the channel result for the VIP screen and builds one image tab per CBean. showCars
 * first calls tabLayout.ʼ(), then adds each tab, loading the bean's image with Glide. If
 * carsListener is set, it then sizes the view pager's off-screen limit and hands the bean list on.
 * Stream errors and completion are ignored.
 */
package com.js.movie.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.movie.bean.channel.CBean;
import com.js.movie.bean.channel.CResult;
import com.js.movie.util.DeviceUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class VipCarsObserver implements Observer{
    final VipActivity activity;
    VipCarsObserver(VipActivity vipActivity) {
        activity = vipActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        showCars((CResult)o);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void showCars(CResult result){
        // A null result or a non-zero status stops here, so neither the tabs nor carsListener
        // change.
        if (result == null || result.getStatus() != 0)
            return;

        List<CBean> cbeans = result.getCars();
        if (cbeans != null){
            if (activity.tabLayout != null)
                activity.tabLayout.ʼ();
            for (CBean bean : cbeans){
                ImageView imageView = new ImageView(activity.getBaseContext());
                // Each tab image is 57 dp wide and 48 dp tall, converted to pixels for this
                // device.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        DeviceUtil.dpToPx(activity.getBaseContext(), 57.0F),
                        DeviceUtil.dpToPx(activity.getBaseContext(), 48.0F));
                imageView.setLayoutParams(layoutParams);
                activity.tabLayout.ʻ(activity.tabLayout.ʻ().ʻ(imageView));
                Glide.with(activity.getBaseContext()).load(bean.getImg())
                        .into(imageView);
            }
        }
        if (activity.carsListener != null && cbeans != null) {
            // The limit equals the bean count, so every page stays alive; for example, 5 beans
            // give a limit of 5.
            activity.viewPager.setOffscreenPageLimit(result.getCars().size());
            activity.carsListener.onCarsLoaded(result.getCars());
        }
    }
}
