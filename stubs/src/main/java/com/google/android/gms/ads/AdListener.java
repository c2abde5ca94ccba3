package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (the SDK is not served here).
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
