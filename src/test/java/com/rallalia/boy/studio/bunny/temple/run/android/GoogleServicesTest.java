/*
 * Checks GoogleServices against Play Games classes in which a begun sign-in succeeds on the main
 * looper's next turn. The tests cover signing in and out, posting a score and opening the
 * leaderboard, holding those back until sign-in succeeds, the rating intent and the sound dialogs.
 * Results are read from logs and from the intents that Robolectric records as started.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import static com.rallalia.boy.studio.bunny.temple.run.android.AndroidLauncherTest.idle;
import static com.rallalia.boy.studio.bunny.temple.run.android.AndroidLauncherTest.logs;
import static com.rallalia.boy.studio.bunny.temple.run.android.AndroidLauncherTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {
	/**
	 * The message that Games.Leaderboards.submitScore logs when 42 goes to the leaderboard id
	 * these tests expect.
	 */
	private static final String POSTED = "score 42 posted to leaderboard-high-scores";

	private static void assertLeaderboardOpened(AndroidLauncher launcher) {
		// Takes the next intent started for a result. The leaderboard id comes from the extra that
		// getLeaderboardIntent puts on it, and 9002 is the request code GoogleServices starts it
		// with.
		ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
		assertEquals("leaderboard-high-scores", started.intent.getStringExtra("leaderboardId"));
		assertEquals(9002, started.requestCode);
	}

	@Test
	public void signInStartsAtLaunchAndSignOutEndsIt() {
		GoogleServices services = start().googleServices;
		// The sign-in begun at launch has already succeeded by the time start() returns.
		assertTrue(services.isSignedIn());
		services.signOut();
		assertFalse(services.isSignedIn());
		services.signIn();
		// The success is queued on the main looper, so idle must run before the check.
		idle();
		assertTrue(services.isSignedIn());
	}

	@Test
	public void signedInScoreIsPostedAndTheLeaderboardOpens() {
		AndroidLauncher launcher = start();
		launcher.googleServices.submitScore(42);
		assertTrue(logs("Games").contains(POSTED));
		assertLeaderboardOpened(launcher);
	}

	@Test
	public void signedOutScoreIsPostedOnceSignInSucceeds() {
		AndroidLauncher launcher = start();
		launcher.googleServices.signOut();
		launcher.googleServices.submitScore(42);
		// While signed out, the score is held back. Idling runs the sign-in success, after which
		// the held submit posts the score and opens the leaderboard.
		assertFalse(logs("Games").contains(POSTED));
		idle();
		assertTrue(logs("Games").contains(POSTED));
		assertLeaderboardOpened(launcher);
	}

	@Test
	public void laterShowScoresReplacesAPendingSubmit() {
		AndroidLauncher launcher = start();
		launcher.googleServices.signOut();
		launcher.googleServices.submitScore(42);
		launcher.googleServices.showScores();
		assertNull(shadowOf(launcher).getNextStartedActivityForResult());
		idle();
		// Only the later action is kept: after sign-in the leaderboard opens, but the earlier
		// score is never posted, so nothing is logged under Games.
		assertTrue(logs("Games").isEmpty());
		assertLeaderboardOpened(launcher);
	}

	@Test
	public void signedInShowScoresOpensTheLeaderboard() {
		AndroidLauncher launcher = start();
		launcher.googleServices.showScores();
		assertLeaderboardOpened(launcher);
	}

	@Test
	public void rateGameOpensTheMarketPage() {
		AndroidLauncher launcher = start();
		launcher.googleServices.rateGame();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.rallalia.boy.studio.bunny.temple.run",
				intent.getDataString());
	}

	@Test
	public void soundDialogsNameTheAppAndCloseOnOk() {
		GoogleServices services = start().googleServices;
		services.soundOn();
		assertSoundDialog("Sound is ON");
		services.soundOff();
		assertSoundDialog("Sound is OFF");
	}

	private static void assertSoundDialog(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bunny Run", shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// OK is pressed through the real button, and idling runs whatever the click queued before
		// the dialog is checked as closed.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}
}
