package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J15: a work with its latest and hot replies; J21: delete from the more sheet, or report. */
public class WorkDetailActivityTest extends AppTestBase {

	/** Calls the stand-in as another user's app would (the stand-in reads query parameters too). */
	static String call(int uid, String path, String query) throws Exception {
		try (InputStream in = new URL(server.baseUrl() + path + "?uid=" + uid + "&atoken=" + server.atoken(uid) + "&" + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	static int reply(int uid, int did, String word) throws Exception {
		String s = call(uid, "/dynamic/l2/save/talk", "did=" + did + "&word=" + URLEncoder.encode(word, "UTF-8"));
		return Integer.parseInt(s.replaceAll(".*\"id\":(\\d+).*", "$1"));
	}

	static WorkDetailActivity open(int did) throws Exception {
		WorkDetailActivity a = start(WorkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkDetailActivity.class).putExtra("did", (long) did).putExtra("position", 0));
		waitFor(() -> a.commentList.getChildCount() == 1 && a.latestFragment != null && a.latestFragment.getView() != null);
		return a;
	}

	/** Taps the row of the latest bottom sheet that shows the text. */
	static void tapSheetRow(String text) {
		ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < sheet.getChildCount(); i++) {
			if (((TextView) sheet.getChildAt(i)).getText().toString().equals(text)) {
				sheet.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** "删除" on the more sheet, then "确定" on the confirmation. */
	static void deleteFromSheet() {
		tapSheetRow("删除");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	@Test
	public void showsWorkWithLatestAndHotReplies() throws Exception {
		int author = newUser("画师"), fan = newUser("粉丝");
		int did = server.postWork(author, "huapic", "我的画", null);
		int liked = reply(fan, did, "早一点的回复");
		reply(author, did, "新回复");
		call(author, "/like/v2/0/talk/" + fan, "pid=" + liked + "&likeSrc=1");
		loginAs(newUser("看客"));
		WorkDetailActivity a = open(did);
		ListView latest = a.latestFragment.getView().findViewById(R.id.comment_list);
		waitFor(() -> latest.getChildCount() == 2);
		assertEquals("2条评论", a.countText.getText().toString());
		assertEquals("新回复", a.latestFragment.comments.get(0).getContent().getWord());

		a.findViewById(R.id.hotTab).performClick();
		waitFor(() -> a.hotFragment != null && a.hotFragment.comments.size() == 2);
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
		assertFalse(call(me, "/dynamic/l2/list/latest", "did=" + did).contains("\"id\":" + rid));

		a.commentList.getChildAt(0).findViewById(R.id.comment2_icon).performClick();
		deleteFromSheet();
		waitFor(() -> a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(call(me, "/dynamic/l1/detail/" + did, "").contains("\"vaild\":true"));
	}

	@Test
	public void otherUserReportsTheWork() throws Exception {
		int did = server.postWork(newUser("画师"), "huapic", "我的画", null);
		int me = loginAs(newUser("路人"));
		open(did).commentList.getChildAt(0).findViewById(R.id.comment2_icon).performClick();
		tapSheetRow("举报");
		tapSheetRow("广告骚扰");
		waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.reports().stream().anyMatch(r -> r.get("rid").equals(did + "") && r.get("uid").equals(me + "")));
	}
}
