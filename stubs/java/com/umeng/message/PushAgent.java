// Stand-in for Umeng push's class com.umeng.message.PushAgent, which no registry serves: there is
// no push service behind it, so starting the app registers nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
