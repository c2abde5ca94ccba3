/*
 * Wraps the Google Mobile Ads interstitial and banner views for one activity. The constructor
 * configures the interstitial, attaches a listener that reloads it after each close, and starts
 * the first load. After that, showIntersitialAd can show an ad whenever one has finished loading.
 * Banners move through three steps: preloadBanner creates the view if needed and loads it,
 * showBanner adds it to a layout, and destroyBanner removes and destroys it. These share the
 * adView field and the bannerPreLoaded flag, and the view work runs on the UI thread.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.rallalia.boy.studio.bunny.temple.run.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMob {
	protected AdView adView;
	InterstitialAd mInterstitialAd;
	private static InterstitialAd interstitial;
	private boolean bannerPreLoaded = false;
	private Activity activity;

	public AdMob(Activity activity) {
		this.activity = activity;
		mInterstitialAd = new InterstitialAd(activity.getApplicationContext());
		mInterstitialAd.setAdUnitId(activity
				.getString(R.string.admob_interstitial));
		setAdListener();
		requestNewInterstitial();
	}

	/**
	 * Posts to the UI thread. If no ad has finished loading, the call does nothing and nothing is
	 * queued for later.
	 */
	public void showIntersitialAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("hackyhack", "showInterstitialAd()");
				if (mInterstitialAd.isLoaded()) {
					Log.i("hackyhack", "isloaded is true");
					mInterstitialAd.show();
				}
			}
		});
	}

	private void admobInterstitial() {
		Log.i("hackyhack", "admobInterstitial()");
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getResources().getString(
				R.string.admob_interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() { // important for
														// displaying the
														// ready ad
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}
		});
	}

	public void setAdListener() {
		// Reloading on close means that after each shown ad another load starts for the next
		// showIntersitialAd call.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	public AdView createAdView() {
		AdView bannerAdView = new AdView(activity);
		bannerAdView.setAdSize(AdSize.SMART_BANNER);
		bannerAdView.setAdUnitId(activity.getString(R.string.admob_banner));
		bannerAdView.setId(12345);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		bannerAdView.setLayoutParams(params);
		bannerAdView.setBackgroundColor(activity.getResources().getColor(
				android.R.color.transparent));
		return bannerAdView;
	}

	/**
	 * Expects to run on the UI thread, as Ads posts it there. In that case runOnUiThread inside
	 * preloadBanner runs at once, so adView exists before addView. Clearing bannerPreLoaded
	 * afterwards makes the next call load a fresh ad.
	 */
	public void showBanner(final RelativeLayout layout) {
		Gdx.app.log("ADS", "SHOWING BANNER");
		if (bannerPreLoaded) {
			layout.addView(adView);
			layout.requestLayout();
		} else {
			preloadBanner();
			layout.addView(adView);
			layout.requestLayout();
		}
		bannerPreLoaded = false;
	}

	/**
	 * Does nothing if there is no banner. Otherwise removal and destroy run on the UI thread, and the
	 * destroyed view is cleared.
	 */
	public void destroyBanner(final RelativeLayout layout) {
		if (adView != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					layout.removeView(adView);
					adView.destroy();
					adView = null;
				}
			});
		}
	}

	public void preloadBanner() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A view is created after each destroy and reused for later loads until then.
				if (adView == null) {
					adView = createAdView();
				}
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				// Set only once the load request is issued, so a following showBanner skips its
				// own preload and reuses this view.
				bannerPreLoaded = true;
			}
		});
	}
}
