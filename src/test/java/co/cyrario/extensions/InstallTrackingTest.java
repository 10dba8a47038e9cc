package co.cyrario.extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenvivia.slotsway.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackingTest {

	@Before
	public void launch() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void purchasesAreTrackedWithAmountCurrencyAndKey() {
		AppsFlyerExt.afInit("dev-key");
		AppsFlyerExt.afPurchase("4.99", "EUR", "purchase");
		assertEquals("event purchase of com.zenvivia.slotsway, amount 4.99, currency EUR, key dev-key",
				lastLog("AppsFlyer"));
		AppsFlyerExt.afPurchase("0.99", "", "purchase");
		assertEquals("event purchase of com.zenvivia.slotsway, amount 0.99, currency EUR, key dev-key",
				lastLog("AppsFlyer"));
	}

	@Test
	public void theInstallReferrerReachesGameAnalyticsWithTheGameKey() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage("com.zenvivia.slotsway").putExtra("referrer", "utm_source=friend"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("referrer utm_source=friend for game YOUR_GAMEANALYTICS_GAME_KEY", lastLog("GameAnalytics"));
	}
}
