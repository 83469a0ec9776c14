/*
 * A test screen that encrypts the text typed into the edit field and can restart the app through
 * SplashActivity. It also shows an app-information panel with a switch for the stored "is_root"
 * flag. The panel is visible when the channel matches a fixed value and debug is off, or after a
 * long press on tv_paly while the input reads "root". showAppInfo reads showInfo, which initView
 * sets first and testOnOff can later set to true.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.qy.encrypt.Decryptor2;
import com.qy.encrypt.RandomGetter;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.ToastUtils;

public class TestActivity extends BaseActivity {

	private static AppLogger logger = new AppLogger(TestActivity.class);
	@BindView(R.id.et_url)
	EditText mEditText;
	@BindView(R.id.tv_content)
	TextView mTvContent;
	@BindView(R.id.switch_root)
	Switch mRootSwitch;
	@BindView(R.id.ll_mm)
	LinearLayout mLlMm;
	boolean showInfo = false;
	@BindView(R.id.close_app)
	Button close_app;

	@Override
	protected void initView() {
		// The info panel is enabled only when the channel string equals the fixed literal and
		// StoragePaths.enableDebug is false.
		showInfo = AppUtils.getChannel(this).equals("开发渠道") && !StoragePaths.enableDebug;
		showAppInfo();
		printAppInfo();
	}

	private void printAppInfo() {
		AppUtils.getChannel(AppContext.getInstance());
		String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_test;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.iv_back)
	public void back(View view) {
		finish();
	}

	@OnClick(R.id.tv_paly)
	public void testWxPay(View view) {
		RandomGetter getter = new RandomGetter();
		// The key is RandomGetter's 64-byte array turned into a String with the platform default
		// charset and then into chars.
		Decryptor2 decryptor = new Decryptor2(new String(getter.get64Bytes1()).toCharArray());
		String result = decryptor.encrypt(mEditText.getText().toString());
		// The input is replaced with its ciphertext, so a second tap encrypts the previous result
		// again.
		mEditText.setText(result);
	}

	@OnLongClick(R.id.tv_paly)
	public boolean testOnOff() {
		if ("root".equals(mEditText.getText().toString())) {
			showInfo = true;
			ToastUtils.showToast("获得root权限");
			showAppInfo();
		}
		// The unlocking long press is consumed, so releasing it does not also fire testWxPay.
		return "root".equals(mEditText.getText().toString());
	}

	@OnClick(R.id.iv_close)
	public void finish(View view) {
		finish();
	}

	@OnClick(R.id.close_app)
	public void closeApp(View view) {
		// SplashActivity starts as a new task with IS_RESTART set to true. This activity is not
		// finished here.
		Intent intent = new Intent(TestActivity.this, SplashActivity.class);
		intent.putExtra("IS_RESTART", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@OnCheckedChanged(R.id.switch_root)
	void onRootSwitch(boolean checked) {
		// The value is stored under "is_root", which showAppInfo reads back to set the switch.
		AppContext.putBoolean("is_root", checked);
	}

	public void showAppInfo() {
		// When the panel is disabled it is hidden and no info text or switch state is refreshed.
		if (!showInfo) {
			mLlMm.setVisibility(View.GONE);
		} else {
			mLlMm.setVisibility(View.VISIBLE);
			mTvContent.setText("版本名：" + AppUtils.getVersionName(this) + "\n" + "版本号：" + AppUtils.getVersionCode(this) + "\n" +
					"渠道号：" + AppUtils.getChannel(this) + "\n" +
					"包名：" + AppUtils.getPackageName(this) + "\n" +
					"是否是debug包：false" + "\n" +
					"系统版本：" + Build.VERSION.RELEASE + "  ");

			// The switch mirrors the stored flag, which defaults to false when nothing has been
			// saved.
			if(AppContext.getBoolean("is_root",false)){
				mRootSwitch.setChecked(true);
			}else {
				mRootSwitch.setChecked(false);
			}
		}
	}
}
