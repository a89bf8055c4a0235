/*
 * Drives LoginActivity against the server that AppTestBase sets up. Phone logins are checked
 * through logIn's result, which is 0 for a refused login and the user's uid for an accepted one,
 * and through the latest toast. Third-party sign-ins are steered by the system property
 * hua.sso.uid, whose value the activity's pendingInfoKey must then equal.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.util.LoginPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password, or with QQ, WeChat or Weibo. */
public class LoginActivityTest extends AppTestBase {

	@Test
	public void registeredUserLogsInWithTheRightPasswordOnly() throws Exception {
		String mobile = newMobile();
		int uid = server.createUser(mobile, "secret1", "登录者");
		// A wrong password is tried first, then the right one, which shows that a failed try does
		// not block a later correct login.
		assertEquals(0, logIn(mobile, "wrong12"));
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(uid, logIn(mobile, "secret1"));
		// The access token kept in LoginPrefs must be the one the server issued for this uid.
		assertEquals(server.atoken(uid), LoginPrefs.getUserLoginInfoAtoken());
	}

	@Test
	public void unknownMobileOrEmptyPasswordIsRefused() throws Exception {
		// Each refusal replaces the latest toast, so each toast check must follow its own call: an
		// unknown mobile, the malformed number "1234", then an empty password.
		assertEquals(0, logIn(newMobile(), "secret1"));
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(0, logIn("1234", "secret1"));
		assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
		assertEquals(0, logIn(newMobile(), ""));
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	/** A new platform id is registered (with the name and picture the sign-in gave) and lands on Main; the same id again lands on that account. */
	@Test
	public void qqWeixinAndWeiboSignInRegisterANewIdThenLogItIn() throws Exception {
		// buttons and names are parallel arrays: index i pairs a platform button with the nickname
		// its new account must carry.
		int[] buttons = {R.id.login_qq, R.id.login_weixin, R.id.login_weibo};
		String[] names = {"画友", "weixin用户", "sina用户"};
		try {
			for (int i = 0; i < buttons.length; i++) {
				// nanoTime gives a fresh id for each platform, so the first pass must register it
				// and the second must log into the same account.
				String id = "tp" + System.nanoTime();
				System.setProperty("hua.sso.uid", id);
				int uid = 0;
				for (int time = 0; time < 2; time++) {
					ActivityController<LoginActivity> login = openLogin();
					login.get().findViewById(buttons[i]).performClick();
					LoginActivity activity = login.get();
					assertTrue(landedOnMain(login));
					assertEquals(id, activity.pendingInfoKey);
					assertTrue(LoginPrefs.isLogin(RuntimeEnvironment.getApplication()));
					// uid is captured on the first pass only, so the check on the second pass
					// proves that the id was reused and not registered again.
					if (time == 0)
						uid = LoginPrefs.getUserLoginInfoUid();
					assertEquals(uid, LoginPrefs.getUserLoginInfoUid());
				}
				String info = api("/userinfo/basic.do", "uid", uid);
				assertTrue(info, info.contains("\"nickname\":\"" + names[i]));
				// Only weixin and weibo (i > 0) must store a picture named after the id; QQ's info
				// must not contain it.
				assertEquals(i > 0, info.contains(id + ".png"));
			}
		} finally {
			// Cleared in finally so that a failed assertion does not leave the id set for later
			// tests in the same JVM.
			System.clearProperty("hua.sso.uid");
		}
	}
}
