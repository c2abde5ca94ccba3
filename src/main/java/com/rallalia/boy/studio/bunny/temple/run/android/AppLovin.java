/*
 * Thin wrapper that initializes the AppLovin SDK with the application context, then shows
 * interstitials or reports readiness for the stored activity.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovin {
	Activity activity;

	public AppLovin(Activity activity) {
		this.activity = activity;
		AppLovinSdk.initializeSdk(activity.getApplicationContext());
	}

	public void showIntersitial() {
		AppLovinInterstitialAd.show(activity);
	}

	public boolean isIntersitialReadyToDisplay() {
		return AppLovinInterstitialAd.isAdReadyToDisplay(activity);
	}
}
