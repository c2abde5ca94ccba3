package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK (not served here). It notes in the app's preferences that it was
 * initialized, where its interstitial looks.
 */
public class AppLovinSdk {
	public static void initializeSdk(Context context) {
		context.getSharedPreferences("applovin", Context.MODE_PRIVATE).edit()
				.putBoolean("initialized", true).apply();
		Log.i("AppLovin", "sdk initialized");
	}
}
