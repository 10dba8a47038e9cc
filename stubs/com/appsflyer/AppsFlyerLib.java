// Stand-in for the AppsFlyer SDK (no tracking server here): each tracked launch or event is logged under tag AppsFlyer.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

	private static String appsFlyerKey;
	private static String currencyCode;

	public static void setAppsFlyerKey(String key) {
		appsFlyerKey = key;
	}

	public static void setCurrencyCode(String currency) {
		currencyCode = currency;
	}

	public static void sendTracking(Context context) {
		Log.w("AppsFlyer", "launch of " + context.getPackageName() + ", key " + appsFlyerKey);
	}

	public static void sendTrackingWithEvent(Context context, String event, String value) {
		Log.w("AppsFlyer", "event " + event + " of " + context.getPackageName() + ", amount " + value
				+ ", currency " + currencyCode + ", key " + appsFlyerKey);
	}
}
