/*
 * Checks logout from the settings screen in two rounds. Cancelling the confirm dialog must keep
 * the stored login and start nothing; confirming must start LoginActivity, finish the settings
 * screen and clear the login everywhere the test reads it: the push account, the session uid and
 * the saved prefs, with the WEIXIN unbind toast following.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.util.LoginPrefs;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log out from the settings (opened from the Mine tab). */
public class SettingActivityTest extends AppTestBase {

	@Test
	public void logoutAfterConfirmClearsTheLoginAndOpensLogin() throws Exception {
		loginAs(newUser("丁"));
		SettingActivity activity = start(SettingActivity.class, new Intent());
		activity.findViewById(R.id.tv_logout).performClick();
		// The negative button cancels the logout, so the dialog only closes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(LoginPrefs.isLogin(RuntimeEnvironment.getApplication()));
		assertNull(nextStarted());

		activity.findViewById(R.id.tv_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The second click shows the confirm dialog again after the first was dismissed.
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// The push account "*" and uid 0 are the values left after logout.
		assertEquals("*", XGPushManager.getAccount());
		assertEquals(0, UserSession.uid);
		assertFalse(LoginPrefs.isLogin(RuntimeEnvironment.getApplication()));
		// The unbind toast is awaited last, since it may come after the login screen has started.
		waitFor(() -> "解除WEIXIN平台授权成功".equals(ShadowToast.getTextOfLatestToast()));
	}
}
