/*
 * Sets up a user with one fan and one followed painter, plus one work the fan likes and comments
 * on. It then opens the Mine tab and checks its counters before clicking each entry. open clicks a
 * view, takes the next started intent and asserts its target class, returning the intent so its
 * extras can be checked.
 */
package com.brimelor.hua.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.DraftActivity;
import com.brimelor.hua.huaactivity.IntersetActivity;
import com.brimelor.hua.huaactivity.MainActivity;
import com.brimelor.hua.huaactivity.MsgActivity;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.huaactivity.SettingActivity;
import com.brimelor.hua.huaactivity.UserInfoChangActivity;

import org.junit.Test;

/** The "Mine" tab. */
public class MineOpusFragmentTest extends AppTestBase {

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent open(MainActivity a, int id, Class<?> screen) {
		a.findViewById(id).performClick();
		Intent next = nextStarted();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void mineShowsMyCountsAndUnreadAndOpensMyEntries() throws Exception {
		int me = loginAs(newUser("小明"));
		int fan = newUser("粉丝"), star = newUser("画师");
		int work = server.postWork(me, "tracing", "我的画", null);
		apiAs(fan, "/follow", "tuid", me);
		apiAs(fan, "/like/v2", "pid", work);
		apiAs(fan, "/comment/v2/save", "did", work, "content", "好看");
		apiAs(me, "/follow", "tuid", star);
		MainActivity a = start(MainActivity.class, new Intent());
		a.findViewById(R.id.main_tab_mine).performClick();
		// The wait also expects 3 unread messages after the fan's three actions; the other counts
		// are read only once these have arrived.
		waitFor(() -> "小明".equals(text(a, R.id.mine_nickname)) && "1".equals(text(a, R.id.mine_fans_count))
				&& "3".equals(text(a, R.id.mine_message_count)));
		assertEquals("1", text(a, R.id.mine_likes_count));
		assertEquals("1", text(a, R.id.mine_follows_count));

		// The zone entry opens OpusActivity with my own uid as tuid; the portrait opens the
		// profile editor with the current nickname.
		assertEquals(me, open(a, R.id.mine_zone, OpusActivity.class).getIntExtra("tuid", 0));
		assertEquals("小明", open(a, R.id.mine_portrait, UserInfoChangActivity.class).getStringExtra("nickName"));
		open(a, R.id.mine_draft, DraftActivity.class);
		open(a, R.id.mine_message, MsgActivity.class);
		open(a, R.id.mine_interest, IntersetActivity.class);
		open(a, R.id.mine_setting, SettingActivity.class);
	}
}
