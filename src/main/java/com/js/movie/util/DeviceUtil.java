/*
 * Screen-unit conversions plus the device and telephony identifiers the app collects. Identifier
 * lookups keep their values in static fields, so the first non-null result is reused for the rest
 * of the process. getDeviceInfo builds its comma-separated string once from getImei, getImsi and
 * getAndroidId. getUniqueDeviceId adds persistence: it checks shared preferences, then a file
 * through FileUtils, then falls back to the IMEI or a random value. Telephony calls can fail
 * without permission; several of the methods catch the exception, report it, and fall back to
 * null, "-1" or a default.
 */
package com.js.movie.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.js.movie.AppContext;
import com.alnelin.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceUtil {

    /**
     * Process-wide caches filled lazily and never reset. A null value is fetched again on the next
     * call, so only a successful lookup sticks. The fields are not synchronized.
     */
    private static String deviceInfo = null;
    private static String imei = null;
    private static String imsi = null;
    private static String androidId = null;

    /**
     * 将dp单位转换为px
     *
     * @param context 使用上下文
     * @param dpValue 输入dp单位的数值
     * @return 输出px
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28px.
        if (null == context) {
            return 0;
        }
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将px值转换为dp值
     *
     * @param context 使用上下文
     * @param pxValue 输入px单位的数值
     * @return dp单位的数值
     */
    public static int pxToDp(Context context, float pxValue) {
        if (null == context) {
            return 0;
        }
        // Same rounding in reverse: 1080px at density 2.75 gives about 392.7 + 0.5, which
        // truncates to 393dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取屏幕宽度，dp单位
     *
     * @param context 使用上下文
     * @return 屏幕宽度，dp为单位
     */
    public static int getScreenWidthDp(Context context) {
        if (null == context) {
            return 0;
        }

        int widthPx = context.getResources().getDisplayMetrics().widthPixels;

        // Rounding happens only once, inside pxToDp, on the raw pixel width.
        return pxToDp(context, widthPx);
    }

    /**
     * 获取屏幕宽度，px单位
     *
     * @param context 使用上下文
     * @return 屏幕宽度，px为单位
     */
    public static int getScreenWidthPx(Context context) {
        if (null == context) {
            return 0;
        }

        int widthPx = context.getResources().getDisplayMetrics().widthPixels;

        return widthPx;
    }

    /**
     * 获取屏幕高度，px单位
     *
     * @param context 使用上下文
     * @return 屏幕高度，px为单位
     */
    public static int getScreenHeightPx(Context context) {
        if (null == context) {
            return 0;
        }

        int heightPx = context.getResources().getDisplayMetrics().heightPixels;

        return heightPx;
    }

    /**
     * 返回设备品牌信息
     *
     * @return 品牌信息字符串
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 返回设备型号信息
     *
     * @return 型号信息字符串
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 返回系统版本信息
     *
     * @return 系统版本信息字符串
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 返回CPU的ABI信息
     *
     * @return CPU的abi字符串
     */
    public static String getCpuAbi() {
        String cpuAbi = getAbi();
        // When the ABI is empty, a readable placeholder is returned instead of an empty string.
        if (TextUtils.isEmpty(cpuAbi)) {
            cpuAbi = "unknown abi";
        }

        return cpuAbi;
    }

    /**
     * 获取平台自定义设备标识
     *
     * @param context 上下文
     * @return 设备标识字符串
     */
    public static String getDeviceInfo(Context context) {
        // Computed on the first call only. Later calls return the cached string even if they pass
        // a different or null context.
        if (deviceInfo == null) {
            if (isEmulator(context)) {
                // Keeps the same three-field shape as buildDeviceInfo, with "-1" for the two
                // telephony fields.
                deviceInfo = "-1,-1,emulator";
            } else {
                deviceInfo = buildDeviceInfo(context);
            }
        }

        return deviceInfo;
    }

    /**
     * 判断是否是模拟器
     *
     * @param context 上下文
     * @return true表示是模拟器，其他表示非模拟器
     */
    public static boolean isEmulator(Context context) {
        // Returns false for a null context. Any exception, such as a missing phone-state
        // permission, is reported and also treated as not being an emulator.
        try {
            if (context == null) {
                return false;
            }
            String deviceId;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            // An all-zero 15-digit device ID counts as an emulator. Otherwise only the two SDK
            // model names do.
            if (null != deviceId && "000000000000000".equals(deviceId)) {
                return true;
            } else {
                if ("sdk".equals(android.os.Build.MODEL) || "google_sdk".equals(android.os.Build.MODEL)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    /**
     * Produces "imei,imsi,androidId", with "-1" for each missing part. For example, a device with
     * no SIM but a readable Android ID gives "<imei>,-1,<androidId>". If an exception escapes the
     * first block, the IMEI and IMSI fields may be partly missing, but the Android ID is still
     * appended.
     */
    public static String buildDeviceInfo(Context context) {
        StringBuffer sb = new StringBuffer();
        try {
            String imei = getImei(context);
            if (null != imei) {
                sb.append(imei);
            } else {
                sb.append("-1");
            }
            sb.append(",");

            String imsi = getImsi(context);
            if (null != imsi) {
                sb.append(imsi);
            } else {
                sb.append("-1");
            }
            sb.append(",");
        } catch (SecurityException e) {
            ErrorReporter.report(e);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        String androidId = getAndroidId(context);
        if (null != androidId) {
            sb.append(androidId);
        } else {
            sb.append("-1");
        }

        return sb.toString();
    }

    /**
     * The IMEI is cached only when non-null. A null context or missing permission throws inside
     * the try, is reported, and null is returned.
     */
    public static String getImei(Context context) {
        try {
            if (imei == null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return imei;
    }

    /**
     * Cached and guarded in the same way as getImei.
     */
    protected static String getImsi(Context context) {
        try {
            if (imsi == null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return imsi;
    }

    protected static String getAndroidId(Context context) {
        // A cached Android ID is still returned when the context is null; only an uncached lookup
        // needs a context.
        if (null == androidId && null == context) {
            return null;
        }

        try {
            if (null == androidId) {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return androidId;
    }

    /**
     * 返回默认时区的简称
     *
     * @return String 用户所在的时区
     */
    public static String getTimeZone() {
        // Passing false asks for the standard-time short name even while daylight saving is in
        // effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 获取特定于设备的标识符
     *
     * @param context 应用程序的上下文
     * @return 特定于设备的标识符
     */
    public static synchronized String getUniqueDeviceId(Context context) {
        // Lookup order is shared preferences, then the FileUtils file, then the IMEI on a real
        // device. A random value is used on an emulator or when the IMEI is empty. The result is
        // always written back to preferences, but the file is written only for a random value.
        // synchronized stops two threads from creating different random IDs at the same time.
        String uid = AppContext.getString2("sp_key_unique_device_id", "");
        if (StringUtil.isEmpty(uid)) {
            uid = FileUtils.readUniqueId();
            if (TextUtils.isEmpty(uid)) {
                if (DeviceUtil.isEmulator(context)) {
                    // The first 15 characters of a UUID include two hyphens (pattern
                    // xxxxxxxx-xxxx-x), so the ID is not purely hexadecimal.
                    uid = UUID.randomUUID().toString().substring(0, 15);
                    FileUtils.writeUniqueId(uid);
                } else {
                    uid = DeviceUtil.getImei(context);
                    if (StringUtil.isEmpty(uid)) {
                        uid = UUID.randomUUID().toString().substring(0, 15);
                        FileUtils.writeUniqueId(uid);
                    }
                }
            }
            AppContext.putString("sp_key_unique_device_id", uid);
        }
        return uid;
    }

    public static int getSimStatus(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int status;

        // Unknown maps to 0 and absent to 1. Every other state, including ready and locked, maps
        // to 2. The TelephonyManager call is not guarded against exceptions.
        switch (tm.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
                status = 0;
                break;
            case TelephonyManager.SIM_STATE_ABSENT:
                status = 1;
                break;
            default:
                status = 2;
                break;
        }

        return status;
    }

    private static String getAbi() {
        // A value stored under sp_key_abi overrides Build.CPU_ABI.
        String abi = AppContext.getString2("sp_key_abi", "");
        if (TextUtils.isEmpty(abi)) {
            abi = android.os.Build.CPU_ABI;
        }
        return abi;
    }

    public static long currentTimeSeconds() {
        // Integer division truncates toward zero, so 1999ms becomes 1.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 采集smic
     */
    @SuppressLint("MissingPermission")
    public static String getCarrierCode() {
        // The result stays "0" only when getSubscriberId throws, because the exception is
        // swallowed without a report.
        String smic = "0";
        TelephonyManager tm = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            smic = tm.getSubscriberId();//此处的smic码为IMSI号
        } catch (Exception e) {
        }
        // A null IMSI and any unmatched prefix both become "unknow". Known prefixes map to "1",
        // "2" or "3"; for example, "460011234567890" becomes "2".
        if (smic == null) {
            smic = "unknow";
        } else if (smic.startsWith("46000") || smic.startsWith("46002")) {//中国移动
            smic = "1";
        } else if (smic.startsWith("46001")) {//中国联通
            smic = "2";
        } else if (smic.startsWith("46003")) {//中国电信
            smic = "3";
        } else if (!"0".equals(smic)) {
            smic = "unknow";
        }
        try {
            // Every possible value here is plain ASCII, so encoding leaves it unchanged.
            smic = URLEncoder.encode("" + smic, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.report(e);
        }

        return smic;
    }
}
