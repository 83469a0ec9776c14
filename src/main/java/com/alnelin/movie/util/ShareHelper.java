package com.alnelin.movie.util;

import android.view.Gravity;
import android.view.View;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.widget.pop.SharePopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The app's share entry: shows the share popup (SharePopupWindow) over a screen and shares the app
 * to the platform picked in it through Umeng's ShareAction. A share that goes through earns the
 * share privilege: the next play skips its pre-roll ad ("sp_key_jump_no_video_ad", which the player
 * reads and clears when it finishes).
 */
public class ShareHelper {

    private static final ShareHelper instance = new ShareHelper();

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return instance;
    }

    /**
     * Told whether a share went through.
     */
    public interface ShareListener {
        void onShareSuccess();

        void onShareCancel();
    }

    /**
     * The share popup asked for from a screen's share button, centred over the screen and moved
     * down by yOffset pixels from the centre.
     */
    public void showShare(BaseActivity activity, View anchor, int yOffset) {
        showPopup(activity, anchor, null, yOffset);
    }

    /**
     * The detail screen's share button: the same popup as showShare.
     */
    public void share(BaseActivity activity, View anchor, int yOffset) {
        showPopup(activity, anchor, null, yOffset);
    }

    /**
     * Offered on the detail screen after the user left the player through the ad's skip button:
     * the popup tells that a share skips the pre-roll ad.
     */
    public void showEpisodeList(BaseActivity activity, View anchor, int yOffset) {
        showPopup(activity, anchor, activity.getString(R.string.share_skip_ad_tips), yOffset);
    }

    /**
     * The same offer on the main screen, over its tab bar.
     */
    public void showTabGuide(BaseActivity activity, View anchor, int yOffset) {
        showPopup(activity, anchor, activity.getString(R.string.share_skip_ad_tips), yOffset);
    }

    /**
     * The same offer as a guide when a list screen (history, downloads) opens: shown the first time
     * that screen opens only.
     */
    public void showGuide(BaseActivity activity, View anchor, int yOffset) {
        String key = "sp_key_share_guide_" + activity.getClass().getSimpleName();
        if (!AppContext.getBoolean(key, true)) {
            return;
        }
        AppContext.putBoolean(key, false);
        showPopup(activity, anchor, activity.getString(R.string.share_skip_ad_tips), yOffset);
    }

    private void showPopup(BaseActivity activity, View anchor, String tips, int yOffset) {
        if (activity == null || anchor == null || activity.isFinishing()) {
            return;
        }
        SharePopupWindow popup = new SharePopupWindow(activity);
        popup.setTips(tips);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, yOffset);
    }

    /**
     * Shares the app's page to the given platform. The result comes back through the share
     * listener: a share that went through sets the share privilege.
     */
    public void share(BaseActivity activity, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(ServerUrls.baseDomain);
        web.setTitle(activity.getString(R.string.app_name));
        web.setDescription(activity.getString(R.string.share_app_text));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .withText(activity.getString(R.string.share_app_text))
                .setCallback(new AppShareListener())
                .share();
    }

    private static class AppShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            AppContext.putBoolean("sp_key_jump_no_video_ad", true);
            ToastUtils.showToast(AppContext.getInstance().getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(AppContext.getInstance().getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
