/*
 * Shows a share sheet with four share icons and a skip link; tapping an icon starts a share
 * through ActivityLauncher for the matching platform and then closes the popup. The context is
 * cast to BaseActivity, so the window must be created from such an activity, or construction fails
 * with ClassCastException.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.ActivityLauncher;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopupWindow extends BasePopupWindow {

	@BindView(R.id.tv_tips)
	TextView tv_tips;
	BaseActivity activity;

	public SharePopupWindow(Context context) {
		super(context);
		activity = (BaseActivity) context;
		initView();
	}

	private void initView() {
		setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_share, null));
		ButterKnife.bind(this, getContentView());
		setOutsideTouchable(true);
	}

	/**
	 * Centres the popup in the window that holds the given view, with no offset.
	 */
	public void showAtCenter(View view) {
		super.showAtLocation(view, Gravity.CENTER, 0, 0);
	}



	@OnClick({R.id.iv_wechat, R.id.iv_wxcircle, R.id.iv_qq, R.id.iv_qzone})
	public void shareOnClick(View view) {
		// Any id outside these four cases shares nothing but still dismisses.
		switch (view.getId()) {
			case R.id.iv_wechat:
				ActivityLauncher.getInstance().share(activity, SHARE_MEDIA.WEIXIN);
				break;
			case R.id.iv_wxcircle:
				ActivityLauncher.getInstance().share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case R.id.iv_qq:
				ActivityLauncher.getInstance().share(activity, SHARE_MEDIA.QQ);
				break;
			case R.id.iv_qzone:
				ActivityLauncher.getInstance().share(activity, SHARE_MEDIA.QZONE);
				break;
		}

		dismiss();
	}

	public void setTipsText(String tips){
		// A null or empty tip leaves the layout's text unchanged, as does an unbound tv_tips.
		if(tv_tips != null && !TextUtils.isEmpty(tips)){
			tv_tips.setText(tips);
		}
	}

	@OnClick(R.id.tv_jump)
	public void JumpOnClick(){
		dismiss();
	}
}
