// Stand-in for the Facebook SDK's session (no sign-in service here): nothing opens one, so none is active.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

	private static Session activeSession;

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
