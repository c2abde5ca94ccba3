package com.applovin.adview;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AppLovin's interstitial (not served here): ready once the SDK is initialized.
 */
public class AppLovinInterstitialAd {
	public static boolean isAdReadyToDisplay(Context context) {
		return context.getSharedPreferences("applovin", Context.MODE_PRIVATE)
				.getBoolean("initialized", false);
	}

	public static void show(Context context) {
		if (isAdReadyToDisplay(context)) {
			Log.i("AppLovin", "interstitial shown");
		}
	}
}
