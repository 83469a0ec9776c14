// Stand-in for Alibaba's network SDK class anet.channel.SessionCenter, which no registry serves:
// there are no Alibaba network sessions to open, so init keeps nothing.
package anet.channel;

import android.content.Context;

public class SessionCenter {

    public static synchronized void init(Context context) {
    }
}
