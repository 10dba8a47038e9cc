// Stand-in for the Play Store's billing service interface (AIDL): the two calls the game makes.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	public static abstract class Stub extends Binder implements IInAppBillingService {

		public static IInAppBillingService asInterface(IBinder obj) {
			return (IInAppBillingService) obj;
		}
	}
}
