/*
 * Checks MainActivity's tabs and its unread badge against events raised on the server. A second
 * user likes a work of the logged-in user and follows them, which makes two unread items. waitFor
 * polls the UI because counts and tabs load asynchronously.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import org.junit.Test;

/** The main tabs and the unread badge. */
public class MainActivityTest extends AppTestBase {

	@Test
	public void badgeShowsUnreadOnHomeAndMineShowsTheCount() throws Exception {
		int me = loginAs(newUser("我"));
		int other = newUser("路人");
		int work = server.postWork(me, "tracing", "我的画", null);
		// One like plus one follow is why the mine tab must show the count 2.
		apiAs(other, "/like/v2", "pid", work);
		apiAs(other, "/follow", "tuid", me);
		MainActivity a = start(MainActivity.class, new Intent());
		View badge = a.findViewById(R.id.main_message_badge);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertTrue(a.findViewById(R.id.hot_bt).isShown());

		a.findViewById(R.id.main_tab_mine).performClick();
		waitFor(() -> "2".equals(((TextView) a.findViewById(R.id.mine_message_count)).getText().toString()));
		// On the mine tab the badge is hidden even though unread items remain, and returning home
		// shows it again, so its visibility depends on the tab as well as on the count.
		assertEquals(View.GONE, badge.getVisibility());
		assertFalse(a.findViewById(R.id.hot_bt).isShown());

		a.findViewById(R.id.main_tab_home).performClick();
		waitFor(() -> a.findViewById(R.id.hot_bt).isShown());
		assertEquals(View.VISIBLE, badge.getVisibility());
	}

	@Test
	public void typeTwoOpensMineAndNoUnreadLeavesTheBadgeHidden() throws Exception {
		loginAs(newUser("新人"));
		// The extra type "2" starts the activity on the mine tab; the wait covers both the
		// messageCenter field and the count view before the nickname is read.
		MainActivity a = start(MainActivity.class, new Intent().putExtra("type", "2"));
		waitFor(() -> a.messageCenter != null && a.findViewById(R.id.mine_message_count) != null);
		assertTrue(a.findViewById(R.id.mine_nickname).isShown());
		a.findViewById(R.id.main_tab_home).performClick();
		waitFor(() -> a.findViewById(R.id.hot_bt).isShown());
		// With no likes or follows, the badge stays hidden on the home tab as well.
		assertEquals(View.GONE, a.findViewById(R.id.main_message_badge).getVisibility());
	}
}
