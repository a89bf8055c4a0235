/*
 * Runs the paged artist list screen end to end against the test server. The test creates 21
 * artists with one work each, opens the screen for a module URL and checks the first page, the
 * row's work grid and the avatar tap. It then pulls up until a pull adds nothing and pulls down to
 * reload. Loaded rows land in moduleList, and each artist's details sit in userCache keyed by uid.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recommended artists of a plaza module ("more"), paged, each with works. */
public class BigUserActivityTest extends AppTestBase {

	@Test
	public void listsArtistsWithTheirWorksAndPagesToTheEnd() throws Exception {
		int newest = 0, newestWork = 0;
		// 21 artists means the first page of 20 leaves at least one artist for the next page. The
		// last one created is kept because it heads the list.
		for (int i = 1; i <= 21; i++) {
			newest = newUser("人物画师" + i);
			newestWork = server.postWork(newest, "tracing", "速写" + i, null, "人物");
		}
		loginAs(newUser("观众"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigUserActivity.class);
		intent.putExtra("url", EnvConfig.apiHost + "/huapp/module/users/2");
		intent.putExtra("name", "人物画师");
		BigUserActivity activity = start(BigUserActivity.class, intent);
		waitFor(() -> activity.moduleList.size() == 20);
		assertEquals("人物画师", activity.rightButton.getText().toString());
		ListView list = (ListView) activity.userListView.getRefreshableView();
		// The adapter holds one entry more than moduleList (21 for 20 rows, as the last check
		// shows), so index 1 is the first artist, 人物画师21.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("人物画师21", ((TextView) row.findViewById(R.id.module_list_item_name)).getText().toString());
		GridView works = (GridView) row.findViewById(R.id.module_list_item_grid);
		assertEquals(1, works.getAdapter().getCount());
		// The row's grid holds the artist's single work. Tapping its picture opens the detail
		// screen for that work's id, and tapping the avatar opens the artist's page by uid.
		works.getAdapter().getView(0, null, works).findViewById(R.id.picture_imageview).performClick();
		Intent detail = nextStarted();
		assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(newestWork, detail.getLongExtra("did", 0));
		row.findViewById(R.id.module_list_item_iv).performClick();
		assertEquals(newest, nextStarted().getIntExtra("tuid", 0));

		// PULL_FROM_END asks for the next page. That page starts with the oldest artist, 人物画师1, at
		// index 20.
		activity.userListView.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> activity.moduleList.size() > 20);
		assertEquals("人物画师1", activity.userCache.get(activity.moduleList.get(20).getUid()).getNickname());
		int shown;
		// The loop keeps pulling until a pull adds no rows, so the test does not depend on how
		// many rows the module has in total. When it ends, shown holds the final size.
		do {
			shown = activity.moduleList.size();
			activity.userListView.setRefreshing(Mode.PULL_FROM_END);
			waitFor(() -> !activity.userListView.isRefreshing());
		} while (activity.moduleList.size() > shown);
		assertEquals("哇咔咔，木有更多了", ShadowToast.getTextOfLatestToast());
		assertEquals(shown + 1, list.getAdapter().getCount());

		// A pull from the start reloads only the first page: 20 rows plus the extra adapter entry
		// gives 21.
		activity.userListView.setRefreshing(Mode.PULL_FROM_START);
		waitFor(() -> !activity.userListView.isRefreshing());
		assertEquals(21, list.getAdapter().getCount());
	}
}
