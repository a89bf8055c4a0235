package com.brimelor.hua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.util.LoginPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server (stubs/server), which the one setting
 * "hua.server" points every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = StubServer.start(0);
		}
		System.setProperty("hua.server", server.baseUrl());
	}

	/** Each test starts logged out: the app keeps its session in static fields. */
	@Before
	public void loggedOut() {
		UserSession.uid = 0;
		UserSession.accessToken = "";
		UserSession.pipiNo = null;
	}

	/**
	 * Screens a test leaves open stay registered on the one EventBus: a new bus for the next test
	 * keeps them from hearing its events.
	 */
	@After
	public void newEventBus() throws Exception {
		java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	private static int mobiles;

	/** A new account on the stand-in with the password "123456"; returns its uid. */
	protected static int newUser(String nickname) {
		return server.createUser("139" + String.format("%08d", System.currentTimeMillis() % 100000000L + mobiles++),
				"123456", nickname);
	}

	/** Logs in as the user the way the app keeps a login (prefs and session). */
	protected static int loginAs(int uid) {
		LoginPrefs.initSharedPreferences(RuntimeEnvironment.getApplication());
		LoginPrefs.saveUserLoginInfo(uid, server.atoken(uid));
		return uid;
	}

	/**
	 * Runs the main looper, its clock moving on, until the condition holds: the answers arrive on
	 * other threads and some steps are posted with a delay.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** The next activity that the app started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
