/*
 * Tests the recommended-follows screen. It finds a newly created user in the loaded list and
 * checks that the avatar opens that user's page. It follows and then unfollows from the row, and
 * each time checks the fan count on a freshly opened profile. Last, it checks that the done button
 * finishes the screen with result code 4.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import org.junit.Test;

/** Follow recommended users. */
public class IntersetActivityTest extends AppTestBase {

	@Test
	public void followAndUnfollowFromTheRecommendedListCountAndDoneReturns4() throws Exception {
		int star = newUser("推荐画师");
		loginAs(newUser("新人"));
		IntersetActivity a = start(IntersetActivity.class, new Intent());
		waitFor(() -> a.adapter != null);
		assertEquals("推荐关注", a.titleView.getText().toString());
		int row = 0;
		// The list can hold other users, so the row is found by uid. If star were missing, get
		// would run past the end of the list.
		while (a.users.get(row).getUid() != star) {
			row++;
		}
		ListView list = a.listView.getRefreshableView();
		View item = a.adapter.getView(row, null, list);
		assertEquals("推荐画师", ((TextView) item.findViewById(R.id.other_interest_name)).getText().toString());
		item.findViewById(R.id.other_interest_avatar_area).performClick();
		assertEquals(star, nextStarted(OpusActivity.class).getIntExtra("tuid", 0));
		item.findViewById(R.id.other_interest_follow_area).performClick();
		// at is a final copy of row, so the waitFor lambdas can use it.
		final int at = row;
		waitFor(() -> a.users.get(at).getFollowsrc() == 1);
		// A new view is bound from the updated user. After following it shows follow_bg3 on the
		// follow icon.
		assertEquals(R.drawable.follow_bg3, shadowOf(a.adapter.getView(row, null, list)
				.findViewById(R.id.other_interest_follow_icon).getBackground()).getCreatedFromResId());

		// Each profile is opened fresh, so the fan count comes from the server after the change.
		OpusActivity page = openUserPage(star);
		waitFor(() -> page.appendsInfo != null);
		assertEquals("1", ((TextView) page.findViewById(R.id.fans_count)).getText().toString());
		assertEquals(1, page.appendsInfo.getFollowIn());
		// A second tap on a newly bound row unfollows, and the fan count drops back to "0".
		a.adapter.getView(row, null, list).findViewById(R.id.other_interest_follow_area).performClick();
		waitFor(() -> a.users.get(at).getFollowsrc() == 0);
		OpusActivity again = openUserPage(star);
		waitFor(() -> again.appendsInfo != null);
		assertEquals("0", ((TextView) again.findViewById(R.id.fans_count)).getText().toString());

		a.findViewById(R.id.btn_interest_comit).performClick();
		assertTrue(a.isFinishing());
		assertEquals(4, shadowOf(a).getResultCode());
	}
}
