/*
 * Shows a three-page onboarding pager and handles the runtime permissions the guide needs.
 * initPager builds the pages and hands this activity to a GuidePagerAdapter and to a global-layout
 * listener. Permission results arrive by two routes: the AndPermission callbacks tagged with
 * request code 400, and onRequestPermissionsResult. When storage or phone-state permission is
 * missing, either route calls showPermissionDialog, whose buttons lead to GuideExitClick or
 * GuideRetryClick. Back presses are ignored, and the analytics session follows onResume and
 * onPause.
 */
package com.alnelin.movie.ui;

import android.Manifest;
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

import com.alnelin.R;
import com.alnelin.movie.ui.fragment.GuideFragment;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    /**
     * Only one dialog reference is kept; showPermissionDialog replaces it only when no dialog is
     * currently showing.
     */
    AlertDialog permissionDialog;

    /**
     * Pages in display order, filled once by initPager.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_layout);

        initPager();
    }

    private void initPager() {
        ViewPager pager = (ViewPager) findViewById(R.id.guide_view_pager);

        pager.setVisibility(View.VISIBLE);
        pager.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));

        fragments = new ArrayList<>();
        // Three pages; only the last one shows the jump button.
        fragments.add(new GuideFragment());
        fragments.add(new GuideFragment());
        GuideFragment last = new GuideFragment();
        Bundle args = new Bundle();
        args.putBoolean("isJump", true);
        last.setArguments(args);
        fragments.add(last);
        // A limit equal to the page count (3) keeps every guide page alive, so none is destroyed
        // while swiping.
        pager.setOffscreenPageLimit(fragments.size());

        pager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
    }

    /**
     * Request permission.
     */
    final void requestPermissions() {
        // Request code 400 ties this request, through callback(this), to the @PermissionYes(400)
        // and @PermissionNo(400) handlers. Five permissions are requested, but those handlers
        // check only four of them and leave out coarse location, so a denied location permission
        // alone shows no dialog.
        AndPermission.with(this).requestCode(400).
                permission(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(this).start();// 开始请求权限。
    }

    /**
     * Even on the granted callback the four permissions are checked again, since the user may have
     * granted only part of the request.
     */
    @PermissionYes(400)
    private void getPermissionYes(List<String> grantedPermissions) {
        // 申请权限成功。
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {

            }
        } else {
            showPermissionDialog();
        }
    }

    /**
     * On denial the dialog appears only if at least one of the four checked permissions is still
     * missing.
     */
    @PermissionNo(400)
    private void getPermissionNo(List<String> deniedPermissions) {
        // 申请权限失败。
        if (!AndPermission.hasPermission(this, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
        }
    }

    /**
     * The empty override keeps the back key from leaving the guide.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void showPermissionDialog() {
        // Guards against stacked dialogs. The dialog is not cancelable, so the user must choose
        // exit or settings.
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
                    .setTitle("权限申请")
                    .setMessage("请在设置—应用—" + getString(R.string.app_name) + "—权限中开启 存储，读取手机状态权限")
                    .setCancelable(false)
                    .setNegativeButton("取消", new GuideExitClick(this))
                    .setPositiveButton("去设置", new GuideRetryClick(this))
                    .show();
        }
    }

    /**
     * Get permission callback because of Android 6.0+.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only write-storage and read-phone-state are inspected, and other denials are
            // ignored. If both are denied, showPermissionDialog is called twice, but its guard
            // shows just one dialog.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog();
                    }
                }
            }
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the method returns true without
     * checking.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's details page in system settings with request code 30; if no activity can
     * handle that intent, a toast asks the user to go to settings instead.
     */
    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        if (isIntentAvailable(this, intent)) {
            startActivityForResult(intent, 30);
        } else {
            ToastUtils.showToast("请去设置开启权限");
        }
    }

    /**
     * Detect Intent whether has effective.
     */
    private static boolean isIntentAvailable(Context context, Intent intent) {
        // True only when at least one activity matches the intent with the default category; a
        // null intent gives false.
        return intent != null && context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }
}
