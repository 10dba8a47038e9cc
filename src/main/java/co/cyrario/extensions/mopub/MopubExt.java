package co.cyrario.extensions.mopub;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.velritor.extension.Extension;

public class MopubExt extends Extension implements MoPubInterstitial.InterstitialAdListener,
		MoPubView.BannerAdListener {

	static MoPubInterstitial mInterstitial = null;

	static MopubExt instance;
	static MoPubView bannerView;
	static RelativeLayout rLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = this;
		addBanner();
	}

	@Override
	public void onStart() {

		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.w("trace", "Mopub Destroy");
		if (mInterstitial != null) {
			mInterstitial.destroy();
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		Log.w("trace", "MOPUB INT LOADED");
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode code) {
		Log.w("trace", "MOPUB INT FAIL");
		mInterstitial.destroy();
		mInterstitial = null;
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		Log.w("trace", "MOPUB INT SHOWN");
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		Log.w("trace", "MOPUB INT CLICKED");
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		Log.w("trace", "MOPUB INT DISMISSED");
		mInterstitial.destroy();
		mInterstitial = null;
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		Log.w("trace", "MOPUB BANNER LOADED");
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode code) {
		Log.w("trace", "MOPUB BANNER FAILED");
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		Log.w("trace", "MOPUB BANNER CLICKED");
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		Log.w("trace", "MOPUB BANNER EXPANDED");
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		Log.w("trace", "MOPUB BANNER COLLAPSED");
	}

	private void addBanner() {
		Log.w("trace", "adding banner");
		bannerView = new MoPubView(this.mainActivity);
		bannerView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");

		bannerView.setBannerAdListener(this);

		rLayout = new RelativeLayout(mainActivity);
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mainActivity.addContentView(rLayout, lParams);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		rLayout.addView(bannerView, adParams);
		bannerView.loadAd();
	}

	public static void cacheAd(final String adUnitId) {
		if (mInterstitial == null) {
			mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mInterstitial = new MoPubInterstitial(mainActivity, adUnitId);
					mInterstitial.setInterstitialAdListener(instance);
					mInterstitial.load();
				}
			});
		}
	}

	public static boolean hasCachedAd() {
		return mInterstitial != null && mInterstitial.isReady();
	}

	public static void showAd() {
		if (hasCachedAd()) {
			mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mInterstitial.show();
				}
			});

		}
	}
}
