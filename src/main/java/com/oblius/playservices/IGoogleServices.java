package com.oblius.playservices;

/**
 * What the game's core asks of Play Games.
 */
public interface IGoogleServices {
	void signIn();

	void signOut();

	void rateGame();

	void submitScore(long score);

	void showAchievement();

	void showScores();

	boolean isSignedIn();

	void unlockAchievement();

	void soundOn();

	void soundOff();
}
