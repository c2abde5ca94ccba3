package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper (not served here). A begun sign-in succeeds on the
 * main looper's next turn, as if the player had chosen an account, and the listener hears it.
 */
public class GameHelper {
	public interface GameHelperListener {
		void onSignInSucceeded();

		void onSignInFailed();
	}

	private static final String TAG = "GameHelper";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void beginUserInitiatedSignIn() {
		Log.i(TAG, "sign-in begun");
		handler.post(new Runnable() {
			@Override
			public void run() {
				signedIn = true;
				Log.i(TAG, "signed in");
				listener.onSignInSucceeded();
			}
		});
	}

	public void signOut() {
		signedIn = false;
		Log.i(TAG, "signed out");
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
