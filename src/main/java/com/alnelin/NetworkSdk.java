/*
 * Runs the network set-up only once: SessionCenter, the network monitor, then the config and
 * channel initialisers. It keeps the context for getAppContext.
 */
package com.alnelin;

import android.content.Context;

import anet.channel.SessionCenter;
import anet.channel.entity.ENV;
import anet.channel.util.ALog;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkSdk {
	private static AtomicBoolean initialized = new AtomicBoolean(false);
	public static ENV env = ENV.ONLINE;
	private static Context appContext;
	
	public static void init(Context context) {
		try {
			// A null context returns before the flag is set, so a later call can still initialise.
			// Once the flag is set, a failure in any step below is only logged and never retried.
			if(context == null || !initialized.compareAndSet(false, true)){
				return;
			}
			appContext = context;
			SessionCenter.init(context);
			NetMonitorStarter.start();
			ConfigInitializer.init();
			ChannelInitializer.init(context);
		} catch (Throwable e) {
			ALog.e("ANet.NetworkSdkSetting", "Network SDK initial failed!!!!!", null);
		}
	}
	
	public static Context getAppContext(){
		// Null until init has run with a non-null context.
		return appContext;
	}
}
