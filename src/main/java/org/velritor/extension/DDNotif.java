/*
 * Schedules, cancels and clears local notifications by arming AlarmManager broadcasts that
 * NotifAlarm turns into shown notifications. scheduleNotification and clearNotification each build
 * a broadcast PendingIntent for NotifAlarm with the notification id as request code, so a clear
 * matches the alarm set for that id. Every static method reads Extension.mainActivity, so it must
 * be set before they are called; the lifecycle overrides do nothing.
 */
package org.velritor.extension;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;

public class DDNotif extends Extension {

	public static void clearNotification(int id) {
		
		AlarmManager aMgr = (AlarmManager) Extension.mainActivity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(Extension.mainActivity, NotifAlarm.class);
		// Matches the alarm from scheduleNotification because the target class and request code
		// are the same; extras play no part in PendingIntent matching.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(Extension.mainActivity.getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		if (pendingIntent != null) {
			pendingIntent.cancel();
			aMgr.cancel(pendingIntent);
		}

		NotificationManager mNotificationManager = (NotificationManager) Extension.mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes a notification already on screen, since NotifAlarm posts it under this same id.
		mNotificationManager.cancel(id);
		
	}
	
	public static void clearAllNotifications() {	
		
		NotificationManager mNotificationManager = (NotificationManager) Extension.mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only shown notifications go; alarms that have not fired stay armed.
		mNotificationManager.cancelAll();
		
	}
	
	public static void scheduleNotification(int seconds, int id, String title, String text)
	{
		Log.w("trace", "scheduleNotif, title = "+title);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// For example, seconds = 60 fires a minute from now; zero or negative gives a time not
		// after now, which AlarmManager fires at once.
		calendar.add(Calendar.SECOND, seconds);
		
		AlarmManager aMgr = (AlarmManager) Extension.mainActivity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(Extension.mainActivity, NotifAlarm.class);
		intent.putExtra("title", title);
		intent.putExtra("text", text);
		intent.putExtra("id", id);
		// FLAG_UPDATE_CURRENT swaps in the new extras for an existing intent with this id, and
		// set() then replaces that earlier alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(Extension.mainActivity.getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		aMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		
		Log.w("trace", "scheduleNotif, seconds = "+seconds);
		
	}
	
    @Override public void onCreate (Bundle savedInstanceState) {
        
    }
	
   @Override public void onStart () 
    {
	   
    }
	
	@Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		
		return true;
	}
	
	@Override
	public void onPause() 
	{
		
	}

	@Override
	public void onResume() 
	{
		
	}

	@Override
	public void onStop() 
	{
		
	}

	@Override
	public void onDestroy() 
	{
		
	}

	@Override
	public void onRestart() 
	{
		
	}
	
}
