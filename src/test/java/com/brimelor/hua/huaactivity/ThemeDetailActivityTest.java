/*
 * Covers the theme screen opened with themeId and themeName extras. open runs the full lifecycle,
 * while created stops after onCreate so the loading dialog can be checked before any answer is
 * taken in. The first test walks channel tabs, hot and latest sorts, paging by pulling from the
 * end and a reset by pulling from the start, reading the workCache the activity keys by channel
 * and sort. The other tests use theme id 9, which the server does not know, to reach the error
 * state.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.util.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A theme of the square, its works by channel tab, refreshed and paged. */
public class ThemeDetailActivityTest extends AppTestBase {

	/** As ThemeItemClickListener opens a theme of the square's list. */
	private static ThemeDetailActivity open(long themeId, String themeName) {
		return start(ThemeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ThemeDetailActivity.class).putExtra("themeId", themeId).putExtra("themeName", themeName));
	}

	/** The same screen, only created: the first load is asked for and no answer taken in yet. */
	private static ActivityController<ThemeDetailActivity> created(long themeId, String themeName) {
		return Robolectric.buildActivity(ThemeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ThemeDetailActivity.class).putExtra("themeId", themeId).putExtra("themeName", themeName)).create();
	}

	@Test
	public void showsThemeWorksByChannelAndPagesOn() throws Exception {
		int artist = newUser("动漫画家");
		server.postWork(artist, "huapic", "图文一", null, "动漫");
		// One picture post then 21 tracing posts, newest first: page one holds 临摹21 down to 临摹2,
		// and page two adds 临摹1 and then 图文一 at index 21.
		for (int i = 1; i <= 21; i++) {
			server.postWork(artist, "tracing", "临摹" + i, null, "动漫");
		}
		int viewer = loginAs(newUser("观众"));
		ThemeDetailActivity activity = open(3L, "动漫");
		waitFor(() -> activity.workAdapter != null);
		assertEquals("动漫", activity.rightButton.getText().toString());
		assertEquals("动漫同人与原创角色", activity.descText.getText().toString());
		// The screen starts on the all channel.
		assertEquals("all", activity.channelKey);
		assertEquals(20, activity.workList.getAdapter().getCount());
		View first = activity.workList.getAdapter().getView(0, null, activity.workList);
		assertEquals("临摹21", ((TextView) first.findViewById(R.id.work_word)).getText().toString());

		// A like made on a work's detail screen shows when it returns (3), and leads the hot sort.
		activity.workList.getAdapter().getView(1, null, activity.workList).findViewById(R.id.work_image).performClick();
		// The detail screen is started for a result, and its intent carries the work id as did.
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		apiAs(viewer, "/like/v2/0/tracing/" + artist, "likeSrc", 1, "pid", detail.getLongExtra("did", 0));
		// Returning result code 3 with the detail's extras updates that work in the cache, so
		// index 1 (临摹20) shows one like.
		shadowOf(activity).receiveResult(detail, 3, new Intent().putExtras(detail));
		// Cache keys join channel and sort, here all_themeLatest.
		waitFor(() -> activity.workCache.get("all_themeLatest").get(1).getLikes() == 1);
		activity.findViewById(R.id.theme_hot_btn).performClick();
		waitFor(() -> activity.workCache.get("all_themeHot") != null);
		// With the only like, 临摹20 leads the hot list.
		assertEquals("临摹20", activity.workCache.get("all_themeHot").get(0).getContent().getWord());
		activity.findViewById(R.id.theme_latest_btn).performClick();
		waitFor(() -> activity.workList.getAdapter() != null);

		// Pulling from the end loads page two and appends it to the cached list.
		activity.pullRefreshScroll.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> !activity.pullRefreshScroll.isRefreshing());
		assertTrue(activity.workList.getAdapter().getCount() > 20);
		assertEquals("图文一", activity.workCache.get("all_themeLatest").get(21).getContent().getWord());

		// The third tab ("图文") lists the theme's picture posts only.
		((ViewGroup) activity.findViewById(R.id.theme_work_indicator)).getChildAt(2).performClick();
		waitFor(() -> "huapic".equals(activity.channelKey) && activity.workCache.get("huapic_themeLatest") != null);
		assertEquals("图文一", activity.workCache.get("huapic_themeLatest").get(0).getContent().getWord());
		assertEquals(activity.workCache.get("huapic_themeLatest").size(), activity.workList.getAdapter().getCount());

		// Pulling from the start brings the screen back to the all channel and its first page of
		// 20.
		activity.pullRefreshScroll.setRefreshing(Mode.PULL_FROM_START);
		waitFor(() -> "all".equals(activity.channelKey) && activity.workList.getAdapter().getCount() == 20);
		assertEquals("临摹21", activity.workCache.get("all_themeLatest").get(0).getContent().getWord());
	}

	@Test
	public void aThemeTheServerDoesNotKnowShowsTheErrorState() throws Exception {
		loginAs(newUser("观众"));
		ThemeDetailActivity activity = open(9L, "旧主题");
		waitFor(() -> activity.emptyLayout.isShown());
		assertEquals(View.GONE, activity.pullRefreshScroll.getVisibility());
		// The error state is recognised by the drawable resource the image was created from.
		assertEquals(R.drawable.scuessfail, shadowOf(activity.emptyImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theLoadingDialogShowsUntilTheFirstLoadEnds() throws Exception {
		server.postWork(newUser("动漫画家"), "tracing", "临摹", null, "动漫");
		loginAs(newUser("观众"));
		ActivityController<ThemeDetailActivity> known = created(3L, "动漫");
		// Only onCreate has run, so the dialog must already show before any load result is
		// delivered.
		assertTrue(LoadingDialog.isShowing());
		known.start().resume().visible();
		waitFor(() -> known.get().workList.getAdapter() != null);
		// Once the adapter is set after the first load, the dialog is gone.
		assertFalse(LoadingDialog.isShowing());

		// a theme the server does not know: gone with the error state
		ActivityController<ThemeDetailActivity> unknown = created(9L, "旧主题");
		assertTrue(LoadingDialog.isShowing());
		unknown.start().resume().visible();
		waitFor(() -> unknown.get().emptyLayout.isShown());
		// The dialog is also dismissed when the load ends in the error state.
		assertFalse(LoadingDialog.isShowing());
	}
}
