/*
 * Connects the game to Google Play Games sign-in and a single leaderboard, plus a store-rating
 * link and sound-status dialogs. The constructor builds a GameHelper and starts sign-in at once.
 * If showScores or submitScore is called while signed out, it records the wanted action in
 * functionToExecute, keeps the score in a field, and starts sign-in. The GameHelper listener then
 * replays that action on success. Sign-in, sign-out and dialogs are posted to the activity's UI
 * thread.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.rallalia.boy.studio.bunny.temple.run.R;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.oblius.playservices.IGoogleServices;

public class GoogleServices implements IGoogleServices {

	public enum FunctionToExecute {
		SHOW_LEADERBOARD, SUBMIT_SCORE, NOTHING
	}

	private static final int REQUEST_CODE_UNUSED = 9002;
	public GameHelper _gameHelper;
	/**
	 * Last score passed to submitScore, kept so the pending submit can resend it after sign-in
	 * completes.
	 */
	private long score;
	private Activity activity;
	/**
	 * Pending action to replay after sign-in. It is null until first set and left unchanged when
	 * sign-in fails, so the next successful sign-in still runs it.
	 */
	private FunctionToExecute functionToExecute;

	public GoogleServices(Activity activity) {
		this.activity = activity;
		createGameHelper(activity);
		signIn();
	}

	public void createGameHelper(Activity activity) {
		_gameHelper = new GameHelper(activity,
				1);
		_gameHelper.enableDebugLog(false);
		GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
			@Override
			public void onSignInSucceeded() {
				if (functionToExecute != null) {
					switch (functionToExecute) {
					case SHOW_LEADERBOARD:
						// The reset comes before the call so that, if the user is somehow still
						// signed out, the call can store the action again instead of having it
						// cleared afterwards.
						resetFunctionToExecute();
						showScores();
						break;
					case SUBMIT_SCORE:
						resetFunctionToExecute();
						submitScore(score);
						break;
					default:
						break;
					}
				}
			}

			@Override
			public void onSignInFailed() {

			}
		};
		_gameHelper.setup(gameHelperListener);
	}

	@Override
	public void signIn() {
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_gameHelper.beginUserInitiatedSignIn();
				}
			});
		} catch (final Exception ex) {
			Gdx.app.log("MainActivity", "Log in failed: " + ex.getMessage() + ".");
		}
	}

	@Override
	public void signOut() {
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_gameHelper.signOut();
				}
			});
		} catch (final Exception ex) {
			Gdx.app.log("MainActivity", "Log out failed: " + ex.getMessage() + ".");
		}
	}

	@Override
	public void rateGame() {
		if (activity != null) {
			// The market: URI opens this app's listing in an installed store app, keyed by the
			// package name.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		}
	}

	@Override
	public void submitScore(long score) {
		this.score = score;
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(_gameHelper.getApiClient(),
					activity.getString(R.string.leaderboard_id), score);
			// After submitting, the leaderboard screen opens so the player sees the new score.
			activity.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(
							_gameHelper.getApiClient(),
							activity.getString(R.string.leaderboard_id)),
					REQUEST_CODE_UNUSED);
		} else {
			functionToExecute = FunctionToExecute.SUBMIT_SCORE;
			signIn();
		}
	}

	@Override
	public void showAchievement() {

	}

	@Override
	public void showScores() {
		if (isSignedIn()) {
			activity.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(
							_gameHelper.getApiClient(),
							activity.getString(R.string.leaderboard_id)),
					REQUEST_CODE_UNUSED);
		} else {
			functionToExecute = FunctionToExecute.SHOW_LEADERBOARD;
			signIn();
		}
	}

	@Override
	public boolean isSignedIn() {
		return _gameHelper.isSignedIn();
	}

	@Override
	public void unlockAchievement() {

	}

	/**
	 * Uses NOTHING rather than null, so the listener's switch falls to its default branch.
	 */
	public void resetFunctionToExecute() {
		functionToExecute = FunctionToExecute.NOTHING;
	}

	@Override
	public void soundOn() {
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i("hackyhack", "Sound On from Google Services");
					// The dialog needs the activity as context and is built inside the UI-thread
					// runnable; its OK button only cancels it.
					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							activity);
					alertDialogBuilder.setTitle(R.string.app_name);
					alertDialogBuilder.setMessage("Sound is ON");
					alertDialogBuilder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
					alertDialogBuilder.show();
				}
			});
		}
	}

	@Override
	public void soundOff() {
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i("hackyhack", "Sound Off from Google Services");
					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							activity);
					alertDialogBuilder.setTitle(R.string.app_name);
					alertDialogBuilder.setMessage("Sound is OFF");
					alertDialogBuilder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});

					alertDialogBuilder.show();
				}
			});
		}
	}

}
