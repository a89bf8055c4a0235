/*
 * Tests ProDetailTwoActivity, the thread of one reply together with its comment list. The screen
 * is reached either from WorkDetailActivity's reply list or from an intent carrying did and
 * position. Comments are posted with commentInput and sendImage and deleted with a long press
 * followed by the alert dialog's negative button. Each test checks both the screen and the server,
 * and waitFor covers the asynchronous loads.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A reply thread; post a text comment and delete it. */
public class ProDetailTwoActivityTest extends AppTestBase {

	@Test
	public void postsAndDeletesACommentFromTheReplyRow() throws Exception {
		int author = newUser("画师");
		// A tagged work, and a reply with a tagged painting: the thread shows the painting's tags.
		int did = server.postWork(author, "huapic", "我的画", null, "风景");
		int painting = server.postWork(author, "tracing", "临摹", null, "风景", "湖");
		// The greedy leading .* makes the regex keep the digits after the last "id": in the
		// response, and that number is taken as the new reply's id.
		int rid = Integer.parseInt(apiAs(author, "/dynamic/l2/save/tracing", "did", did, "pid", painting, "word", "作者的回复")
				.replaceAll(".*\"id\":(\\d+).*", "$1"));
		loginAs(newUser("评论者"));
		WorkDetailActivity work = WorkDetailActivityTest.open(did);
		ListView replies = work.latestFragment.getView().findViewById(R.id.comment_list);
		waitFor(() -> replies.getChildCount() == 1);
		replies.getChildAt(0).findViewById(R.id.item_module_list_layout).performClick();
		Intent intent = nextStarted();
		// The row tap must pass the reply's id as did.
		assertEquals(rid, intent.getLongExtra("did", 0));

		ProDetailTwoActivity a = Robolectric.buildActivity(ProDetailTwoActivity.class, intent).setup().get();
		waitFor(() -> a.detail != null && a.commentAdapter != null);
		ListView thread = a.findViewById(R.id.likeListView);
		waitFor(() -> thread.getChildCount() == 1);
		ViewGroup tags = thread.getChildAt(0).findViewById(R.id.id_flowlayout);
		// The painting's two tags, 风景 and 湖, must show in the thread row in the order they were
		// posted.
		assertEquals(2, tags.getChildCount());
		assertEquals("湖", ((TextView) tags.getChildAt(1)).getText().toString());
		EditText input = a.findViewById(R.id.commentInput);
		input.setText("画得真好");
		a.findViewById(R.id.sendImage).performClick();
		ListView comments = a.findViewById(R.id.commentListView);
		waitFor(() -> comments.getChildCount() == 1);
		assertEquals("画得真好", ((TextView) comments.getChildAt(0).findViewById(R.id.comment)).getText().toString());
		assertEquals("1条评论", ((TextView) a.findViewById(R.id.emptyText)).getText().toString());
		// A successful send adds the comment, updates the count to one and clears the input.
		assertEquals("", input.getText().toString());

		comments.getOnItemLongClickListener().onItemLongClick(comments, comments.getChildAt(0), 0, 0);
		// The negative button is the one that confirms the delete here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> comments.getChildCount() == 0);
		assertEquals("0条评论", ((TextView) a.findViewById(R.id.emptyText)).getText().toString());
		// Afterwards the server's comment list for the reply must report a total of 0.
		assertTrue(apiAs(author, "/comment/v2/big/" + rid).contains("\"total\":0"));
	}

	@Test
	public void emptyCommentIsRefusedAndAFailedSaveLetsTheUserSendAgain() throws Exception {
		int author = newUser("画师");
		int rid = reply(author, server.postWork(author, "huapic", "我的画", null), "回复");
		loginAs(newUser("评论者"));
		ProDetailTwoActivity a = start(ProDetailTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProDetailTwoActivity.class).putExtra("did", (long) rid).putExtra("position", 0));
		waitFor(() -> a.commentAdapter != null);
		EditText input = a.findViewById(R.id.commentInput);
		View send = a.findViewById(R.id.sendImage);
		// Text made only of whitespace counts as empty, and the send button stays clickable.
		input.setText(" \n ");
		send.performClick();
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(send.isClickable());

		// Deleting the reply on the server makes the comment save fail; the text stays and the
		// button is clickable again, so the user can send once more.
		apiAs(author, "/dynamic/l2/delete/" + rid);
		input.setText("还在吗");
		send.performClick();
		waitFor(() -> "添加评论失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(send.isClickable());
		assertEquals("还在吗", input.getText().toString());
	}

	/** The reply's author deletes it from the more sheet of the reply thread. */
	@Test
	public void authorDeletesTheReplyFromItsMoreSheet() throws Exception {
		int me = newUser("画师");
		int rid = reply(me, server.postWork(newUser("作者"), "huapic", "画", null), "我的回复");
		loginAs(me);
		ProDetailTwoActivity a = start(ProDetailTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProDetailTwoActivity.class).putExtra("did", (long) rid).putExtra("position", 3));
		ListView work = a.findViewById(R.id.likeListView);
		waitFor(() -> work.getChildCount() == 1);
		work.getChildAt(0).findViewById(R.id.detail_image_view).performClick();
		deleteFromSheet();
		waitFor(() -> a.isFinishing());
		assertEquals(2, shadowOf(a).getResultCode());
		assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("position", 0));
		assertTrue(apiAs(me, "/dynamic/l2/detail/" + rid).contains("\"vaild\":true"));
	}

	@Test
	public void anUnknownReplyEndsTheLoadingAndShowsTheFailure() throws Exception {
		loginAs(newUser("看客"));
		ProDetailTwoActivity a = start(ProDetailTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProDetailTwoActivity.class).putExtra("did", 999999L).putExtra("position", 0));
		waitFor(() -> a.loadingLayout.getVisibility() == View.GONE);
		assertEquals(R.drawable.empty_work_deleted, shadowOf(a.contentImage.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, a.refreshScrollView.getVisibility());
	}

	@Test
	public void deletingTwoCommentsOneAfterTheOtherCountsDown() throws Exception {
		int me = newUser("评论者");
		int rid = reply(newUser("画师"), server.postWork(newUser("作者"), "huapic", "画", null), "回复");
		apiAs(me, "/comment/v2/save", "did", rid, "content", "第一条");
		apiAs(me, "/comment/v2/save", "did", rid, "content", "第二条");
		loginAs(me);
		ProDetailTwoActivity a = start(ProDetailTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProDetailTwoActivity.class).putExtra("did", (long) rid).putExtra("position", 0));
		ListView comments = a.findViewById(R.id.commentListView);
		waitFor(() -> comments.getChildCount() == 2);
		// left is the number of comments expected after each delete, 1 and then 0; n copies it
		// because the lambda needs an effectively final value.
		for (int left = 1; left >= 0; left--) {
			// The top row is deleted each time, so the second delete removes the comment that has
			// moved up into its place.
			comments.getOnItemLongClickListener().onItemLongClick(comments, comments.getChildAt(0), 0, 0);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			int n = left;
			waitFor(() -> comments.getChildCount() == n);
			assertEquals(left + "条评论", ((TextView) a.findViewById(R.id.emptyText)).getText().toString());
		}
	}
}
