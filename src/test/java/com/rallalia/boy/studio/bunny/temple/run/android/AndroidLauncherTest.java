/*
 * Shared helpers for the launcher tests, plus a check that onCreate puts the libGDX view, Ads and
 * GoogleServices together in one layout and begins Play Games sign-in.
 */
package com.rallalia.boy.studio.bunny.temple.run.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	static AndroidLauncher start() {
		// setup() takes the activity through create, start and resume, so ads and googleServices
		// are set when it returns.
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	/** Runs what waits on the main looper: ad loads and sign-ins. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages that a stand-in logged under its tag. */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Messages come back in the order they were logged; the tests compare the list with
		// equals, counts or contains.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startJoinsTheGameViewAdsAndPlayGames() {
		AndroidLauncher launcher = start();
		RelativeLayout layout = launcher.ads.layout;
		// The layout that Ads keeps is the very one set as the activity's content view.
		assertSame(layout, ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(launcher, Gdx.app);
		assertNotNull(launcher.googleServices);
		// The sign-in was begun during launch, without any call from the test.
		assertTrue(logs("GameHelper").contains("sign-in begun"));
	}
}
