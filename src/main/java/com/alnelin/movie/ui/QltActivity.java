/*
 * Lets the user pick a playback quality of SD, HD or SHD, stored under the "quality" key in
 * AppContext. Each tap writes the chosen value and then redraws the three check boxes from the
 * stored value, so the boxes always follow what was saved. The toolbar arrow goes back.
 */
package com.alnelin.movie.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnelin.R;
import com.alnelin.movie.AppContext;

public class QltActivity extends BaseActivity {

    @BindView(R.id.sd_check_box)
    ImageView mSD_Box;
    @BindView(R.id.hd_check_box)
    ImageView mHD_Box;
    @BindView(R.id.shd_check_box)
    ImageView mSHD_Box;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qulatiy_layout;
    }

    @Override
    protected void initView() {
        updateQualityBoxes();

    }

    /**
     * Writes the tapped quality first, so updateQualityBoxes reads the new value back.
     */
    @OnClick({R.id.sd_text, R.id.shd_text, R.id.hd_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.hd_text:
                AppContext.putString("quality", "HD");
                break;
            case R.id.sd_text:
                AppContext.putString("quality", "SD");
                break;
            case R.id.shd_text:
                AppContext.putString("quality", "SHD");
                break;
            default:
                break;
        }
        updateQualityBoxes();
    }

    /**
     * An empty or missing value is replaced with SD and selects the SD box. SD, HD or SHD is
     * written back unchanged and selects only its own box. Any other value, such as "BHD", is
     * neither changed nor reflected in the boxes.
     */
    private void updateQualityBoxes() {
        String qlt = AppContext.getString("quality", null);
        if (TextUtils.isEmpty(qlt)) {
            AppContext.putString("quality", "SD");
            mSD_Box.setSelected(true);
            mHD_Box.setSelected(false);
            mSHD_Box.setSelected(false);
        } else {
            switch (qlt) {
                case "SD":
                    AppContext.putString("quality", "SD");
                    mSD_Box.setSelected(true);
                    mHD_Box.setSelected(false);
                    mSHD_Box.setSelected(false);
                    break;
                case "HD":
                    AppContext.putString("quality", "HD");
                    mSD_Box.setSelected(false);
                    mHD_Box.setSelected(true);
                    mSHD_Box.setSelected(false);
                    break;
                case "SHD":
                    AppContext.putString("quality", "SHD");
                    mSD_Box.setSelected(false);
                    mHD_Box.setSelected(false);
                    mSHD_Box.setSelected(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The toolbar arrow behaves the same as the system back button.
     */
    @OnClick({R.id.tool_bar_arrow})
    void onBack(View view) {
        onBackPressed();
    }
}
