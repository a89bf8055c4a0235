/*
 * Tests likes from a work's detail screen. A viewer likes the work, the count goes to 1 and the
 * like bar stops taking clicks. A second like is sent through the API, and the viewer also likes a
 * reply. The likers screen for the work then lists the viewer, with "1人赞过" on its button.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.pull.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Like a work once, then see who liked it. */
public class LikeActivityTest extends AppTestBase {

	@Test
	public void likeCountsOnceAndLikersListShowsTheLiker() throws Exception {
		int author = newUser("画师");
		int did = server.postWork(author, "huapic", "我的画", null);
		int rid = reply(author, did, "回复");
		int me = loginAs(newUser("点赞的人"));
		WorkDetailActivity a = WorkDetailActivityTest.open(did);
		ListView list = a.commentList;
		list.getChildAt(0).findViewById(R.id.share_bar).performClick();
		waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.share_text)).getText().toString().equals("1"));
		// The like adds the viewer's uid to the work's like list.
		assertEquals(me, (int) a.contents.get(0).getLikeUids().get(0));
		assertFalse(list.getChildAt(0).findViewById(R.id.share_bar).isClickable());
		// The like is sent again straight to the API. The likers screen still reads "1人赞过", so the
		// repeat adds no second like.
		apiAs(me, "/like/v2/0/huapic/0", "pid", did, "likeSrc", 1);
		ListView replies = a.latestFragment.getView().findViewById(R.id.comment_list);
		waitFor(() -> replies.getChildCount() == 1);
		replies.getChildAt(0).findViewById(R.id.cate_deatil_like_layout).performClick();
		waitFor(() -> ((TextView) replies.getChildAt(0).findViewById(R.id.feed_like_count)).getText().toString().equals("1"));
		// The reply like is recorded on the server under rid.
		assertTrue(apiAs(me, "/like/v3/bigList/l2/" + rid).contains("\"uid\":" + me));

		LikeActivity likes = start(LikeActivity.class, new Intent(RuntimeEnvironment.getApplication(), LikeActivity.class)
				.putExtra("pid", (long) did).putExtra("type", "l1"));
		waitFor(() -> likes.adapter != null);
		ListView users = ((PullToRefreshListView) likes.findViewById(R.id.pt_commentlist)).getRefreshableView();
		// Index 0 is the list's extra entry, so item 1 is the first liker.
		assertEquals(me, ((OtherUserInfo) users.getAdapter().getItem(1)).getUid());
		assertEquals("1人赞过", likes.rightButton.getText().toString());
	}
}
