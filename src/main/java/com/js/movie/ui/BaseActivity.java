/*
 * Common base for the app's screens. onCreate sets up the application context and push start, then
 * the layout and view binding through subclass hooks. It also registers the activity in
 * ActivityStack, which onDestroy undoes. Subclasses supply getLayoutId and initView and may
 * override initData, which runs before the layout is set. Every start and finish in this class
 * gets fixed slide transitions, and resume and pause are forwarded to two analytics trackers. One
 * loading popup and one recommendation window are created lazily and reused, and error codes
 * become toasts through two parallel resource arrays.
 */
package com.js.movie.ui;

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

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.LikeResult;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.pop.GuessYouLikeWindow;
import com.js.movie.widget.pop.LoadingPopup;
import com.alnelin.ActivityStack;
import com.alnelin.AppStartTracker;
import com.alnelin.ExtendedStatsReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context appContext;
    protected BaseActivity activity;
    protected LayoutInflater inflater;
    protected GuessYouLikeWindow guessYouLikeWindow;
    protected LoadingPopup loadingPopup;

    /**
     * Set to true on the first focus callback, whether focus was gained or lost, and never
     * cleared; showLoading does nothing until then.
     */
    protected boolean windowFocused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        PushAgent.getInstance(appContext).onAppStart();
        activity = this;
        inflater = getLayoutInflater();
        // initData runs before setContentView, so subclass setup here cannot use views.
        // ButterKnife.bind needs the content view to be set first, and initView runs after binding
        // so the bound fields are available to it.
        initData();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityStack.addActivity(this);
        initView();
        // When the application's enabled flag is set, SplashActivity is started with IS_RESTART
        // true; this goes through the overridden startActivity below and so also gets the slide-in
        // transition.
        if (AppContext.getInstance().enabled) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("IS_RESTART", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    protected void initData() {

    }

    protected abstract int getLayoutId();

    protected abstract void initView();


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = true;
    }

    /**
     * False until showLoading has built the popup at least once.
     */
    public boolean isPopupShowing() {
        return loadingPopup != null && loadingPopup.isShowing();
    }

    /**
     * Every finish slides this screen out to the left; finishWithoutAnimation calls super.finish
     * directly to skip this.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    public void finishWithoutAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    /**
     * A null message dismisses the popup instead of showing one. The popup is built once with the
     * first message and reused, and a later call with a different message only swaps the text. A
     * popup that is already showing is dismissed first and then shown again over the decor view.
     */
    public void showLoading(String message) {
        if (isFinishing() || !windowFocused) {
            return;
        }
        if (message == null) {
            dismissLoading();
            return;
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopup.Builder(this)
                    .setCancelable(false)
                    .setBackgroundColor(Color.parseColor("#CFFFFFFF"))
                    .setTextColor(Color.parseColor("#CFFFFFFF"))
                    .setText(message)
                    .build();
        }
        if (!loadingPopup.getText().equals(message)) {
            loadingPopup.setText(message);
        }
        if (loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
        // Both the window and its decor view must exist, because show anchors the popup to that
        // root view; if either is missing, nothing is shown.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View root = window.getDecorView();
        if (root == null) {
            return;
        }
        loadingPopup.show(root);
    }

    /**
     * Does nothing while finishing or when no popup is showing, so repeated calls have no further
     * effect.
     */
    public void dismissLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingPopup == null || !loadingPopup.isShowing()) {
            return;
        }
        loadingPopup.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AppStartTracker.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        AppStartTracker.getInstance().onPause(this);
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
     * Returns true only when a toast was shown. With an empty message, the code is searched in
     * R.array.error_code and the description at the same index in R.array.error_description is
     * shown. For example, if errorCode equals codes[2], descriptions[2] is shown. A matching code
     * with no description at that index ends the search unhandled, and an unknown code returns
     * false. With a message, the message is shown for any code except 1.
     */
    protected boolean handleErrorCode(int errorCode, String message) {
        boolean handled = false;
        if (StringUtil.isEmpty(message)) {
            int[] codes = getResources().getIntArray(R.array.error_code);
            String[] descriptions = getResources().getStringArray(R.array.error_description);
            if (codes != null && descriptions != null) {
                for (int i = 0, len = codes.length; i < len; i++) {
                    if (errorCode == codes[i]) {
                        if (i < descriptions.length) {
                            message = descriptions[i];
                            ToastUtil.show(getBaseContext(), message);
                            handled = true;
                        }
                        break;
                    }
                }
            }
        } else {
            if (errorCode != 1) {
                ToastUtil.show(getBaseContext(), message);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * The window is built with the first likeResult and reused, so a likeResult passed on a later
     * call is not given to it. Each call reports a show to both trackers and then centres the
     * window over parent.
     */
    public GuessYouLikeWindow showGuessYouLike(LikeResult likeResult, View parent) {
        if (guessYouLikeWindow == null) {
            guessYouLikeWindow = new GuessYouLikeWindow(activity, likeResult);
        }
        ExtendedStatsReporter.getInstance().reportGuessYouLike();
        MobclickAgent.onEvent(activity, "gus_pop_show_num");
        guessYouLikeWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return guessYouLikeWindow;
    }

    public boolean isGuessYouLikeShowing() {
        return guessYouLikeWindow != null && guessYouLikeWindow.isShowing();
    }
}
