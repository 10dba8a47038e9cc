// Stand-in for the Play Store's billing service: nothing is paid until a test's own call to pay(sku).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BillingStandIn extends IInAppBillingService.Stub {

	private final Context context;
	private final KeyPair keys;
	/** purchase token of each owned sku */
	private final Map<String, String> owned = new HashMap<String, String>();

	public BillingStandIn(Context context) throws GeneralSecurityException {
		this.context = context;
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		keys = generator.generateKeyPair();
	}

	/** The key the game verifies purchases with, base64 X.509. */
	public String publicKey() {
		return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle bundle = new Bundle();
		if (owned.containsKey(sku)) {
			bundle.putInt("RESPONSE_CODE", 7);
			return bundle;
		}
		Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("ITEM_ID", sku);
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT",
				PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_UPDATE_CURRENT));
		return bundle;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.values().remove(purchaseToken) ? 0 : 8;
	}

	/** The buyer pays for sku: it is owned, and the store's signed result for the buy intent is returned. */
	public Intent pay(String sku) throws JSONException, GeneralSecurityException {
		String token = UUID.randomUUID().toString();
		owned.put(sku, token);
		String purchaseData = new JSONObject().put("productId", sku).put("purchaseToken", token).toString();
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(purchaseData.getBytes(StandardCharsets.UTF_8));
		return new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", purchaseData)
				.putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
	}
}
