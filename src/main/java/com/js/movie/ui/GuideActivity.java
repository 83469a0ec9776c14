/*
 * Hosts the guide pager and handles the runtime permission flow for storage, phone state, network
 * and location. requestPermissions uses request code 400, and the result arrives in the
 * @PermissionYes(400) and @PermissionNo(400) handlers. While storage or phone-state access is
 * still missing, a dialog that cannot be cancelled is shown, and its buttons lead to listener
 * classes that receive this activity. openAppSettings opens this app's system details page, and
 * the analytics agent is told about each resume and pause.
 */
package com.js.movie.ui;

import android.Manifest;
import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.js.movie.R;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

  /**
   * Built empty in initPager; the adapter receives the activity, not this list.
   */
  List<Fragment> fragments;
  AlertDialog permissionDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide_layout);
    initPager();
  }

  private void initPager() {
    ViewPager viewPager = (ViewPager) findViewById(R.id.guide_view_pager);
    viewPager.setVisibility(View.VISIBLE);
    // The layout listener receives this activity and fires on layout passes of the pager.
    viewPager.getViewTreeObserver()
        .addOnGlobalLayoutListener(new GuideLayoutListener(this));
    fragments = new ArrayList<>();
    // The list is still empty at this point, so the limit passed is 0.
    viewPager.setOffscreenPageLimit(fragments.size());
    viewPager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
  }

  final void requestPermissions() {
    // Request code 400 ties this request to the annotated handlers below.
    com.yanzhenjie.permission.u2bb.ʻ(this)
        .ʻ(400)
        .ʻ(permission.ACCESS_WIFI_STATE, permission.ACCESS_NETWORK_STATE,
            permission.READ_PHONE_STATE, permission.ACCESS_COARSE_LOCATION,
            permission.WRITE_EXTERNAL_STORAGE)
        .ʻ(this)
        .ʻ();
  }

  @PermissionYes(400) private void getPermissionYes(List<String> grantedPermissions) {
    // Checks four of the five requested permissions; location is not among them, so a location
    // denial alone does not bring up the dialog.
    if (com.yanzhenjie.permission.u2bb.ʻ(this, permission.ACCESS_WIFI_STATE, permission.ACCESS_NETWORK_STATE,
        permission.READ_PHONE_STATE, permission.WRITE_EXTERNAL_STORAGE)) {
      boolean has_wifi_permission = NetworkUtil.isNetworkAvailable(getApplicationContext());
      if (has_wifi_permission) {
      }
    } else {
      showPermissionDialog();
    }
  }

  @PermissionNo(400) private void getPermissionNo(List<String> deniedPermissions) {
    // Shows the dialog only when at least one of the four checked permissions is still not
    // granted.
    if (!com.yanzhenjie.permission.u2bb.ʻ(this, permission.ACCESS_WIFI_STATE, permission.ACCESS_NETWORK_STATE,
        permission.READ_PHONE_STATE, permission.WRITE_EXTERNAL_STORAGE)) {
      showPermissionDialog();
    }
  }

  /**
   * Left empty so the back key does nothing on the guide.
   */
  @Override public void onBackPressed() {
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  private void showPermissionDialog() {
    // Does not stack a second dialog while one is showing; a dismissed dialog is replaced with a
    // new one.
    if (permissionDialog == null || !(permissionDialog.isShowing())) {
      permissionDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog).setTitle("权限申请")
          .setMessage("请在设置—应用—" + getString(R.string.app_name) + "—权限中开启 存储，读取手机状态权限")
          .setCancelable(false)
          .setNegativeButton("取消", new GuideFinishClickListener(this))
          .setPositiveButton("去设置", new GuideRetryClickListener(this))
          .show();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Walks permissions and grantResults in parallel. Any non-zero result (0 is
    // PERMISSION_GRANTED) for storage or phone state shows the dialog; for example, a denied
    // READ_PHONE_STATE at index 2 triggers it.
    for (int i = 0; i < permissions.length; i++) {
      if (permissions[i].equals(permission.WRITE_EXTERNAL_STORAGE) ||
          permissions[i].equals(permission.READ_PHONE_STATE)) {
        if (grantResults[i] != 0) {
          showPermissionDialog();
        }
      }
    }
  }

  public boolean checkPermissions() {
    boolean checkPermissionSuccess = true;
    // Below Android M, permissions are granted at install time, so the method returns true without
    // checking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED
          || checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
          != PackageManager.PERMISSION_GRANTED) {
        showPermissionDialog();
        checkPermissionSuccess = false;
      }
    }
    return checkPermissionSuccess;
  }

  final void openAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", GuideActivity.this.getPackageName(), null));
    if (canHandleIntent(GuideActivity.this, intent)) {
      // Request code 30 identifies the return from the settings screen.
      GuideActivity.this.startActivityForResult(intent, 30);
    } else {
      // Reached when no activity can handle the settings intent.
      ToastUtil.showToast("请去设置开启权限");
    }
  }

  /**
   * Resolving the intent first avoids the ActivityNotFoundException that startActivityForResult
   * throws when nothing can handle it.
   */
  private static boolean canHandleIntent(Context context, Intent intent) {
    if (intent == null) return false;
    return context.getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        .size() > 0;
  }
}
