package com.zenvivia.slotsway;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.Session;

import org.velritor.extension.iap.InAppPurchase;
import org.velritor.lime.GameActivity;
import org.velritor.lime.HaxeObject;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends GameActivity {

	/** App rating actions */
	private final int DAYS_UNTIL_PROMPT = 1;
	private final int LAUNCHES_UNTIL_PROMPT = 0;

	static ServiceConnection mServiceConn = new ServiceConnection() {
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
	       mService = null;
	   }

	   @Override
	   public void onServiceConnected(ComponentName name, 
	      IBinder service) {
	       mService = IInAppBillingService.Stub.asInterface(service);
	   }
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		InAppPurchase.setMainActivity(this);

		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE);
		rateUs(this);

	}

	public String purchaseItem(String purchaseID){
		try {
			Bundle buyIntentBundle;

			String signature = "";
			buyIntentBundle = mService.getBuyIntent(3, "com.zenvivia.slotsway",
					purchaseID, "inapp", signature);
			int response = buyIntentBundle.getInt("RESPONSE_CODE");

			if(response == 0)
			{
				PendingIntent pendingIntent = (PendingIntent) buyIntentBundle
						.getParcelable("BUY_INTENT");
				this.startIntentSenderForResult(pendingIntent.getIntentSender(),
						1337, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
						Integer.valueOf(0));
			}
			else
			{				
				if(response==7)
					InAppPurchase.currHaxeObject.call("onFailedPurchase", new Object[] {
							"Failure"});// Already own the product
			}

		} catch (Exception e) {

		}
		return "0";

	}
	
	private int consumeProduct(String purchaseToken)
	{
		int consumeReponse = -1;
		try {			
			consumeReponse = mService.consumePurchase(3, "com.zenvivia.slotsway", purchaseToken);

		}
		catch(Exception e)
		{
			
		}
		return consumeReponse;
	}

	static IInAppBillingService mService;

	
	public void setHaxeObject(HaxeObject obj,String s){
		InAppPurchase.currHaxeObject = obj;
		b64key = s;
	}
	
	static String b64key ;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if(requestCode==1337){
				// This is our request
				data.getIntExtra("RESPONSE_CODE", 0);
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
				
				if (resultCode == RESULT_OK){
					try {
						JSONObject jo = new JSONObject(purchaseData);
						jo.getString("productId");
					
						//Verify the purchase
						if( purchaseData != null && dataSignature != null){
							boolean verify = InAppPurchase.verify(b64key, purchaseData, dataSignature);
							if(!verify){
								//Verification failed
								InAppPurchase.currHaxeObject.call("onFailedPurchase", new Object[] {"Failure"});
								
							}else{
								//Verified correctly
								int consumeCode = consumeProduct(jo.getString("purchaseToken"));
								if(consumeCode==0)
								{
									InAppPurchase.currHaxeObject.call("onPurchase", new Object[] {
											jo.getString("purchaseToken")});
									
								}
								else
								{									
									InAppPurchase.currHaxeObject.call("onFailedPurchase", new Object[] {
											"Failure"});								
								}
							}
							
						}else{
							//Something failed while buying the product
							InAppPurchase.currHaxeObject.call("onFailedPurchase", new Object[] {
									"Failure"});							
						}
					} catch (JSONException e) {
					}
				// Cancel, or error
				}else{
					InAppPurchase.currHaxeObject.call("onFailedPurchase", new Object[] {
							"Failure"});
				}
			}else if(Session.getActiveSession() != null){
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);				
			}
		
	}

	private void rateUs(final Activity activity){
		try {
			SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
			if (prefs.getBoolean("dontshowagain", false)) {
				return ;
			}
			SharedPreferences.Editor editor = prefs.edit();
			// Increment launch counter

			long launch_count = prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);
			// Get date of first launch

			Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", date_firstLaunch);
			}
			// Wait at least n days before opening

			if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
				if (System.currentTimeMillis() >= date_firstLaunch +
						(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
					final SharedPreferences.Editor finalEditor = editor;
					// create dialog button
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					View rateus = getLayoutInflater().inflate(R.layout.appirater, null);
					builder.setView(rateus);
					final AlertDialog dialog = builder.create();
					rateus.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
					@Override
						public void onClick(View v) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenvivia.slotsway")));

							if (finalEditor != null) {
								finalEditor.putBoolean("dontshowagain", true);
								finalEditor.commit();
							}

							dialog.dismiss();
						}
					});
					rateus.findViewById(R.id.rateLater).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					rateus.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (finalEditor != null) {
								finalEditor.putBoolean("dontshowagain", true);
								finalEditor.commit();
							}
							dialog.dismiss();
						}
						});

					dialog.show();
				}
				}
			editor.commit();
		} catch (Exception e) {
			Log.w("trace", e);
		}
	}

@Override
public void onDestroy() {
	super.onDestroy();
   if (mServiceConn != null) {
       unbindService(mServiceConn);
   }
}
}
