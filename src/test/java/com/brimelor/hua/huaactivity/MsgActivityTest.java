package com.brimelor.hua.huaactivity;

import static com.brimelor.hua.huaactivity.MainActivityTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** J32: unread counts, the likes / comments / new followers lists, read marks and swipe delete. */
public class MsgActivityTest extends AppTestBase {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** An entry's label, then its count when shown. */
	private static String entry(MsgActivity a, int id) {
		ViewGroup g = a.findViewById(id);
		TextView n = (TextView) g.getChildAt(1);
		return ((TextView) g.getChildAt(0)).getText() + (n.getVisibility() == View.VISIBLE ? n.getText().toString() : "");
	}

	static Intent next(Class<?> screen) {
		Intent i = nextStarted();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Drags the row left by a finger, then taps the delete button it uncovers. */
	private static void swipeDelete(View row) {
		long t = SystemClock.uptimeMillis();
		int[] xs = {300, 280, 200, 100, 100};
		for (int i = 0; i < xs.length; i++)
			row.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN
					: i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xs[i], 10, 0));
		assertTrue(((SwipeLayout) row).isOpen());
		row.findViewById(R.id.delete_button).performClick();
	}

	@Test
	public void countsListsReadMarksAndSwipeDelete() throws Exception {
		int me = loginAs(newUser("我"));
		int fan = newUser("粉丝");
		String t = server.atoken(fan), mine = server.atoken(me);
		int work = server.postWork(me, "huapic", "我的画", null), work2 = server.postWork(me, "huapic", "又一张", null);
		api("/like/v2", "uid", fan, "atoken", t, "pid", work);
		api("/like/v2", "uid", fan, "atoken", t, "pid", work2);
		api("/dynamic/l2/save/talk", "uid", fan, "atoken", t, "did", work, "word", "好看");
		api("/follow", "uid", fan, "atoken", t, "tuid", me);
		ActivityController<MsgActivity> c = Robolectric.buildActivity(MsgActivity.class).setup();
		MsgActivity a = c.get();
		waitFor(() -> entry(a, R.id.msg_like_layout).equals("赞2"));
		assertEquals("评论1", entry(a, R.id.msg_comment_layout));
		assertEquals("新粉丝1", entry(a, R.id.msg_fans_layout));

		String[] kinds = {"like", "comment"}, words = {"赞了你", "评论了你"};
		int[] entries = {R.id.msg_like_layout, R.id.msg_comment_layout}, rows = {2, 1}, dids = {work2, work};
		for (int i = 0; i < 2; i++) {
			final String kind = kinds[i];
			final int n = rows[i];
			a.findViewById(entries[i]).performClick();
			MsgTabActivity tab = start(MsgTabActivity.class, next(MsgTabActivity.class));
			ListView list = tab.listView.getRefreshableView();
			waitFor(() -> list.getChildCount() == n + 1 && api("/app/message/unread", "uid", me).contains(kind + "s\":0"));
			View row = list.getChildAt(1);
			assertEquals("粉丝", text(row, R.id.message_nickname));
			assertEquals(words[i], text(row, R.id.message_type));
			row.findViewById(R.id.message_item_container).performClick();
			assertEquals(dids[i], next(WorkDetailActivity.class).getLongExtra("did", 0));
			swipeDelete(row);
			waitFor(() -> tab.msgList.size() == n - 1);
			assertEquals(n, api("/app/message/" + kind + "/list", "uid", me, "atoken", mine).split("\"fuid\"").length);
		}

		a.findViewById(R.id.msg_fans_layout).performClick();
		MsgFansActivity fans = start(MsgFansActivity.class, next(MsgFansActivity.class));
		ListView list = fans.listView.getRefreshableView();
		waitFor(() -> list.getChildCount() == 2 && api("/app/message/unread", "uid", me).contains("follows\":0"));
		View row = list.getChildAt(1);
		assertEquals("粉丝", text(row, R.id.fan_nickname));
		list.performItemClick(row, 1, 0);
		assertEquals(fan, next(OpusActivity.class).getIntExtra("tuid", 0));
		swipeDelete(row);
		waitFor(() -> fans.fansList.isEmpty());
		assertTrue(api("/app/message/follow/list", "uid", me, "atoken", mine).contains("\"rows\":[]"));

		c.pause().resume();
		waitFor(() -> entry(a, R.id.msg_like_layout).equals("赞"));
		assertEquals("评论", entry(a, R.id.msg_comment_layout));
		assertEquals("新粉丝", entry(a, R.id.msg_fans_layout));
	}
}
