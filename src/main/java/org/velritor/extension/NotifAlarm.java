/*
 * Handles the alarm broadcast from DDNotif.scheduleNotification and posts a notification built
 * from its title, text and id extras. Tapping the notification opens the app's launch activity and
 * dismisses it.
 */
package org.velritor.extension;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import org.velritor.extension.ddnotif.R;

public class NotifAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		NotificationManager mNotificationManager 
			= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);					
		
		Intent intentPending;
		PendingIntent pendingIntent;
		
        intentPending = context.getPackageManager().getLaunchIntentForPackage("com.zenvivia.slotsway");
		// The id as request code gives each notification its own tap intent; an intent without an
		// id falls back to 0.
		pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra("id", 0), intentPending, 0);

		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setContentTitle(intent.getStringExtra("title"))
		        .setContentText(intent.getStringExtra("text"))
		        .setSmallIcon(R.drawable.icon)
		        .setContentIntent(pendingIntent)
		        .setAutoCancel(true);
		
		Notification notif = mBuilder.build();
		
		Log.w("trace", "NotifAlarm onReceive");
		
		// Posting under the scheduled id lets clearNotification remove it, and a later alarm with
		// the same id replaces it.
		mNotificationManager.notify(intent.getIntExtra("id", 0), notif);
		
	}

}
