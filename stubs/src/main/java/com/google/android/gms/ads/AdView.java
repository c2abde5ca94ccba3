package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner (the SDK is not served here): a plain view that logs the
 * loads and destroys it is told of. A destroyed view loads nothing more.
 */
public class AdView extends View {
	private static final String TAG = "AdView";
	private String adUnitId;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		if (!destroyed)
			Log.i(TAG, "banner loaded: " + adUnitId);
	}

	public void destroy() {
		destroyed = true;
		Log.i(TAG, "banner destroyed: " + adUnitId);
	}
}
