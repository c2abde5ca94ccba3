package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (not served here). It logs the calls it hears, shows an
 * interstitial only from a cached location, and consumes a back press only while one shows.
 */
public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> cached = new HashSet<String>();
	private static boolean showing;

	public static void onCreate(Activity activity) {
		cached.clear();
		showing = false;
		Log.i(TAG, "onCreate");
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "started: " + appId);
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void cacheInterstitial(String location) {
		cached.add(location);
		Log.i(TAG, "cached: " + location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			showing = true;
			Log.i(TAG, "interstitial shown: " + location);
		}
	}

	public static boolean onBackPressed() {
		if (!showing) {
			return false;
		}
		showing = false;
		Log.i(TAG, "interstitial closed");
		return true;
	}
}
