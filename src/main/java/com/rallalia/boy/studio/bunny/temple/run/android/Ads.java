/*
 * Routes the game's ad requests from IAdsInterface to the chosen network wrappers. Field
 * initializers fix the network choice, the on/off switches and the interstitial frequency. The
 * constructor builds only the wrappers for the chosen networks, so the other wrapper fields stay
 * null. Interstitials are throttled by a game-over counter, and banner calls reach the UI thread.
 * Lifecycle and back-button calls go to Chartboost only when it is the interstitial network.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.oblius.ads.IAdsInterface;

public class Ads implements IAdsInterface {

    public enum AdNetworkForIntersitial {
        APPLOVIN, ADMOB, CHARTBOOST
    }

    public enum AdNetworkForBanner {
        ADMOB
    }

    private AppLovin appLovin;
    private AdMob adMob;
    private ChartBoost chartBoost;

    private boolean intersitialAdsEnabled = true, bannerAdsEnabled = true;

    private boolean showBannerInGameplay = false, showBannerAtGameOver = true,
            showBannerAtMenu = false;

    private int intersitialFrequency = 4; // choose intersitial appears at every
    // x number of game over sequence //
    private boolean showIntersitialAtGameOver = true; // choose to show or not
    // intersitial ad at game
    // over //

    AdNetworkForIntersitial adNetworkForIntersitial = AdNetworkForIntersitial.ADMOB;
    AdNetworkForBanner adNetworkForBanner = AdNetworkForBanner.ADMOB;

    /**
     * Counts calls to showIntersitial since the last interstitial. Starting at 1 makes the first
     * ad appear on the intersitialFrequency-th call.
     */
    private int gameOvers = 1;
    private boolean isBannerVisible = false;
    Activity activity;
    RelativeLayout layout;

    public Ads(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
        initializeChoosenIntersitialNetwork();
        initializeChoosenBannerNetwork();
    }

    @Override
    public void showIntersitial() {
        // shows an intersitial every intersitialFrequency game overs
        Log.i("hackyhack", "show interstitial");
        // With frequency 4, the counter moves 1→2→3→4 over three calls, and the fourth call shows
        // an ad and resets it to 1, giving one ad per four calls. While ads are disabled the
        // counter does not move. If showIntersitialAtGameOver is false, the counter stays at the
        // frequency.
        if (intersitialAdsEnabled)
            if (gameOvers == intersitialFrequency) {
                if (showIntersitialAtGameOver) {
                    showIntersitialByAdNetwork();
                    gameOvers = 1;
                }
            } else {
                gameOvers++;
            }
    }

    /**
     * Only the wrapper for the configured network is constructed, so this switch relies on the
     * same enum value used at construction.
     */
    private void showIntersitialByAdNetwork() {
        switch (adNetworkForIntersitial) {
            case APPLOVIN:
                appLovin.showIntersitial();
                break;
            case ADMOB:
                adMob.showIntersitialAd();
                break;
            case CHARTBOOST:
                chartBoost.showIntersitial();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBanner() {
        Gdx.app.debug("ADS", "SHOW BANNER CALLED");
        if (bannerAdsEnabled) {
            switch (adNetworkForBanner) {
                case ADMOB:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adMob.showBanner(layout);
                        }
                    });
                    break;
                default:
                    break;
            }
            // Set as soon as the show is posted, before the UI thread adds the view.
            // isShowingBanner therefore reports the request rather than the view's actual state.
            isBannerVisible = true;
        }
    }

    @Override
    public void destroyBanner() {
        switch (adNetworkForBanner) {
            case ADMOB:
                // Both calls post to the UI thread in this order. The old view is removed and
                // cleared before preloadBanner creates and loads a new one for the next
                // showBanner.
                adMob.destroyBanner(layout);
                adMob.preloadBanner();
                break;
            default:
                break;
        }
        isBannerVisible = false;
    }

    // BANNER //
    public void initializeChoosenBannerNetwork() {
        switch (adNetworkForBanner) {
            case ADMOB:
                // When both networks are ADMOB, this replaces the instance made by
                // initializeChoosenIntersitialNetwork, which the constructor calls first. Banner
                // and interstitial calls then share this second instance.
                adMob = new AdMob(activity);
                break;
            default:
                break;
        }
    }

    // INTERSITIAL //
    public void initializeChoosenIntersitialNetwork() {
        switch (adNetworkForIntersitial) {
            case APPLOVIN:
                appLovin = new AppLovin(activity);
                break;
            case ADMOB:
                adMob = new AdMob(activity);
                break;
            case CHARTBOOST:
                chartBoost = new ChartBoost(activity);
                break;
            default:
                break;
        }
    }

    public void onStart() {
        // chartBoost is non-null only when Chartboost is the interstitial network, which is
        // exactly what this check matches.
        if (adNetworkForIntersitial == AdNetworkForIntersitial.CHARTBOOST) {
            chartBoost.onStart(activity);
        }
    }

    public void onResume() {
        if (adNetworkForIntersitial == AdNetworkForIntersitial.CHARTBOOST) {
            chartBoost.onResume(activity);
        }
    }

    public void onPause() {
        if (adNetworkForIntersitial == AdNetworkForIntersitial.CHARTBOOST) {
            chartBoost.onPause(activity);
        }
    }

    public void onStop() {
        if (adNetworkForIntersitial == AdNetworkForIntersitial.CHARTBOOST) {
            chartBoost.onStop(activity);
        }
    }

    public void onDestroy() {
        if (adNetworkForIntersitial == AdNetworkForIntersitial.CHARTBOOST) {
            chartBoost.onDestroy(activity);
        }
    }

    public boolean onBackPressed() {
        if (adNetworkForIntersitial == AdNetworkForIntersitial.CHARTBOOST) {
            // Returns whether Chartboost handled the back press; with any other network the result
            // is false.
            return chartBoost.onBackPressed();
        }
        return false;
    }

    @Override
    public boolean showBannerInGameplay() {
        return showBannerInGameplay;
    }

    @Override
    public boolean showBannerAtGameOver() {
        return showBannerAtGameOver;
    }

    @Override
    public boolean showBannerAtMenu() {
        return showBannerAtMenu;
    }

    @Override
    public boolean isShowingBanner() {
        return isBannerVisible;
    }
}
