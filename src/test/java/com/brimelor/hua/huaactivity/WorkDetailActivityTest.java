package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J15: a work with its latest and hot replies. */
public class WorkDetailActivityTest extends AppTestBase {

	/** Calls the stand-in as another user's app would (GET; the stand-in reads query parameters too). */
	static String call(int uid, String path, String query) throws Exception {
		try (InputStream in = new URL(server.baseUrl() + path + "?uid=" + uid + "&atoken=" + server.atoken(uid) + "&" + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	static int reply(int uid, int did, String word) throws Exception {
		String s = call(uid, "/dynamic/l2/save/talk", "did=" + did + "&word=" + URLEncoder.encode(word, "UTF-8"));
		return Integer.parseInt(s.replaceAll(".*\"id\":(\\d+).*", "$1"));
	}

	@Test
	public void showsWorkWithLatestAndHotReplies() throws Exception {
		int author = newUser("画师"), fan = newUser("粉丝");
		int did = server.postWork(author, "huapic", "我的画", null);
		int liked = reply(fan, did, "早一点的回复");
		reply(author, did, "新回复");
		call(author, "/like/v2/0/talk/" + fan, "pid=" + liked + "&likeSrc=1");
		loginAs(newUser("看客"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class)
				.putExtra("did", (long) did).putExtra("position", 0);
		WorkDetailActivity a = start(WorkDetailActivity.class, intent);
		waitFor(() -> a.latestFragment != null && a.latestFragment.comments.size() == 2);

		assertEquals(1, ((ListView) a.findViewById(R.id.detailListView)).getAdapter().getCount());
		assertEquals("2条评论", ((TextView) a.findViewById(R.id.detailCommentCount)).getText().toString());
		assertEquals("新回复", a.latestFragment.comments.get(0).getContent().getWord());
		ListView latest = a.latestFragment.getView().findViewById(R.id.comment_list);
		assertEquals(2, latest.getAdapter().getCount());

		a.findViewById(R.id.hotTab).performClick();
		waitFor(() -> a.hotFragment != null && a.hotFragment.comments.size() == 2);
		assertEquals("早一点的回复", a.hotFragment.comments.get(0).getContent().getWord());
		assertEquals("╮(热门)╭", ((TextView) a.findViewById(R.id.hotTab)).getText().toString());
	}
}
