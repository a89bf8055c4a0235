package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.Test;

/** J6: the main tabs and the unread badge. */
public class MainActivityTest extends AppTestBase {

	/** Calls the stand-in as another client would (a like, a follow ...); returns the answer. */
	public static String api(String path, Object... kv) throws Exception {
		StringBuilder q = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] + "", "UTF-8"));
		try (InputStream in = new URL(server.baseUrl() + path + q).openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	@Test
	public void badgeShowsUnreadOnHomeAndMineShowsTheCount() throws Exception {
		int me = loginAs(newUser("我"));
		int other = newUser("路人");
		int work = server.postWork(me, "tracing", "我的画", null);
		api("/like/v2", "uid", other, "atoken", server.atoken(other), "pid", work);
		api("/follow", "uid", other, "atoken", server.atoken(other), "tuid", me);
		MainActivity a = start(MainActivity.class, new Intent());
		View badge = a.findViewById(R.id.main_message_badge);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertTrue(a.findViewById(R.id.hot_bt).isShown());

		a.findViewById(R.id.main_tab_mine).performClick();
		waitFor(() -> "2".equals(((TextView) a.findViewById(R.id.mine_message_count)).getText().toString()));
		assertEquals(View.GONE, badge.getVisibility());
		assertFalse(a.findViewById(R.id.hot_bt).isShown());

		a.findViewById(R.id.main_tab_home).performClick();
		waitFor(() -> a.findViewById(R.id.hot_bt).isShown());
		assertEquals(View.VISIBLE, badge.getVisibility());
	}

	@Test
	public void typeTwoOpensMineAndNoUnreadLeavesTheBadgeHidden() throws Exception {
		loginAs(newUser("新人"));
		MainActivity a = start(MainActivity.class, new Intent().putExtra("type", "2"));
		waitFor(() -> a.messageCenter != null && a.findViewById(R.id.mine_message_count) != null);
		assertTrue(a.findViewById(R.id.mine_nickname).isShown());
		a.findViewById(R.id.main_tab_home).performClick();
		waitFor(() -> a.findViewById(R.id.hot_bt).isShown());
		assertEquals(View.GONE, a.findViewById(R.id.main_message_badge).getVisibility());
	}
}
