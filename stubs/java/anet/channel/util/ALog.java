// Stand-in for Alibaba's network SDK class anet.channel.util.ALog, which no registry serves: writes
// the message to Android's log.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public static void e(String tag, String msg, String seq) {
        Log.e(tag, seq == null ? msg : "[seq:" + seq + "]" + msg);
    }
}
