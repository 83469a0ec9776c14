package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelin.R;
import com.alnelin.movie.widget.FlikerProgressBar;

/**
 * New-version window: version, size, release notes and a confirm button. showDownloadProgress
 * swaps the button for a progress bar that, once full, installs on a tap. In forced mode the close
 * button is gone and neither the back key nor a tap beside the window closes it.
 */
public class QYUpdateWindow extends BasePopupWindow {

    ImageView mBtnClose;
    TextView mBtnCommit;
    TextView mContent;
    TextView mTvAppSize;
    TextView mTvAppVersion;
    public FlikerProgressBar mUpdateProgress;
    ScrollView sv_update;

    private UpdateWindowCallback callback;
    private UpdateWindowCallback confirmListener;
    private DismissCallback cancelListener;
    private DismissCallback dismissCallback;
    private InstallCallback installCallback;

    public QYUpdateWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_update_notification, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setConfirmText(String text) {
        mBtnCommit.setText(text);
    }

    public void setVersionText(String version) {
        mTvAppVersion.setText(version);
    }

    public void setAppSize(String size) {
        mTvAppSize.setText(getContext().getString(R.string.update_app_size, size));
    }

    public void setMessages(String messages) {
        mContent.setText(messages);
        sv_update.scrollTo(0, 0);
    }

    public void setForceUpdate() {
        mBtnClose.setVisibility(View.GONE);
        setCancelable(false);
        setOutsideTouchable(false);
    }

    public void setCallback(UpdateWindowCallback callback) {
        this.callback = callback;
    }

    public void setOnConfirmListener(UpdateWindowCallback listener) {
        this.confirmListener = listener;
    }

    public void setOnCancelListener(DismissCallback listener) {
        this.cancelListener = listener;
    }

    /**
     * Told when the close button is pressed; PopupWindow's own OnDismissListener is a different
     * overload.
     */
    public void setOnDismissListener(DismissCallback listener) {
        this.dismissCallback = listener;
    }

    public void setOnInstallListener(InstallCallback listener) {
        this.installCallback = listener;
    }

    public void showDownloadProgress() {
        mBtnCommit.setVisibility(View.GONE);
        mUpdateProgress.setVisibility(View.VISIBLE);
        mUpdateProgress.setProgress(0f);
    }

    /**
     * Without any close listener the window closes itself.
     */
    void closeUpdateNotification(View view) {
        if (cancelListener == null && dismissCallback == null) {
            dismiss();
            return;
        }
        if (cancelListener != null) {
            cancelListener.onDismiss();
        }
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    void commitUpdateNotification(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Taps on the bar install only once the download has finished.
     */
    void installApk(View view) {
        if (mUpdateProgress.isFinish() && installCallback != null) {
            installCallback.onInstall();
        }
    }

    public interface UpdateWindowCallback {
        void onConfirm();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface InstallCallback {
        void onInstall();
    }

    /**
     * The same callback under the name the main screen uses.
     */
    public interface UpdateInstallCallback extends InstallCallback {
    }
}
