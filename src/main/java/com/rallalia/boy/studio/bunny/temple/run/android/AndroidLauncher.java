package com.rallalia.boy.studio.bunny.temple.run.android;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Lays libGDX's view in a RelativeLayout and hands the activity's lifecycle and back press to Ads.
 */
public class AndroidLauncher extends AndroidApplication {
	// Where the game's core reaches the ad networks and Play Games.
	public Ads ads;
	public GoogleServices googleServices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		// The game's core is not part of this project: a plain listener stands in for it.
		layout.addView(initializeForView(new ApplicationAdapter() {
		}, new AndroidApplicationConfiguration()));
		setContentView(layout);
		ads = new Ads(this, layout);
		googleServices = new GoogleServices(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ads.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ads.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ads.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ads.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ads.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!ads.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
