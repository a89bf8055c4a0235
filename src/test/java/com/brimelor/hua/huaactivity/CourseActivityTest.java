/*
 * Drives the course list screen against the test server, which has 25 courses. The screen loads a
 * first page of 20 and a second page of 5, then shows the "no more" toast on a third pull. A pull
 * from the top reloads the first page, and tapping a course cover opens the web page screen with
 * the course URL and title.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tutorials, as the square's course button opens them. */
public class CourseActivityTest extends AppTestBase {

	@Test
	public void showsCoursesPagesToTheEndAndOpensOne() throws Exception {
		loginAs(newUser("学画"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
		intent.putExtra("name", "教程");
		intent.putExtra("tagId", 0);
		CourseActivity activity = start(CourseActivity.class, intent);
		waitFor(() -> activity.courses.size() == 20);
		ListView list = (ListView) activity.refreshList.getRefreshableView();
		assertEquals("教程", activity.rightButton.getText().toString());
		// The screen name goes on the right button while titleBar is hidden.
		assertEquals(View.GONE, activity.titleBar.getVisibility());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("绘画教程 1", ((TextView) row.findViewById(R.id.course_title)).getText().toString());

		activity.refreshList.setRefreshing(Mode.PULL_FROM_END);
		// The second pull adds courses 21 to 25. Index 24 holds "绘画教程 25", so courses arrive in
		// number order.
		waitFor(() -> activity.courses.size() == 25);
		assertEquals("绘画教程 25", activity.courses.get(24).getContent().getTitle());
		activity.refreshList.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> !activity.refreshList.isRefreshing());
		assertEquals("哇咔咔，木有更多了", ShadowToast.getTextOfLatestToast());
		// 26 is the 25 courses plus the one extra adapter entry.
		assertEquals(26, list.getAdapter().getCount());

		activity.refreshList.setRefreshing(Mode.PULL_FROM_START);
		waitFor(() -> !activity.refreshList.isRefreshing());
		// Reloading from the start drops back to the first page: 20 courses plus one.
		assertEquals(21, list.getAdapter().getCount());

		// row was built before the pulls and reload, and its cover still opens course 1 with its
		// page URL and title.
		row.findViewById(R.id.course_cover).performClick();
		Intent web = nextStarted();
		assertEquals(AmuseMentActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(server.baseUrl() + "/page/course/1", web.getStringExtra("url"));
		assertEquals("绘画教程 1", web.getStringExtra("name"));
	}
}
