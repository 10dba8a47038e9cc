package org.velritor.lime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.cyrario.extensions.AppsFlyerExt;
import co.cyrario.extensions.mopub.MopubExt;

import org.velritor.extension.DDNotif;
import org.velritor.extension.Extension;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends Activity {

	private List<Extension> extensions = new ArrayList<Extension>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Extension.mainActivity = this;
		extensions.add(new AppsFlyerExt());
		extensions.add(new MopubExt());
		extensions.add(new DDNotif());
		for (Extension extension : extensions) {
			extension.onCreate(savedInstanceState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (Extension extension : extensions) {
			extension.onStart();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (Extension extension : extensions) {
			extension.onRestart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (Extension extension : extensions) {
			extension.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (Extension extension : extensions) {
			extension.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (Extension extension : extensions) {
			extension.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		for (Extension extension : extensions) {
			extension.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (Extension extension : extensions) {
			if (!extension.onActivityResult(requestCode, resultCode, data)) {
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
