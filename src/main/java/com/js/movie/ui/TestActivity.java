/*
 * Debug screen whose info panel and root switch are shown only when debugEnabled is set. initView
 * sets that flag from the channel and the release setting, and a long press on tv_paly with "root"
 * typed also sets it. The switch stores is_root through AppContext, and refreshDebugInfo reads it
 * back into the switch. Other buttons decrypt the text field's contents, start SplashActivity for
 * a restart, or close the screen.
 */
package com.js.movie.ui;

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

import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.Logger;
import com.js.movie.util.ToastUtil;
import com.qy.encrypt.Decryptor2;
import com.qy.encrypt.RandomGetter;

public class TestActivity extends BaseActivity {
  private static Logger LOG = new Logger(TestActivity.class);

  @BindView(R.id.et_url)
  EditText mEditText;
  @BindView(R.id.tv_content)
  TextView mTvContent;
  @BindView(R.id.switch_root)
  Switch mRootSwitch;
  @BindView(R.id.ll_mm)
  LinearLayout mLlMm;
  @BindView(R.id.close_app)
  Button close_app;


  /**
   * Starts false; testOnOff can only turn it on, and nothing here turns it off again except
   * initView.
   */
  boolean debugEnabled = false;

  @Override
  protected void initView() {
    // Debug panel is only shown on the development channel
    debugEnabled = AppLaunchUtil.getChannel(this).equals("开发渠道") && !PathConfig.isRelease;
    // Must follow the flag assignment, since refreshDebugInfo only reads debugEnabled.
    refreshDebugInfo();
    logAppInfo();
  }

  private void logAppInfo() {
    String channelNumber = AppLaunchUtil.getChannel(AppContext.getInstance());
    String versionName = String.valueOf(AppLaunchUtil.getVersionName(AppContext.getInstance()));
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_test;
  }

  @OnClick(R.id.iv_back)
  public void back(View view) {
    finish();
  }

  @OnClick(R.id.tv_paly)
  public void testWxPay(View view) {
    RandomGetter randomGetter = new RandomGetter();
    // The 64 returned bytes become the password through a String built with the platform default
    // charset, and the field's text is replaced with the decrypted result.
    byte[] key = randomGetter.get64Bytes1();
    char[] password = new String(key).toCharArray();
    Decryptor2 decryptor2 = new Decryptor2(password);
    String s = decryptor2.decrypt(mEditText.getText().toString());
    mEditText.setText(s);
  }

  // Typing "root" and long-pressing unlocks the debug panel
  @OnLongClick(R.id.tv_paly)
  public boolean testOnOff() {
    String root = mEditText.getText().toString();
    if ("root".equals(root)) {
      debugEnabled = true;
      ToastUtil.showToast("获得root权限");
      refreshDebugInfo();
    }
    // Returns true only for "root", which consumes the long press. Otherwise the press is left
    // unconsumed, so the regular click, testWxPay, can still follow on release.
    return "root".equals(root);
  }

  @OnClick(R.id.iv_close)
  public void finish(View view) {
    finish();
  }

  @OnClick(R.id.close_app)
  public void closeApp(View view) {
    // Starts SplashActivity in a new task with IS_RESTART set. This activity itself is not
    // finished here.
    Intent intent = new Intent(this, SplashActivity.class);
    intent.putExtra("IS_RESTART", true);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @OnCheckedChanged(R.id.switch_root)
  void onRootSwitch(boolean checked) {
    // Also runs when refreshDebugInfo's setChecked changes the switch state, which simply writes
    // back the value it just read.
    AppContext.putBoolean("is_root", checked);
  }

  public void refreshDebugInfo() {
    if (debugEnabled) {
      mLlMm.setVisibility(View.VISIBLE);
      // The debug line is a fixed "false" text and is not read from the build.
      mTvContent.setText("版本名：" + AppLaunchUtil.getVersionName(this) + "\n" +
              "版本号：" + AppLaunchUtil.getVersionCode(this) + "\n" +
              "渠道号：" + AppLaunchUtil.getChannel(this) + "\n" +
              "包名：" + AppLaunchUtil.getPackageName(this) + "\n" +
              "是否是debug包：false\n" +
              "系统版本：" + Build.VERSION.RELEASE + "  ");
      // Keeps the switch in line with the stored flag, defaulting to unchecked when nothing has
      // been stored.
      if (AppContext.getBoolean2("is_root", false)) {
        mRootSwitch.setChecked(true);
      } else {
        mRootSwitch.setChecked(false);
      }
    } else {
      mLlMm.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
