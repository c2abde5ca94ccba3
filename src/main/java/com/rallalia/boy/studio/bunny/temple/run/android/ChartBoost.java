/*
 * Wraps Chartboost's static API for one activity. The constructor runs the SDK's create, start and
 * onStart steps, and the other methods forward the activity lifecycle and back button.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartBoost {
	String APP_ID = "YOUR_CHARTBOOST_APP_ID";
	String APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	Activity activity;

	public ChartBoost(Activity activity) {
		this.activity = activity;
		Chartboost.onCreate(activity);
		Chartboost.startWithAppId(activity, APP_ID, APP_SIGNATURE);
		Chartboost.onStart(activity);
	}

	public void showIntersitial() {
		Chartboost.showInterstitial("Default");
	}

	public void onStart(Activity activity) {
		Chartboost.onStart(activity);
		// Caching the "Default" location after start lets showIntersitial, which asks for the same
		// location, find an ad ready.
		Chartboost.cacheInterstitial("Default");
	}

	public void onResume(Activity activity) {
		Chartboost.onResume(activity);
	}

	public void onPause(Activity activity) {
		Chartboost.onPause(activity);
	}

	public void onStop(Activity activity) {
		Chartboost.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		Chartboost.onDestroy(activity);
	}

	public boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}
}
