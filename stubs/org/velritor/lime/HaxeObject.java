// Stand-in for the Haxe engine's handle on a Haxe object (the engine is not here): logs each call.
package org.velritor.lime;

import android.util.Log;

import java.util.Arrays;

public class HaxeObject {

	public Object call(String function, Object[] args) {
		Log.w("trace", "Haxe call " + function + Arrays.toString(args));
		return null;
	}
}
