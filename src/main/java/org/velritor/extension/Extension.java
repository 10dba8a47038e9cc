package org.velritor.extension;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Extension {

	public static Activity mainActivity;

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	/** Answers false when the result is taken, so that no later extension gets it. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return true;
	}
}
