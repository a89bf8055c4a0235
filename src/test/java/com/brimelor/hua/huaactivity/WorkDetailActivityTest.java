/*
 * Robolectric tests of WorkDetailActivity against the backend reached through `server`. Each test
 * seeds users, a work and replies there, logs a viewer in and opens the screen for the work's id.
 * It then drives views and checks both the screen and the backend's answers. `open` returns only
 * once the header row and the latest-replies fragment's view exist, so later lookups of row 0 or
 * of that fragment's list can run at once.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A work with its latest and hot replies; delete from the more sheet, or report. */
public class WorkDetailActivityTest extends AppTestBase {

	/**
	 * A user must be logged in first. The id goes in as a long extra "did". The wait ends when
	 * commentList holds exactly one row, the work itself, and latestFragment has built its view.
	 */
	static WorkDetailActivity open(int did) throws Exception {
		WorkDetailActivity a = start(WorkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkDetailActivity.class).putExtra("did", (long) did).putExtra("position", 0));
		waitFor(() -> a.commentList.getChildCount() == 1 && a.latestFragment != null && a.latestFragment.getView() != null);
		return a;
	}

	/**
	 * The 2000dp-high screen leaves the two-row reply list shorter than the screen, which the
	 * WRAP_CONTENT check below depends on.
	 */
	@Test
	@Config(qualifiers = "h2000dp")
	public void showsWorkWithLatestAndHotReplies() throws Exception {
		int author = newUser("画师"), fan = newUser("粉丝");
		int did = server.postWork(author, "huapic", "我的画", null, "风景", "湖");
		int liked = reply(fan, did, "早一点的回复");
		reply(author, did, "新回复");
		// The author likes the older reply, so it outranks the newer one in the backend's hot
		// order, which sorts by like count before reply count and age.
		apiAs(author, "/like/v2/0/talk/" + fan, "pid", liked, "likeSrc", 1);
		// A third user views the work, so it is neither the author's nor the fan's own.
		loginAs(newUser("看客"));
		WorkDetailActivity a = open(did);
		ViewGroup tags = a.commentList.getChildAt(0).findViewById(R.id.label_text);
		assertEquals("风景", ((TextView) tags.getChildAt(0)).getText().toString());
		assertEquals("湖", ((TextView) tags.getChildAt(1)).getText().toString());
		ListView latest = a.latestFragment.getView().findViewById(R.id.comment_list);
		waitFor(() -> latest.getChildCount() == 2);
		assertEquals("2条评论", a.countText.getText().toString());
		// A list shorter than the screen keeps its own height; the filler beside it takes the rest.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, latest.getLayoutParams().height);
		assertEquals(View.VISIBLE, a.latestFragment.getView().findViewById(R.id.comment_list_header).getVisibility());
		// The latest order is newest first, so the author's later reply leads.
		assertEquals("新回复", a.latestFragment.comments.get(0).getContent().getWord());

		a.findViewById(R.id.hotTab).performClick();
		waitFor(() -> a.hotFragment != null && a.hotFragment.comments.size() == 2);
		// Under hot, the liked but older reply leads.
		assertEquals("早一点的回复", a.hotFragment.comments.get(0).getContent().getWord());
		assertEquals("╮(热门)╭", ((TextView) a.findViewById(R.id.hotTab)).getText().toString());
	}

	@Test
	public void ownerDeletesReplyAndWorkFromTheMoreSheet() throws Exception {
		int me = newUser("画师");
		int did = server.postWork(me, "huapic", "我的画", null);
		int rid = reply(me, did, "我的回复");
		loginAs(me);
		WorkDetailActivity a = open(did);
		ListView replies = a.latestFragment.getView().findViewById(R.id.comment_list);
		waitFor(() -> replies.getChildCount() == 1);
		replies.getChildAt(0).findViewById(R.id.module_more).performClick();
		deleteFromSheet();
		waitFor(() -> a.latestFragment.comments.isEmpty() && a.countText.getText().toString().equals("0条评论"));
		assertFalse(apiAs(me, "/dynamic/l2/list/latest", "did", did).contains("\"id\":" + rid));

		// Row 0 of commentList is the work, so its icon opens the work's own sheet rather than a
		// reply's.
		a.commentList.getChildAt(0).findViewById(R.id.comment2_icon).performClick();
		deleteFromSheet();
		waitFor(() -> a.isFinishing());
		// Deleting the work closes the screen with result code 1.
		assertEquals(1, shadowOf(a).getResultCode());
		// The backend's "vaild" field carries the work's deleted flag, so true means the work is
		// gone. The detail call still answers for a deleted work.
		assertTrue(apiAs(me, "/dynamic/l1/detail/" + did).contains("\"vaild\":true"));
	}

	@Test
	public void otherUserReportsTheWork() throws Exception {
		int did = server.postWork(newUser("画师"), "huapic", "我的画", null);
		int me = loginAs(newUser("路人"));
		open(did).commentList.getChildAt(0).findViewById(R.id.comment2_icon).performClick();
		tapSheetRow("举报");
		tapSheetRow("广告骚扰");
		waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		// The backend stores each report call's parameters as strings, hence the string compare on
		// did and uid.
		assertTrue(server.reports().stream().anyMatch(r -> r.get("rid").equals(did + "") && r.get("uid").equals(me + "")));
	}

	@Test
	public void anUnknownWorkShowsTheEmptyLayoutAndShareDoesNothing() throws Exception {
		loginAs(newUser("看客"));
		WorkDetailActivity a = start(WorkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkDetailActivity.class).putExtra("did", 999999L).putExtra("position", 0));
		// Share is tapped once while the request is still out and once after the empty layout
		// shows. Neither tap may open a dialog.
		a.findViewById(R.id.shareButton).performClick();
		waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.scrollView.getVisibility());
		a.findViewById(R.id.shareButton).performClick();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
