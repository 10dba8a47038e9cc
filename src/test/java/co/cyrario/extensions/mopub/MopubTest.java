package co.cyrario.extensions.mopub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvivia.slotsway.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MopubTest {

	@Test
	public void anInterstitialIsCachedShownAndLoadedAnewOnceDismissed() {
		Robolectric.buildActivity(MainActivity.class).setup();
		MopubExt.cacheAd("");
		assertFalse(MopubExt.hasCachedAd());

		MopubExt.cacheAd("interstitial");
		assertTrue(MopubExt.hasCachedAd());
		MopubExt.showAd();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertFalse(MopubExt.hasCachedAd());

		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		MopubExt.cacheAd("interstitial");
		assertTrue(MopubExt.hasCachedAd());
	}

	@Test
	public void theBannerStandsAtTheBottomOfTheGame() {
		Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(game.getWindow().getDecorView(), MopubExt.bannerView.getRootView());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) MopubExt.bannerView.getLayoutParams();
		assertNotEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
	}

	@Test
	public void theAdScreenFinishesWhenItsAdIsDismissedOrClicked() {
		Activity screen = Robolectric.buildActivity(MopubActivity.class).setup().get();
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());

		screen = Robolectric.buildActivity(MopubActivity.class).setup().get();
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		content.getChildAt(0).performClick();
		assertTrue(screen.isFinishing());
	}
}
