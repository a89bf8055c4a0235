package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J13: a theme of the square, its works by channel tab, refreshed and paged. */
public class ThemeDetailActivityTest extends AppTestBase {

	@Test
	public void showsThemeWorksByChannelAndPagesOn() throws Exception {
		int artist = newUser("动漫画家");
		server.postWork(artist, "huapic", "图文一", null, "动漫");
		for (int i = 1; i <= 21; i++) {
			server.postWork(artist, "tracing", "临摹" + i, null, "动漫");
		}
		loginAs(newUser("观众"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class);
		intent.putExtra("themeId", 3L);
		intent.putExtra("themeName", "动漫");
		ThemeDetailActivity activity = start(ThemeDetailActivity.class, intent);
		waitFor(() -> activity.workAdapter != null);
		assertEquals("动漫", activity.rightButton.getText().toString());
		assertEquals("动漫同人与原创角色", activity.descText.getText().toString());
		assertEquals("all", activity.channelKey);
		assertEquals(20, activity.workList.getAdapter().getCount());
		View first = activity.workList.getAdapter().getView(0, null, activity.workList);
		assertEquals("临摹21", ((TextView) first.findViewById(R.id.work_word)).getText().toString());

		activity.pullRefreshScroll.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> !activity.pullRefreshScroll.isRefreshing());
		assertTrue(activity.workList.getAdapter().getCount() > 20);
		List<WorkBean> all = activity.workCache.get("all_themeLatest");
		assertEquals("图文一", all.get(21).getContent().getWord());

		// The third tab ("图文") lists the theme's picture posts only.
		((ViewGroup) activity.findViewById(R.id.theme_work_indicator)).getChildAt(2).performClick();
		waitFor(() -> "huapic".equals(activity.channelKey) && activity.workCache.get("huapic_themeLatest") != null);
		assertEquals("图文一", activity.workCache.get("huapic_themeLatest").get(0).getContent().getWord());
		assertEquals(activity.workCache.get("huapic_themeLatest").size(), activity.workList.getAdapter().getCount());

		activity.pullRefreshScroll.setRefreshing(Mode.PULL_FROM_START);
		waitFor(() -> "all".equals(activity.channelKey) && activity.workList.getAdapter().getCount() == 20);
		assertEquals("临摹21", activity.workCache.get("all_themeLatest").get(0).getContent().getWord());
	}
}
