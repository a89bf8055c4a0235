/*
 * Opens the square tab of MainActivity and checks its artist modules and three themes against the
 * posted works. It then refreshes from both ends, and checks where each button leads. firstArtist
 * builds the first module row and the first cell of its grid through the adapters, reading the
 * nickname without any layout pass.
 */
package com.brimelor.hua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.HuaThemeBean;
import com.brimelor.hua.huaactivity.CourseActivity;
import com.brimelor.hua.huaactivity.MainActivity;
import com.brimelor.hua.huaactivity.ThemeDetailActivity;
import com.brimelor.hua.huaactivity.WorkListActivity;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The square. */
public class SquareFragmentTest extends AppTestBase {

	/** The nickname in the first cell of the first artist module. */
	private static String firstArtist(ListView modules) {
		// getView with a null convertView builds a fresh row, so the nickname read reflects the
		// adapter's current data.
		GridView grid = modules.getAdapter().getView(0, null, modules).findViewById(R.id.module_list_grid);
		return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.nickname_textview)).getText().toString();
	}

	@Test
	public void squareShowsArtistsAndThemesRefreshesAndOpensItsButtons() throws Exception {
		server.postWork(newUser("广场画师"), "huapic", "广场作品", null);
		loginAs(newUser("游客"));
		MainActivity a = start(MainActivity.class, new Intent());
		a.findViewById(R.id.square_bt).performClick();
		ListView modules = a.findViewById(R.id.square_list);
		ListView themes = a.findViewById(R.id.square_theme_list);
		waitFor(() -> themes.getAdapter() != null && modules.getAdapter() != null);
		assertEquals(3, themes.getAdapter().getCount());
		assertEquals("风景", ((HuaThemeBean) themes.getAdapter().getItem(0)).getName());
		// With only one work posted, its author is the first artist shown.
		assertEquals("广场画师", firstArtist(modules));

		PullToRefreshScrollView scroll = a.findViewById(R.id.refresh_scroll);
		// Loading more from the end finds nothing further: a toast says so and the theme count
		// stays at 3.
		scroll.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> !scroll.isRefreshing());
		assertEquals("哇咔咔，木有更多了", ShadowToast.getTextOfLatestToast());
		assertEquals(3, themes.getAdapter().getCount());

		// A newly posted work's author must lead the artists after the refresh from the start.
		server.postWork(newUser("新画师"), "tracing", "新作品", null);
		scroll.setRefreshing(Mode.PULL_FROM_START);
		// The themes come back by their own request: 3 again, not 6.
		waitFor(() -> "新画师".equals(firstArtist(modules)) && !scroll.isRefreshing() && themes.getAdapter().getCount() == 3);

		// performItemClick with a null view fires the list's item listener at position 0, which
		// opens the first theme with themeId 1.
		themes.performItemClick(null, 0, 0);
		Intent theme = nextStarted();
		assertEquals(ThemeDetailActivity.class.getName(), theme.getComponent().getClassName());
		assertEquals(1L, theme.getLongExtra("themeId", 0));
		a.findViewById(R.id.square_course_button).performClick();
		assertEquals(CourseActivity.class.getName(), nextStarted().getComponent().getClassName());
		a.findViewById(R.id.square_new_work_button).performClick();
		Intent works = nextStarted();
		assertEquals(WorkListActivity.class.getName(), works.getComponent().getClassName());
		assertEquals("newwork", works.getStringExtra("type"));
		// The new-works button gives WorkListActivity the type newwork and the latest-dynamic
		// endpoint as its url.
		assertTrue(works.getStringExtra("url").endsWith("/huapp/topLatest/dynamic"));
		// Starting both screens with these intents checks that they open with such extras.
		start(WorkListActivity.class, works);
		start(CourseActivity.class, new Intent().putExtra("name", "教程").putExtra("tagId", 0));
	}
}
