package com.zenvivia.slotsway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.BillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.velritor.extension.Extension;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theLauncherStartsTheGameWithItsExtensionsAndTheStore() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.zenvivia.slotsway");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		BillingStandIn store = new BillingStandIn(app);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), store);

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(controller.get(), Extension.mainActivity);
		assertTrue(ShadowLog.getLogsForTag("AppsFlyer").get(0).msg.startsWith("launch of com.zenvivia.slotsway"));
		assertTrue(shadowOf(app).getBoundServiceConnections().contains(MainActivity.mServiceConn));
		assertSame(store, MainActivity.mService);

		controller.destroy();
		assertTrue(shadowOf(app).getUnboundServiceConnections().contains(MainActivity.mServiceConn));
		assertEquals("Mopub Destroy", ShadowLog.getLogsForTag("trace").get(ShadowLog.getLogsForTag("trace").size() - 1).msg);
	}
}
