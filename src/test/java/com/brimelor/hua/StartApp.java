/*
 * Starts the launcher screen under Robolectric and prints it. It then repeatedly waits for the
 * next started intent, builds that activity from the intent and prints it too. The walk stops
 * after five follow-up screens, or as soon as no new screen starts in time.
 */
package com.brimelor.hua;

import android.app.Activity;
import android.content.Intent;

import com.brimelor.hua.huaactivity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: LauncherActivity under Robolectric against the stand-in server,
 * following each screen the app starts and reporting it.
 */
public class StartApp extends AppTestBase {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		report(activity);
		// The count bounds the walk to five further screens, even when each screen keeps starting
		// another.
		for (int i = 0; i < 5; i++) {
			final Intent[] next = new Intent[1];
			try {
				// The one-element array lets the lambda keep the intent it polled, since a lambda
				// may only capture effectively final locals. A timeout surfaces as an
				// AssertionError, which ends the walk normally instead of failing the test.
				waitFor(() -> (next[0] = nextStarted()) != null);
			} catch (AssertionError timedOut) {
				break;
			}
			// The component's class name is loaded and narrowed to Activity so Robolectric can
			// build it with that same intent as its launch intent.
			Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, next[0]).setup().get();
			report(activity);
		}
	}

	private static void report(Activity activity) {
		android.view.View content = activity.findViewById(android.R.id.content);
		System.out.println("screen reached: " + activity.getClass().getSimpleName()
				+ (content != null ? " (content shown)" : ""));
	}
}
