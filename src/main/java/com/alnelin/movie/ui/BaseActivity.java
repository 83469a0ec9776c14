/*
 * Provides the common lifecycle for the app's activities: onCreate runs a fixed sequence of hooks,
 * view binding and ActivityStack registration, and pause and resume forward to analytics and
 * StatsReporter. Subclasses supply getLayoutId and initView, and may override preInit for work
 * that must happen before the layout is set. Every start and finish made through this class gets
 * slide transitions. One lazily built loading popup and one guess-you-like window back the helper
 * methods, and handleErrorCode turns server error codes into toasts.
 */
package com.alnelin.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.alnelin.ActivityStack;
import com.alnelin.LikeReportManager;
import com.alnelin.R;
import com.alnelin.StatsReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.LikeResult;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.pop.GuessYouLikeWindow;
import com.alnelin.movie.widget.pop.LoadingPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity activity;
    protected Context appContext;
    protected LayoutInflater inflater;
    protected LoadingPopup loadingPopup;
    protected GuessYouLikeWindow guessYouLikeWindow;

    /**
     * Set by onWindowFocusChanged; showLoading does nothing until it has been set.
     */
    protected boolean windowFocused;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void preInit() {
    }

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        appContext = this.getApplicationContext();
        PushAgent.getInstance(appContext).onAppStart();
        this.activity = this;
        inflater = this.getLayoutInflater();
        // preInit runs before setContentView, so overrides cannot use bound views;
        // BaseArticleActivity uses it to create its page view before initView needs it.
        preInit();
        setContentView(getLayoutId());
        // Binding needs the layout inflated by setContentView, and initView runs after it, so
        // subclass code sees non-null bound fields.
        ButterKnife.bind(this);
        // Paired with the removal in onDestroy.
        ActivityStack.addActivity(this);
        initView();
        if (AppContext.getInstance().ready) {
            Intent intent = new Intent(this,SplashActivity.class);
            intent.putExtra("IS_RESTART",true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.windowFocused = true;
    }

    public boolean isLoadingShowing() {
        return loadingPopup != null && loadingPopup.isShowing();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    public void finishWithoutAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * start next activity with anim
     *
     * @param intent Intent of next activity
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start made through this activity, including subclass calls and the launch in
        // onCreate, uses this slide-in transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    public void showLoading(String message) {
        if (isFinishing() || !windowFocused)
            return;
        // A null message means hide, so callers can toggle the popup through one method.
        if (message == null) {
            hideLoading();
        } else {
            // The popup is built once with the first message and reused afterwards; later calls
            // only swap its text.
            if (loadingPopup == null) {
                loadingPopup = new LoadingPopup.Builder(this)
                        .setCancelable(false)
                        .setBackgroundColor(Color.parseColor("#CFFFFFFF"))
                        .setTextColor(Color.parseColor("#CFFFFFFF"))
                        .setMessage(message)
                        .build();
            }
            if (!loadingPopup.getMessage().equals(message)) {
                loadingPopup.setMessage(message);
            }
            if (loadingPopup.isShowing()) {
                //Dismiss current dialog, show a new one.
                loadingPopup.dismiss();
            }
            // The popup is anchored to the decor view; if the window or the decor view is missing,
            // it is not shown.
            final Window currentWindow = getWindow();
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                if (decorView != null) {
                    loadingPopup.show(decorView);
                }
            }
        }
    }

    public void hideLoading() {
        if (isFinishing())
            return;
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatsReporter.getInstance().onAppResumeCheckRestart(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatsReporter.getInstance().onAppPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected boolean handleErrorCode(int errorCode) {
        return handleErrorCode(errorCode, null);
    }

    /**
     * Returns true only when a toast was shown. With no description, the code is looked up in the
     * parallel resource arrays error_code and error_description. If error_code holds it at index 2
     * and error_description has at least three entries, entry 2 is toasted. A code missing from
     * error_code, or an index past the end of the descriptions, yields false. A non-empty
     * description is toasted for any code except 1, which returns false.
     */
    protected boolean handleErrorCode(int errorCode, String description) {
        boolean handled = false;
        if (StringUtils.isEmpty(description)) {
            final int[] codeArray = getResources().getIntArray(R.array.error_code);
            final String[] desArray = getResources().getStringArray(R.array.error_description);

            if (codeArray != null && desArray != null) {
                final int length = codeArray.length;

                for (int i = 0; i < length; i++) {
                    if (errorCode == codeArray[i]) {
                        if (i < desArray.length) {
                            description = desArray[i];
                            ToastUtils.showToast(this.getBaseContext(), description);
                            handled = true;
                        }
                        // Only the first matching index is used, even when the description array
                        // is too short for it.
                        break;
                    }
                }
            }
        } else {
            if (errorCode != 1) {
                ToastUtils.showToast(this.getBaseContext(), description);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * The window is created on the first call with that call's result and is reused afterwards.
     * Each call reports a show to LikeReportManager and the analytics event, then centres the
     * window over the given view.
     */
    public GuessYouLikeWindow showGuessYouLike(LikeResult result, View view) {
        if (guessYouLikeWindow == null) {
            guessYouLikeWindow = new GuessYouLikeWindow(activity, result);
        }
        LikeReportManager.getInstance().reportLikeShow();
        MobclickAgent.onEvent(activity, "gus_pop_show_num");
        guessYouLikeWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return guessYouLikeWindow;
    }

    public boolean isGuessYouLikeShowing() {
        return guessYouLikeWindow != null && guessYouLikeWindow.isShowing();
    }

}
