package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AdMob SDK's interstitial (the SDK is not served here). A requested ad loads on
 * the main looper's next turn. Nobody is there to close a shown ad, so showing closes it at once.
 */
public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i(TAG, "requested: " + adUnitId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				Log.i(TAG, "loaded: " + adUnitId);
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i(TAG, "shown: " + adUnitId);
			Log.i(TAG, "closed: " + adUnitId);
			if (adListener != null) {
				adListener.onAdClosed();
			}
		}
	}
}
