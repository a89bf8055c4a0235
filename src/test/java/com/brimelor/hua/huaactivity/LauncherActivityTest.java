/*
 * Tests the launcher. When the server reports a non-forced latest version 1, a fresh start saves
 * the server domain in the "SPYPunInfo" preferences, tags push with NOT_LOGGED_IN and opens login
 * with "first" set. With a kept login it opens main instead and registers the push account "id"
 * plus uid, tagged LOGGED_IN. When a forced newer version is reported, a dialog appears, and its
 * "退出" button finishes the app.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brimelor.hua.AppTestBase;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start. */
public class LauncherActivityTest extends AppTestBase {

	@Test
	public void startSavesConfigRegistersPushAndOpensLogin() throws Exception {
		// Version 1 is not newer than the app, so no update dialog should appear.
		server.setLatestVersion(1, "1.0", false, 10);
		Robolectric.buildActivity(LauncherActivity.class).setup();
		final Intent[] next = new Intent[1];
		// The array cell lets the lambda keep the intent it polled, because each nextStarted call
		// takes the next intent.
		waitFor(() -> (next[0] = nextStarted()) != null);

		assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(next[0].getBooleanExtra("first", false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		String domain = RuntimeEnvironment.getApplication()
				.getSharedPreferences("SPYPunInfo", Context.MODE_PRIVATE).getString("paintings_domain", null);
		assertEquals(server.baseUrl(), domain);
		assertTrue(XGPushManager.getTags().contains("NOT_LOGGED_IN"));
	}

	@Test
	public void aKeptLoginOpensMainAndRegistersPushForTheAccount() throws Exception {
		int uid = loginAs(newUser("老用户"));
		Robolectric.buildActivity(LauncherActivity.class).setup();
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);

		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(next[0].getBooleanExtra("first", false));
		assertEquals("id" + uid, XGPushManager.getAccount());
		assertTrue(XGPushManager.getTags().contains("LOGGED_IN"));
	}

	@Test
	public void olderVersionOffersUpdateAndRefusingAForcedOneEndsTheApp() throws Exception {
		// A forced version 7 makes the launcher stop at the dialog instead of moving on.
		server.setLatestVersion(7, "7.0", true, 10);
		LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The app does not finish while the dialog is open; only the negative button ends it.
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> activity.isFinishing());
		// This sets the reported version back to the non-forced 1 used by the other launcher
		// tests.
		server.setLatestVersion(1, "1.0", false, 10);
	}
}
