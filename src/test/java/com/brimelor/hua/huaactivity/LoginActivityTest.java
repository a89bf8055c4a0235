package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

/** J2, J3: log in with phone and password, or with QQ, WeChat or Weibo. */
public class LoginActivityTest extends AppTestBase {

	static ActivityController<LoginActivity> open() {
		return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("first", true)).setup();
	}

	static boolean landedOnMain(ActivityController<LoginActivity> login) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null || ShadowToast.shownToastCount() > 0);
		login.pause().stop().destroy();
		return next[0] != null && next[0].getComponent().getClassName().equals(MainActivity.class.getName());
	}

	/** Logs in on the login screen; the uid kept on success, else 0. */
	static int logIn(String mobile, String password) throws Exception {
		ShadowToast.reset();
		ActivityController<LoginActivity> login = open();
		RegisterActivityTest.set(login.get(), R.id.login_mobile_input, mobile);
		RegisterActivityTest.set(login.get(), R.id.login_password_input, password);
		login.get().findViewById(R.id.login_button).performClick();
		return landedOnMain(login) ? LoginPrefs.getUserLoginInfoUid() : 0;
	}

	@Test
	public void registeredUserLogsInWithTheRightPasswordOnly() throws Exception {
		String mobile = RegisterActivityTest.newMobile();
		int uid = RegisterActivityTest.registerThroughApp(mobile, "secret1");
		assertEquals(0, logIn(mobile, "wrong12"));
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(uid, logIn(mobile, "secret1"));
		assertEquals(server.atoken(uid), LoginPrefs.getUserLoginInfoAtoken());
	}

	@Test
	public void unknownMobileOrEmptyPasswordIsRefused() throws Exception {
		assertEquals(0, logIn(RegisterActivityTest.newMobile(), "secret1"));
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(0, logIn("1234", "secret1"));
		assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
		assertEquals(0, logIn(RegisterActivityTest.newMobile(), ""));
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qqWeixinAndWeiboSignInLandOnMainWithAStoredLogin() throws Exception {
		int[] buttons = {R.id.login_qq, R.id.login_weixin, R.id.login_weibo};
		String[] ids = {"stub-qq-user", "stub-weixin-user", "stub-sina-user"};
		for (int i = 0; i < buttons.length; i++) {
			ActivityController<LoginActivity> login = open();
			login.get().findViewById(buttons[i]).performClick();
			LoginActivity activity = login.get();
			assertTrue(landedOnMain(login));
			assertEquals(ids[i], activity.pendingInfoKey);
			assertTrue(LoginPrefs.isLogin(RuntimeEnvironment.getApplication()));
			assertNotEquals(0, LoginPrefs.getUserLoginInfoUid());
		}
	}
}
