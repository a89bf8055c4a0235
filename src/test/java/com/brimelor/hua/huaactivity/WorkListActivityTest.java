/*
 * Robolectric tests of WorkListActivity, which takes its feed URL, title and list type from intent
 * extras. One test seeds 25 works and walks the newest feed through several steps: the first page,
 * a detail round trip, the next page, the end of the list and a refresh from the top. The other
 * test opens an album that has no works.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The newest works (the square's new-work button) and an album (a banner). */
public class WorkListActivityTest extends AppTestBase {

	/**
	 * The path is appended to EnvConfig.apiHost, so it must be a backend path such as
	 * /huapp/topLatest/dynamic.
	 */
	private static Intent list(String path, String name, String type) {
		return new Intent(RuntimeEnvironment.getApplication(), WorkListActivity.class)
				.putExtra("url", EnvConfig.apiHost + path).putExtra("name", name).putExtra("type", type);
	}

	@Test
	public void showsNewestWorksAndPullsTheNextPageAndTheEnd() throws Exception {
		int artist = newUser("画家");
		// The 25 works alternate between tracing and huapic. The backend counts both kinds as
		// works and pages them 20 at a time, so the feed holds 20 and then 5, newest (作品25) first.
		for (int i = 1; i <= 25; i++) {
			server.postWork(artist, i % 2 == 0 ? "huapic" : "tracing", "作品" + i, null);
		}
		int viewer = loginAs(newUser("观众"));
		WorkListActivity activity = start(WorkListActivity.class,
				list("/huapp/topLatest/dynamic", "最新画作", "newwork").putExtra("tagId", 0));
		waitFor(() -> activity.works.size() == 20);
		GridView grid = (GridView) activity.gridView.getRefreshableView();
		assertEquals("最新画作", activity.titleButton.getText().toString());
		assertEquals(20, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("作品25", ((TextView) first.findViewById(R.id.work_word)).getText().toString());
		assertEquals("画家", ((TextView) first.findViewById(R.id.user_nickname)).getText().toString());
		activity.titleButton.performClick();
		activity.titleButton.performClick();

		// The work's detail screen opens for a result; a like made there shows when it returns (3).
		first.findViewById(R.id.work_image).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The like is made on the backend directly, as the detail screen would make it. 作品25 is
		// odd-numbered, so it is a tracing work, matching the path.
		apiAs(viewer, "/like/v2/0/tracing/" + artist, "likeSrc", 1, "pid", detail.getLongExtra("did", 0));
		// Result code 3, carrying the detail's own extras (its did), makes the list refresh that
		// work's like count and like flag.
		shadowOf(activity).receiveResult(detail, 3, new Intent().putExtras(detail));
		waitFor(() -> activity.works.get(0).getLikes() == 1 && activity.works.get(0).getLikeIn() == 1);

		activity.gridView.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> activity.works.size() > 20);
		// After the second page all 25 works are shown, and index 24 is the oldest.
		assertEquals("作品1", activity.works.get(24).getContent().getWord());
		assertEquals(activity.works.size(), grid.getAdapter().getCount());

		// The loop pulls again until a pull adds nothing. The final, empty page must end with the
		// no-more toast and leave the grid visible.
		int shown;
		do {
			shown = activity.works.size();
			activity.gridView.setRefreshing(Mode.PULL_FROM_END);
			waitFor(() -> !activity.gridView.isRefreshing());
		} while (activity.works.size() > shown);
		assertEquals("哇咔咔，木有更多了", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.gridView.getVisibility());

		// A pull from the start drops the later pages and reloads only the first 20.
		activity.gridView.setRefreshing(Mode.PULL_FROM_START);
		waitFor(() -> !activity.gridView.isRefreshing());
		assertEquals(20, activity.works.size());
		assertEquals("作品25", activity.works.get(0).getContent().getWord());
	}

	/**
	 * The backend's recommend/v2 lists nothing for a tagId above the number of themes, so 99 gives
	 * an empty album.
	 */
	@Test
	public void emptyAlbumShowsTheEmptyState() throws Exception {
		loginAs(newUser("观众"));
		WorkListActivity activity = start(WorkListActivity.class,
				list("/recommend/v2/detail", "空专辑", "album").putExtra("tagId", 99L));
		waitFor(() -> activity.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.gridView.getVisibility());
		assertEquals(R.drawable.no_need_to_login,
				shadowOf(activity.emptyImage.getDrawable()).getCreatedFromResId());
		assertTrue(activity.works.isEmpty());
	}
}
