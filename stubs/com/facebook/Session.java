// Stand-in for the Facebook SDK's session (no sign-in service here): always signed out.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

	private static final Session activeSession = new Session();

	public static Session getActiveSession() {
		return activeSession;
	}

	/** A signed-out session takes no activity result. */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
