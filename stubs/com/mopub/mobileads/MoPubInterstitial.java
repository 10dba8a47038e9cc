// Stand-in for MoPub's interstitial ad (no ad server here): an ad with a unit id loads at once, and shows as a blank dialog.
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final Activity activity;
	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;
	private Dialog dialog;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		if (adUnitId == null || adUnitId.length() == 0) {
			listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
			return;
		}
		ready = true;
		listener.onInterstitialLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		View ad = new View(activity);
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onInterstitialClicked(MoPubInterstitial.this);
			}
		});
		dialog = new Dialog(activity);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onInterstitialDismissed(MoPubInterstitial.this);
			}
		});
		dialog.show();
		listener.onInterstitialShown(this);
	}

	public void destroy() {
		ready = false;
		if (dialog != null) {
			dialog.setOnDismissListener(null);
			dialog.dismiss();
			dialog = null;
		}
	}
}
