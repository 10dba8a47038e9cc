// Stand-in for MoPub's banner (no ad server here): a blank view that loads at once when it has a unit id.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener listener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (adUnitId == null || adUnitId.length() == 0) {
			listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
		} else {
			listener.onBannerLoaded(this);
		}
	}
}
