package com.oblius.ads;

/**
 * What the game's core asks of the ad networks.
 */
public interface IAdsInterface {
	void showIntersitial();

	void showBanner();

	void destroyBanner();

	boolean showBannerInGameplay();

	boolean showBannerAtGameOver();

	boolean showBannerAtMenu();

	boolean isShowingBanner();
}
