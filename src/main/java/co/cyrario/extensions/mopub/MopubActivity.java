package co.cyrario.extensions.mopub;

import android.app.Activity;
import android.os.Bundle;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubActivity extends Activity implements
		MoPubInterstitial.InterstitialAdListener {

	MoPubInterstitial mInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInterstitial = new MoPubInterstitial(this,
				"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
		mInterstitial.setInterstitialAdListener(this);
		mInterstitial.load();
	}

	@Override
	protected void onDestroy() {
		mInterstitial.destroy();
		super.onDestroy();
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if (interstitial.isReady()) {
			mInterstitial.show();
		}
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode code) {
		this.finish();
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		this.finish();
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		this.finish();
	}
}
