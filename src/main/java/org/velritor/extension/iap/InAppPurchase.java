package org.velritor.extension.iap;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import org.velritor.lime.HaxeObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class InAppPurchase {

	public static HaxeObject currHaxeObject;
	static Activity mainActivity;

	public static void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	/** True only when signature is the store's SHA1withRSA signature of signedData under the base64 X.509 key. */
	public static boolean verify(String base64PublicKey, String signedData, String signature) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.w("trace", "purchase verification failed: " + e);
			return false;
		}
	}
}
