// Stand-in for GameAnalytics' install referrer receiver (no analytics server here): logs the referrer under tag GameAnalytics.
package com.gameanalytics.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class ReferralReceiver extends BroadcastReceiver {

	public abstract int getDebugMode();

	public abstract String getSecretKey();

	public abstract String getGameKey();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.w("GameAnalytics", "referrer " + intent.getStringExtra("referrer") + " for game " + getGameKey());
	}
}
