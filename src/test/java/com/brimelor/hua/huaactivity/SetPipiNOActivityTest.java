package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Set my pipi number and password, from the settings. */
public class SetPipiNOActivityTest extends AppTestBase {

	/** 设置皮皮号 as SettingActivity opens it. */
	static ActivityController<SetPipiNOActivity> openFromSettings() {
		ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup();
		setting.get().findViewById(R.id.rl_setting_pipino).performClick();
		setting.destroy();
		return Robolectric.buildActivity(SetPipiNOActivity.class, nextStarted()).setup();
	}

	/** Opens the screen through SettingActivity, sends the form; the screen it opened, or null after a toast. */
	static Intent setPipiNo(String pipino, String password) throws Exception {
		ShadowToast.reset();
		ActivityController<SetPipiNOActivity> screen = openFromSettings();
		setText(screen.get(), R.id.et_setpipiNO_input, pipino);
		setText(screen.get(), R.id.et_setpipiNO_input2, password);
		screen.get().findViewById(R.id.button3).performClick();
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null || ShadowToast.shownToastCount() > 0);
		screen.destroy();
		return next[0];
	}

	/** Reopens 设置皮皮号 from the settings: the number shown and whether it can still be changed. */
	static void assertShownLocked(String pipino) {
		EditText number = openFromSettings().get().findViewById(R.id.et_setpipiNO_input);
		assertEquals(pipino, number.getText().toString());
		assertFalse(number.isEnabled());
	}

	@Test
	public void setsPipiNumberAndPasswordAndATakenNumberIsRefused() throws Exception {
		String mobile = newMobile();
		int uid = loginAs(server.createUser(mobile, "123456", "甲"));
		Intent next = setPipiNo("pp" + uid, "newpass9");
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("type"));
		assertShownLocked("pp" + uid);
		// a new start learns the number from the Mine tab's basic info
		UserSession.pipiNo = null;
		MainActivity main = start(MainActivity.class, next);
		waitFor(() -> UserSession.pipiNo != null);
		main.finish();
		assertShownLocked("pp" + uid);
		assertEquals(uid, logIn(mobile, "newpass9"));

		loginAs(newUser("乙"));
		assertNull(setPipiNo("pp" + uid, "abcdef"));
		assertEquals("报告大王！已经有人抢先了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortNumberOrPasswordIsRefusedBeforeSending() throws Exception {
		loginAs(newUser("丙"));
		assertNull(setPipiNo("pp12", "abcdef"));
		assertEquals("皮皮号长度不对", ShadowToast.getTextOfLatestToast());
		assertNull(setPipiNo("pp123", "abcde"));
		assertEquals("密码长度不对", ShadowToast.getTextOfLatestToast());
	}
}
