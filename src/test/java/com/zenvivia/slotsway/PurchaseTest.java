package com.zenvivia.slotsway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.velritor.lime.HaxeObject;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private final List<String> heard = new ArrayList<String>();
	private BillingStandIn store;
	private MainActivity activity;

	@Before
	public void launchWithTheStoreBound() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		store = new BillingStandIn(app);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), store);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.setHaxeObject(new HaxeObject() {
			@Override
			public Object call(String function, Object[] args) {
				heard.add(function + " " + args[0]);
				return null;
			}
		}, store.publicKey());
	}

	/** Buys sku: the store's screen that the game started. */
	private Intent buy(String sku) {
		activity.purchaseItem(sku);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1337, started.requestCode);
		return started.intent;
	}

	@Test
	public void paidItemsAreConsumedAndReachOnPurchase() throws Exception {
		for (int i = 0; i < 2; i++) {
			Intent started = buy("coins");
			Intent paid = store.pay("coins");
			shadowOf(activity).receiveResult(started, Activity.RESULT_OK, paid);
			String token = new JSONObject(paid.getStringExtra("INAPP_PURCHASE_DATA")).getString("purchaseToken");
			assertEquals("onPurchase " + token, heard.get(i));
		}
		assertEquals(2, heard.size());
	}

	@Test
	public void anOwnedSkuACancelAndAForgedPurchaseFail() throws Exception {
		store.pay("gems");
		activity.purchaseItem("gems");
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		shadowOf(activity).receiveResult(buy("coins"), Activity.RESULT_CANCELED, new Intent());

		Intent started = buy("coins");
		Intent forged = store.pay("coins").putExtra("INAPP_PURCHASE_DATA",
				new JSONObject().put("productId", "coins").put("purchaseToken", "forged").toString());
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, forged);

		started = buy("chips");
		Intent unsigned = store.pay("chips");
		unsigned.removeExtra("INAPP_DATA_SIGNATURE");
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, unsigned);

		// another screen's result, with no social session open, is not a purchase
		activity.onActivityResult(42, Activity.RESULT_OK, new Intent());

		assertEquals(4, heard.size());
		for (String answer : heard) {
			assertEquals("onFailedPurchase Failure", answer);
		}
	}
}
