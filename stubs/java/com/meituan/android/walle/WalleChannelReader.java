// Stand-in for Walle's class com.meituan.android.walle.WalleChannelReader (reads the channel that
// Walle writes into the APK's signing block), which no registry serves: the channel is read from
// the application's manifest meta-data "UMENG_CHANNEL" (the name Umeng analytics reads as well),
// or is null when the manifest has none.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class WalleChannelReader {
    private static final String META_CHANNEL = "UMENG_CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object channel = info.metaData.get(META_CHANNEL);
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
