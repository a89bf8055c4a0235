/*
 * Drives the sign-up and password-reset screen end to end. open reaches RegisterActivity by
 * clicking a button on the login screen and building the activity from the intent that click
 * started. submit fills the mobile, asks for an SMS code and waits for the server to hold a fresh
 * one, then fills code and password and presses done. It returns the next started intent, or null
 * when a toast appeared instead, so each test can assert on either outcome. close runs pause, stop
 * and destroy so a screen does not linger into the next step.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.util.LoginPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Register and reset the password with an SMS code, opened from the login screen. */
public class RegisterActivityTest extends AppTestBase {

	/** Opens RegisterActivity through LoginActivity's button (register or forget), paused login below it. */
	static ActivityController<RegisterActivity> open(int button) {
		ActivityController<LoginActivity> login = openLogin();
		login.get().findViewById(button).performClick();
		// The login screen is torn down before RegisterActivity is built; only the intent its
		// click started is still needed.
		close(login);
		return Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup();
	}

	/** Asks for the SMS code, then sends the form with the code given (null: the server's). */
	static Intent submit(RegisterActivity activity, String mobile, String code, String password) throws Exception {
		ShadowToast.reset();
		// Remembering the previous code lets the wait below tell a newly sent code from one left
		// by an earlier request for the same number.
		String old = server.smsCode(mobile);
		setText(activity, R.id.register_mobile_input, mobile);
		activity.findViewById(R.id.register_get_code).performClick();
		waitFor(() -> server.smsCode(mobile) != null && !server.smsCode(mobile).equals(old));
		// A null code types the server's current code, which gives the success path; tests pass a
		// code that cannot match to force a refusal.
		setText(activity, R.id.register_code_input, code != null ? code : server.smsCode(mobile));
		setText(activity, R.id.register_password_input, password);
		activity.findViewById(R.id.register_title_done).performClick();
		// A one-slot array lets the lambda store the intent it polls, since a lambda may only
		// capture effectively final locals.
		final Intent[] next = new Intent[1];
		// Ends on whichever comes first: a started screen (accepted) or any toast (refused).
		// Toasts were reset at the top, so an old one cannot end the wait early.
		waitFor(() -> (next[0] = nextStarted()) != null || ShadowToast.shownToastCount() > 0);
		return next[0];
	}

	static void close(ActivityController<?> c) {
		c.pause().stop().destroy();
	}

	@Test
	public void registerWithSmsCodeOpensMainLoggedIn() throws Exception {
		ActivityController<RegisterActivity> register = open(R.id.login_register);
		Intent next = submit(register.get(), newMobile(), null, "secret1");
		close(register);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		int uid = LoginPrefs.getUserLoginInfoUid();
		assertEquals(server.atoken(uid), LoginPrefs.getUserLoginInfoAtoken());
		assertTrue(LoginPrefs.isLogin(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void wrongSmsCodeOrTakenMobileIsRefusedWithItsMessage() throws Exception {
		String mobile = newMobile();
		final ActivityController<RegisterActivity> register = open(R.id.login_register);
		// A code that cannot match the server's is refused, so no screen is started and null comes
		// back.
		assertNull(submit(register.get(), mobile, "000000x", "secret1"));
		assertEquals("手机验证码错误", ShadowToast.getTextOfLatestToast());
		// Waits until the get-code button shows a countdown in the fifties, proving the code
		// request started its timer, before the screen is closed.
		waitFor(() -> register.get().getCodeButton.getText().toString().matches("5\\d"));
		close(register);

		// With the mobile already registered, the code request itself is refused, so the toast
		// comes from the get-code button rather than from submit.
		server.createUser(mobile, "secret1", "已注册");
		ActivityController<RegisterActivity> again = open(R.id.login_register);
		setText(again.get(), R.id.register_mobile_input, mobile);
		again.get().findViewById(R.id.register_get_code).performClick();
		waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		close(again);
	}

	@Test
	public void badFieldsAreRefusedBeforeSending() throws Exception {
		ActivityController<RegisterActivity> c = open(R.id.login_register);
		// Each row is mobile, code, password and the expected toast: a 4-digit mobile, an empty
		// code, then 5- and 17-character passwords, both outside the accepted length while the
		// 7-character one passes that check.
		String[][] cases = {{"1234", "1", "secret1", "请填写正确手机号"}, {"13700000001", "", "secret1", "验证码不能为空"},
				{"13700000001", "1", "abcde", "密码长度不对"}, {"13700000001", "1", "abcdefghijklmnopq", "密码长度不对"}};
		for (String[] k : cases) {
			setText(c.get(), R.id.register_mobile_input, k[0]);
			setText(c.get(), R.id.register_code_input, k[1]);
			setText(c.get(), R.id.register_password_input, k[2]);
			c.get().findViewById(R.id.register_title_done).performClick();
			// Checked straight after the click with no wait, because these refusals happen before
			// any request is sent.
			assertEquals(k[3], ShadowToast.getTextOfLatestToast());
		}
		setText(c.get(), R.id.register_mobile_input, "1234");
		c.get().findViewById(R.id.register_get_code).performClick();
		assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
		close(c);
	}

	@Test
	public void resetPasswordBySmsThenTheNewOneLogsIn() throws Exception {
		String mobile = newMobile();
		int uid = server.createUser(mobile, "secret1", "忘密码");
		ActivityController<RegisterActivity> reset = open(R.id.login_forget);
		// The forget button opens the same activity, marked for reset by the type extra.
		assertEquals("mdfpwd", reset.get().getIntent().getStringExtra("type"));
		Intent next = submit(reset.get(), mobile, null, "newpass2");
		close(reset);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// The new password logs in as the created uid and the old one gives 0, a failed login.
		assertEquals(uid, logIn(mobile, "newpass2"));
		assertEquals(0, logIn(mobile, "secret1"));
	}
}
