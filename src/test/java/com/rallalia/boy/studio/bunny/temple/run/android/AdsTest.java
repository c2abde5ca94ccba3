/*
 * Drives Ads through a started AndroidLauncher and judges it by the messages the SDK classes log
 * under their tags. It checks how often interstitials show on each network, that AdMob requests
 * again after a close, that Chartboost hears the lifecycle and back presses, and where the banner
 * sits in the layout.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import static com.rallalia.boy.studio.bunny.temple.run.android.AndroidLauncherTest.idle;
import static com.rallalia.boy.studio.bunny.temple.run.android.AndroidLauncherTest.logs;
import static com.rallalia.boy.studio.bunny.temple.run.android.AndroidLauncherTest.start;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * The AdMob interstitial unit id that appears in InterstitialAd's requested and shown
	 * messages.
	 */
	private static final String UNIT = "admob-interstitial-unit";

	/**
	 * Counts exact copies of a message among everything logged under the tag, so each show or
	 * request adds one.
	 */
	private static int count(String tag, String message) {
		return frequency(logs(tag), message);
	}

	@Test
	public void admobInterstitialShowsOnEveryFourthGameOverAndIsRequestedAgainAfterClosing() {
		Ads ads = start().ads;
		// Integer division sets the expected count: calls 1 to 3 give 0, call 4 gives 1, calls 5
		// to 7 stay at 1, and call 8 gives 2.
		for (int call = 1; call <= 8; call++) {
			ads.showIntersitial();
			assertEquals(call / 4, count("InterstitialAd", "shown: " + UNIT));
			// Idling each turn lets the request made after a close finish loading, so an ad is
			// ready again by the next fourth call.
			idle();
		}
		// Both AdMob wrappers request one at start; each close requests the next.
		assertEquals(4, count("InterstitialAd", "requested: " + UNIT));
	}

	@Test
	public void noAdmobInterstitialShowsWhileNoneIsLoaded() {
		Ads ads = start().ads;
		for (int call = 1; call <= 8; call++) {
			// With no idle, the request made after the close at call 4 never finishes loading, so
			// call 8 finds nothing to show and the count stays at 1.
			ads.showIntersitial();
		}
		assertEquals(1, count("InterstitialAd", "shown: " + UNIT));
	}

	@Test
	public void appLovinInterstitialShowsOnTheFourthGameOver() {
		AndroidLauncher launcher = start();
		launcher.ads.adNetworkForIntersitial = Ads.AdNetworkForIntersitial.APPLOVIN;
		launcher.ads.initializeChoosenIntersitialNetwork();
		// AppLovinInterstitialAd reads readiness from a flag that AppLovinSdk.initializeSdk writes
		// into shared preferences, so a new wrapper over the same activity sees it too.
		assertTrue(new AppLovin(launcher).isIntersitialReadyToDisplay());
		for (int call = 1; call <= 4; call++) {
			launcher.ads.showIntersitial();
		}
		assertEquals(1, count("AppLovin", "interstitial shown"));
		// No AdMob show means the fourth call went to AppLovin alone.
		assertEquals(0, count("InterstitialAd", "shown: " + UNIT));
	}

	@Test
	public void chartboostHearsTheLifecycleAndConsumesBackOnlyWhileShowing() {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher launcher = controller.get();
		launcher.ads.adNetworkForIntersitial = Ads.AdNetworkForIntersitial.CHARTBOOST;
		launcher.ads.initializeChoosenIntersitialNetwork();
		// Takes the activity to the background and back. containsAll checks only that each message
		// is present, not their order. The expected messages show Ads passing each step to
		// Chartboost and caching the Default location again.
		controller.pause().stop().restart().resume();
		assertTrue(logs("Chartboost").containsAll(Arrays.asList("onPause", "onStop", "onStart",
				"cached: Default", "onResume")));
		for (int call = 1; call <= 4; call++) {
			launcher.ads.showIntersitial();
		}
		assertEquals(1, count("Chartboost", "interstitial shown: Default"));
		// The first back press lands while an interstitial shows, so Chartboost consumes it and
		// the activity stays open. The second finds nothing showing and falls through to the
		// default handling, which finishes the activity.
		launcher.onBackPressed();
		assertFalse(launcher.isFinishing());
		assertEquals(1, count("Chartboost", "interstitial closed"));
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void bannerShowsAtTheTopAndDestroyRemovesItAndPreloadsTheNext() {
		Ads ads = start().ads;
		ads.showBanner();
		// Index 1, because child 0 is the game's view added in onCreate before Ads existed.
		View banner = ads.layout.getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertTrue(ads.isShowingBanner());
		ads.destroyBanner();
		assertEquals(1, ads.layout.getChildCount());
		assertFalse(ads.isShowingBanner());
		// The second load shows destroyBanner preloading a replacement right after destroying the
		// shown banner.
		assertEquals(Arrays.asList("banner loaded: admob-banner-unit", "banner destroyed: admob-banner-unit",
				"banner loaded: admob-banner-unit"), logs("AdView"));
		// The next game over shows the fresh preloaded banner, not the destroyed one, with no new load.
		ads.showBanner();
		assertNotSame(banner, ads.layout.getChildAt(1));
		// The load count is still two: showing used the preloaded view instead of loading again.
		assertEquals(2, count("AdView", "banner loaded: admob-banner-unit"));
	}

	@Test
	public void destroyWithNoBannerRemovesNothing() {
		Ads ads = start().ads;
		ads.destroyBanner();
		assertEquals(1, ads.layout.getChildCount());
		assertEquals(0, count("AdView", "banner destroyed: admob-banner-unit"));
	}
}
