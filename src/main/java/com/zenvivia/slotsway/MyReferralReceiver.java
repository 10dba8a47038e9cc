package com.zenvivia.slotsway;

import com.gameanalytics.android.ReferralReceiver;

public class MyReferralReceiver extends ReferralReceiver   {
	
	@Override
	 public int getDebugMode() {
	  return 1;
	 }
	 
	 @Override
	 public String getSecretKey() {
	  return "YOUR_GAMEANALYTICS_SECRET_KEY";
	 }

	 @Override
	 public String getGameKey() {
	  return "YOUR_GAMEANALYTICS_GAME_KEY";
	 }
}
