package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.zenvivia.slotsway.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DDNotifTest {

	@Test
	public void scheduledNotificationsFireArePostedAndCleared() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

		long now = System.currentTimeMillis();
		DDNotif.scheduleNotification(60, 1, "Free spins", "Your spins are ready");
		DDNotif.scheduleNotification(3600, 2, "Jackpot", "Come back");
		DDNotif.scheduleNotification(7200, 3, "Bonus", "Daily bonus");
		DDNotif.clearNotification(3);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
			long seconds = (alarm.getTriggerAtMs() - now) / 1000;
			assertTrue(seconds >= 59 && seconds <= 61 || seconds >= 3599 && seconds <= 3601);
			alarms.fireAlarm(alarm);
		}
		shadowOf(Looper.getMainLooper()).idle();

		Notification posted = notifications.getNotification(1);
		assertEquals("Free spins", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your spins are ready", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(org.velritor.extension.ddnotif.R.drawable.icon, posted.icon);
		assertEquals(MainActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(2, notifications.size());

		DDNotif.clearNotification(1);
		assertNull(notifications.getNotification(1));
		assertEquals(1, notifications.size());
		DDNotif.clearAllNotifications();
		assertEquals(0, notifications.size());
	}
}
