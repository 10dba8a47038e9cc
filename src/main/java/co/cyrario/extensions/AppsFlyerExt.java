package co.cyrario.extensions;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import org.velritor.extension.Extension;

public class AppsFlyerExt extends Extension {

	public AppsFlyerExt() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppsFlyerLib.sendTracking(mainActivity.getApplicationContext());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public static void afInit(String devKey) {
		AppsFlyerLib.setAppsFlyerKey(devKey);
	}

	public static void afPurchase(String amount, String currency, String event) {
		if (!"".equals(currency)) {
			AppsFlyerLib.setCurrencyCode(currency);
		}
		AppsFlyerLib.sendTrackingWithEvent(
				mainActivity.getApplicationContext(), event,
				amount);
	}
}
