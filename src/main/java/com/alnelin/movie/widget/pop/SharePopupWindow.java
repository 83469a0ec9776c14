/*
 * Shows a share sheet with four share targets and a skip view. A tap on a target asks ShareHelper
 * to share through the matching platform. A tap on the skip view or any target closes the window.
 * The context must be a BaseActivity, because the constructor casts it and passes that activity to
 * every share call. setTips replaces the tip text only when given a non-empty string.
 */
package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.R;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopupWindow extends BasePopupWindow {

    BaseActivity activity;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    public SharePopupWindow(Context context) {
        super(context);
        // Any Context that is not a BaseActivity throws ClassCastException here.
        activity = (BaseActivity) context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_share, null));
        // Binding follows setContentView so that tv_tips is found in the inflated layout.
        ButterKnife.bind(this, getContentView());
        setOutsideTouchable(true);
    }

    /**
     * Despite the name, Gravity.CENTER with zero offsets centers the window in the parent's
     * window.
     */
    public void showAtBottom(View parent) {
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    @OnClick({R.id.iv_wechat,
            R.id.iv_wxcircle,
            R.id.iv_qq,
            R.id.iv_qzone})
    public void shareOnClick(View view) {
        // The view id picks the platform, and an id outside these four cases shares nothing but
        // still dismisses.
        switch (view.getId()) {
            case R.id.iv_wechat:
                ShareHelper.getInstance().share(activity, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_wxcircle:
                ShareHelper.getInstance().share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_qq:
                ShareHelper.getInstance().share(activity, SHARE_MEDIA.QQ);
                break;
            case R.id.iv_qzone:
                ShareHelper.getInstance().share(activity, SHARE_MEDIA.QZONE);
                break;
        }
        dismiss();
    }


    @OnClick(R.id.tv_jump)
    public void JumpOnClick() {
        dismiss();
    }


    public void setTips(String tips){
        // Null or empty tips leave the layout's text unchanged, and so does an unbound tv_tips.
        if(tv_tips != null && !TextUtils.isEmpty(tips)){
            tv_tips.setText(tips);
        }
    }
}
