package com.zenvivia.slotsway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

	/** Launches the game; answers the rate prompt it shows, or null. */
	private Dialog launch() {
		int shown = ShadowDialog.getShownDialogs().size();
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getShownDialogs().size() == shown ? null : ShadowDialog.getLatestDialog();
	}

	private void press(Dialog prompt, int button) {
		prompt.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
	}

	@Test
	public void asksFromTheSecondDayUntilRatedOrCancelled() {
		assertNull(launch());
		assertEquals(1, prefs.getLong("launch_count", 0));
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();

		press(launch(), R.id.rateLater);
		press(launch(), R.id.rate);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zenvivia.slotsway", market.getDataString());
		assertNull(launch());

		prefs.edit().putBoolean("dontshowagain", false).commit();
		press(launch(), R.id.cancel);
		assertNull(launch());
	}
}
