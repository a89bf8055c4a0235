/*
 * Exercises the message centre: MsgActivity shows an entry per kind with its unread count, and
 * each entry opens a list screen (MsgTabActivity for likes and comments, MsgFansActivity for
 * follows). Opening a list must set that kind's unread count on the server to 0, a row tap opens
 * its source page, and a swipe deletes the row. The helpers read an entry's label plus count and
 * fake the swipe with touch events. Deletions are checked three ways: on-screen rows, the
 * activity's backing list and the server's list endpoint.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.view.msg_delete.SwipeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Unread counts, the likes / comments / new followers lists, a text row opening its page on a tap, read marks and swipe delete. */
public class MsgActivityTest extends AppTestBase {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** An entry's label, then its count when shown. */
	private static String entry(MsgActivity a, int id) {
		// The entry layout must hold the label at child 0 and the count at child 1. A hidden count
		// adds nothing, so 赞 with two unread reads "赞2" and with none reads "赞".
		ViewGroup g = a.findViewById(id);
		TextView n = (TextView) g.getChildAt(1);
		return ((TextView) g.getChildAt(0)).getText() + (n.getVisibility() == View.VISIBLE ? n.getText().toString() : "");
	}

	/** Drags the row left by a finger, then taps the delete button it uncovers. */
	private static void swipeDelete(View row) {
		long t = SystemClock.uptimeMillis();
		// The x positions give one DOWN, three MOVEs and one UP, all at y 10: a drag from 300 to
		// 100, 200 px to the left, with events 1 ms apart that share the down time t.
		int[] xs = {300, 280, 200, 100, 100};
		for (int i = 0; i < xs.length; i++)
			row.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN
					: i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xs[i], 10, 0));
		// The drag must leave the SwipeLayout open before delete_button can be tapped.
		assertTrue(((SwipeLayout) row).isOpen());
		row.findViewById(R.id.delete_button).performClick();
	}

	@Test
	public void countsListsReadMarksAndSwipeDelete() throws Exception {
		int me = loginAs(newUser("我"));
		int fan = newUser("粉丝");
		// Two likes (a picture work and a text work), one comment and one follow, so the entries
		// must read 赞2, 评论1 and 新粉丝1.
		int work = server.postWork(me, "huapic", "我的画", null), work2 = server.postWork(me, "text", "一段字", null);
		apiAs(fan, "/like/v2", "pid", work);
		apiAs(fan, "/like/v2", "pid", work2);
		reply(fan, work, "好看");
		apiAs(fan, "/follow", "tuid", me);
		ActivityController<MsgActivity> c = Robolectric.buildActivity(MsgActivity.class).setup();
		MsgActivity a = c.get();
		waitFor(() -> entry(a, R.id.msg_like_layout).equals("赞2"));
		assertEquals("评论1", entry(a, R.id.msg_comment_layout));
		assertEquals("新粉丝1", entry(a, R.id.msg_fans_layout));

		String[] kinds = {"like", "comment"}, words = {"赞了你", "评论了你"};
		// rows holds each kind's expected count (2 likes, 1 comment). The list shows one child
		// more than that, and the first row is read at index 1.
		int[] entries = {R.id.msg_like_layout, R.id.msg_comment_layout}, rows = {2, 1};
		for (int i = 0; i < 2; i++) {
			final String kind = kinds[i];
			final int n = rows[i];
			a.findViewById(entries[i]).performClick();
			MsgTabActivity tab = start(MsgTabActivity.class, nextStarted(MsgTabActivity.class));
			ListView list = tab.listView.getRefreshableView();
			// The wait also requires the server's unread count for this kind to reach 0, so
			// opening the list is what marks it read.
			waitFor(() -> list.getChildCount() == n + 1 && api("/app/message/unread", "uid", me).contains(kind + "s\":0"));
			View row = list.getChildAt(1);
			assertEquals("粉丝", text(row, R.id.message_nickname));
			assertEquals(words[i], text(row, R.id.message_type));
			// Nothing has been started before the tap, so the intent checked next can only come
			// from the row tap.
			assertNull(nextStarted());
			row.findViewById(R.id.message_item_container).performClick();
			if (i == 0) // the text work's row opens its page on the tap
				assertEquals(server.baseUrl() + "/page/work/" + work2, nextStarted(WebActivity.class).getStringExtra("webUrl"));
			else
				assertEquals(work, nextStarted(WorkDetailActivity.class).getLongExtra("did", 0));
			swipeDelete(row);
			waitFor(() -> tab.msgList.size() == n - 1);
			// Splitting on "fuid" yields one piece more than the rows left: with n = 2, one row
			// remains and the split gives 2 pieces, so the server holds exactly one row fewer.
			assertEquals(n, apiAs(me, "/app/message/" + kind + "/list").split("\"fuid\"").length);
		}

		a.findViewById(R.id.msg_fans_layout).performClick();
		MsgFansActivity fans = start(MsgFansActivity.class, nextStarted(MsgFansActivity.class));
		ListView list = fans.listView.getRefreshableView();
		waitFor(() -> list.getChildCount() == 2 && api("/app/message/unread", "uid", me).contains("follows\":0"));
		View row = list.getChildAt(1);
		assertEquals("粉丝", text(row, R.id.fan_nickname));
		// Position 1 matches the row index used above; the click must open the fan's OpusActivity
		// with tuid set to the fan's id.
		list.performItemClick(row, 1, 0);
		assertEquals(fan, nextStarted(OpusActivity.class).getIntExtra("tuid", 0));
		swipeDelete(row);
		waitFor(() -> fans.fansList.isEmpty());
		assertTrue(apiAs(me, "/app/message/follow/list").contains("\"rows\":[]"));

		// Pausing and resuming must reload the entries; with everything read or deleted, each
		// label shows without a count.
		c.pause().resume();
		waitFor(() -> entry(a, R.id.msg_like_layout).equals("赞"));
		assertEquals("评论", entry(a, R.id.msg_comment_layout));
		assertEquals("新粉丝", entry(a, R.id.msg_fans_layout));
	}

	@Test
	public void twoRowsSwipeDeletedQuicklyBothGo() throws Exception {
		int me = loginAs(newUser("我"));
		int fan = newUser("粉丝");
		apiAs(fan, "/like/v2", "pid", server.postWork(me, "huapic", "一", null));
		apiAs(fan, "/like/v2", "pid", server.postWork(me, "huapic", "二", null));
		MsgActivity a = Robolectric.buildActivity(MsgActivity.class).setup().get();
		waitFor(() -> entry(a, R.id.msg_like_layout).equals("赞2"));
		a.findViewById(R.id.msg_like_layout).performClick();
		MsgTabActivity tab = start(MsgTabActivity.class, nextStarted(MsgTabActivity.class));
		ListView list = tab.listView.getRefreshableView();
		waitFor(() -> list.getChildCount() == 3);
		swipeDelete(list.getChildAt(1));
		// the first answer is on its way back, not yet taken in, when the second row is deleted
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
				&& apiAs(me, "/app/message/like/list").split("\"fuid\"").length > 2;)
			Thread.sleep(10);
		// The loop above polls for up to 5 s until the server list has dropped the first row (a
		// split into at most 2 pieces); this short sleep comes before the second delete.
		Thread.sleep(200);
		// Child 2 is the second row of the list as it was laid out; both deletes must take effect,
		// leaving msgList and the server's like list empty.
		swipeDelete(list.getChildAt(2));
		waitFor(() -> tab.msgList.isEmpty());
		assertTrue(apiAs(me, "/app/message/like/list").contains("\"rows\":[]"));
	}
}
