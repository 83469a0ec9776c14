package com.alnelin.movie.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.util.DeviceIdStore;

import java.io.File;

/**
 * Lets the user keep downloaded videos on the phone or on a removable SD card, stored under the
 * "sp_key_storage" key ("phone" or "sd"), and marks the chosen box. The SD row shows only while a
 * removable card is present.
 */
public class PathSelectActivity extends BaseActivity {

    @BindView(R.id.sd_check_box)
    ImageView mPhoneBox;
    @BindView(R.id.hd_check_box)
    ImageView mSDBox;
    @BindView(R.id.rl_sd_layout)
    RelativeLayout rl_sd_layout;

    /** The app's video folder on the removable card, or null without one. */
    private File sdVideoDir;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_path_select;
    }

    @Override
    protected void initView() {
        sdVideoDir = findSdVideoDir();
        rl_sd_layout.setVisibility(sdVideoDir != null ? View.VISIBLE : View.GONE);
        updateBoxes();
    }

    @OnClick({R.id.sd_text, R.id.hd_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_text:
                AppContext.putString("sp_key_storage", "phone");
                StoragePaths.videoCacheDir = StoragePaths.rootDir + "video/";
                break;
            case R.id.hd_text:
                if (sdVideoDir != null && (sdVideoDir.isDirectory() || sdVideoDir.mkdirs())) {
                    AppContext.putString("sp_key_storage", "sd");
                    StoragePaths.videoCacheDir = sdVideoDir.getAbsolutePath() + "/";
                }
                break;
            default:
                break;
        }
        updateBoxes();
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View view) {
        onBackPressed();
    }

    private void updateBoxes() {
        boolean phone = "phone".equals(AppContext.getString("sp_key_storage", "phone"));
        mPhoneBox.setSelected(phone);
        mSDBox.setSelected(!phone);
    }

    /**
     * The app's own folder on the first removable volume, as the system names it among the app's
     * external folders.
     */
    private File findSdVideoDir() {
        String sdRoot = DeviceIdStore.getStorageVolumePath(this, true);
        if (sdRoot == null) {
            return null;
        }
        File[] dirs = getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir != null && dir.getAbsolutePath().startsWith(sdRoot)) {
                    return new File(dir, "video");
                }
            }
        }
        return null;
    }
}
