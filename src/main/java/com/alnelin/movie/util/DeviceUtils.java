/*
 * Static helpers for density conversion, screen size, build properties and device identifiers.
 * Identifiers read from TelephonyManager and Settings.Secure are cached in static fields after the
 * first non-null read. getDeviceInfo joins IMEI, IMSI and Android ID into a comma-separated
 * string. getUniqueDeviceId settles on one persistent ID by checking preferences, then
 * DeviceIdStore, then the IMEI or a random value. Most lookups report and swallow exceptions
 * rather than throw.
 */
package com.alnelin.movie.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.AppContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;
import java.util.UUID;

@SuppressWarnings("unused")
public class DeviceUtils {

    /**
     * Lazy caches filled by the getters below; null means not read yet or unavailable, so a null
     * result is retried on the next call.
     */
    private static String imei;
    private static String imsi;
    private static String androidId;
    private static String deviceInfo;

    /**
     * Rounds half up for positive values, e.g. 10dp at density 2.625 gives 26.25 + 0.5 = 26.75,
     * truncated to 26; a null context gives 0.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }
    }

    /**
     * Inverse of dpToPx with the same rounding, e.g. 1080px at density 3 gives 360.
     */
    public static int pxToDp(Context context, float px) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int getScreenWidthDp(Context context) {
        if (context == null) {
            return 0;
        } else {
            return pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
        }
    }

    public static int getScreenWidthPx(Context context) {
        if (context == null) {
            return 0;
        } else {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    public static int getScreenHeightPx(Context context) {
        if (context == null) {
            return 0;
        } else {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAbi() {
        String cpuAbi = getCpuAbi();
        return TextUtils.isEmpty(cpuAbi) ? "unknown abi" : cpuAbi;
    }

    /**
     * Computed once per process and cached, including the fixed emulator string, so later calls
     * ignore the context argument.
     */
    public static String getDeviceInfo(Context context) {
        if (deviceInfo == null) {
            if (!isEmulator(context)) {
                deviceInfo = buildDeviceInfo(context);
            } else {
                deviceInfo = "-1,-1,emulator";
            }
        }
        return deviceInfo;
    }

    /**
     * Counts as an emulator when the device ID equals a fixed string or the build model is one of
     * two SDK names; a null context or any exception, such as a denied phone-state permission,
     * yields false.
     */
    public static boolean isEmulator(Context context) {
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = tm.getDeviceId();
                if (deviceId != null && "000000000000000".equals(deviceId)) {
                    return true;
                } else if ("sdk".equals(Build.MODEL)
                        || "google_sdk".equals(Build.MODEL)) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return false;
    }

    /**
     * Builds "imei,imsi,androidId" with -1 for each missing part. If the IMEI or IMSI step throws,
     * the parts and commas after the failure are skipped, so the result can have fewer than three
     * fields.
     */
    public static String buildDeviceInfo(Context context) {

        StringBuffer info = new StringBuffer();
        try {
            String strImei = getImei(context);
            if (strImei != null) {
                info.append(strImei);
            } else {
                info.append("-1");
            }
            info.append(",");
            String strImsi = getImsi(context);
            if (strImsi != null) {
                info.append(strImsi);
            } else {
                info.append("-1");
            }
            info.append(",");
        } catch (SecurityException e) {
            ErrorReporter.report(e);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        String strAdId = getAndroidId(context);
        if (strAdId != null) {
            info.append(strAdId);
        } else {
            info.append("-1");
        }

        return info.toString();
    }

    /**
     * Cached after the first non-null read; failures are reported and the cached value, possibly
     * null, is returned.
     */
    public static String getImei(Context context) {
        try {
            if (null == imei) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return imei;
    }

    @SuppressWarnings("JavaDoc")
    protected static String getImsi(Context context) {
        try {
            if (null == imsi) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return imsi;
    }

    /**
     * Returns null only while nothing is cached and no context is given; once read, the cached ID
     * is returned even for a null context.
     */
    protected static String getAndroidId(Context context) {
        try {
            if (androidId == null && context == null) {
                return null;
            }
            if (null == androidId) {
                ContentResolver resolver = context.getContentResolver();
                androidId = Settings.Secure.getString(resolver,
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return androidId;
    }

    /**
     * Short standard-time name of the default zone; daylight saving is ignored.
     */
    public static String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Synchronized so two callers cannot create and store different random IDs at once. Emulators,
     * and devices with no IMEI, get the first 15 characters of a random UUID, which is also
     * written to DeviceIdStore; a real IMEI is stored only in preferences. Whatever is found is
     * copied into preferences, so the next call returns at the first check.
     */
    public static synchronized String getUniqueDeviceId(Context context) {
        String sp_key_unique_device_id = AppContext.getString("sp_key_unique_device_id", "");
        if (StringUtils.isEmpty(sp_key_unique_device_id)) {
            sp_key_unique_device_id = DeviceIdStore.readDevId();
            if (TextUtils.isEmpty(sp_key_unique_device_id)) {
                if (DeviceUtils.isEmulator(context)) {
                    sp_key_unique_device_id = UUID.randomUUID().toString().substring(0, 15);
                    DeviceIdStore.writeDevId(sp_key_unique_device_id);
                } else {
                    sp_key_unique_device_id = DeviceUtils.getImei(context);
                    if (StringUtils.isEmpty(sp_key_unique_device_id)) {
                        sp_key_unique_device_id = UUID.randomUUID().toString().substring(0, 15);
                        DeviceIdStore.writeDevId(sp_key_unique_device_id);
                    }
                }
            }
            AppContext.putString("sp_key_unique_device_id", sp_key_unique_device_id);
        }
        return sp_key_unique_device_id;
    }

    /**
     * 获取sim卡状态
     *
     * 0:状态未知 1:无SIM卡 2:其他
     *
     * @param context
     * @return
     */
    public static int getSimState2(Context context) {
        // The context must not be null, because the result of getSystemService is used directly.
        int simState = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
                //状态未知
                return 0;
            case TelephonyManager.SIM_STATE_ABSENT:
                //无SIM卡
                return 1;
            default:
                //其他
                return 2;
        }
    }

    private static String getCpuAbi() {
        // A non-empty value saved under sp_key_abi overrides Build.CPU_ABI.
        String cpuAbi = AppContext.getString("sp_key_abi", "");
        if (TextUtils.isEmpty(cpuAbi)) {
            cpuAbi = Build.CPU_ABI;
        }
        return cpuAbi;
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    @SuppressLint("MissingPermission")
    public static String getOperatorType() {
        TelephonyManager telephonyManager = (TelephonyManager)AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // The default "0" holds only until the read: if the read throws, "0" matches no prefix and
        // stays "0" below, while a null subscriber ID returns "unknow" directly.
        String operatorType = "0";
        try {
            operatorType = telephonyManager.getSubscriberId();
        }catch (Exception e){

        }
        if (operatorType == null) {
            return "unknow";
        }
        if (operatorType.startsWith("46000") || operatorType.startsWith("46002")) {
            //中国移动
            operatorType = "1";
        } else if (operatorType.startsWith("46001")) {
            //中国联通
            operatorType = "2";
        } else if (operatorType.startsWith("46003")) {
            //中国电信
            operatorType = "3";
        } else {
            operatorType = "0";
        }

        try {
            // The codes are plain ASCII digits, so encoding leaves them unchanged; UTF-8 is always
            // supported in Java, so the catch is not expected to run.
            operatorType = URLEncoder.encode(""+operatorType,"UTF-8");
        }catch (UnsupportedEncodingException e){
            ErrorReporter.report(e);
        }
        return operatorType;
    }

}
