/*
 * Covers replying to a work with one of the user's own tracing works. MyPaintActivity lists them,
 * a pick hands the chosen pid and image to AddCommentPaintActivity, and the posted reply is read
 * back through AddCommentPicActivityTest.onlyReply. Screen hand-offs are driven by hand:
 * nextStarted takes the intent an activity launched, start opens that intent, and receiveResult
 * feeds each result back to the caller.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.view.tag.FlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Reply to a work with one of my paintings. */
public class MyPaintActivityTest extends AppTestBase {

	@Test
	public void choosesMyPaintingAndRepliesWithIt() throws Exception {
		int did = server.postWork(newUser("画师"), "huapic", "我的画", null);
		int me = loginAs(newUser("临摹者"));
		server.postWork(me, "tracing", "旧画", null);
		// The newer of the two tracing works carries its own URL, and the checks below expect it
		// at grid position 0, so the grid lists the newest work first.
		int painting = server.postWork(me, "tracing", "新画", server.baseUrl() + "/files/default.png?mine");
		MyPaintActivity paints = start(MyPaintActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyPaintActivity.class).putExtra("did", (long) did));
		waitFor(() -> paints.adapter != null && paints.adapter.getCount() == 2);

		GridView grid = paints.gridView.getRefreshableView();
		// Item 0 is the newer painting, as the pid check on the started intent shows.
		grid.performItemClick(null, 0, 0);
		Intent add = nextStarted();
		assertEquals(painting, add.getLongExtra("pid", 0));
		AddCommentPaintActivity a = start(AddCommentPaintActivity.class, add);
		FlowLayout chosen = (FlowLayout) a.findViewById(R.id.popular_tag_cloud);
		// The chosen painting appears in popular_tag_cloud, which must be visible once a pid is
		// passed in.
		assertEquals(View.VISIBLE, chosen.getVisibility());
		((EditText) a.findViewById(R.id.commentInput)).setText("照你画的");
		a.findViewById(R.id.centerButton).performClick();
		waitFor(a::isFinishing);

		// The reply's type, image URL and word must be those of the chosen painting and the typed
		// text.
		WorkContentBean reply = AddCommentPicActivityTest.onlyReply(did);
		assertEquals("tracing", reply.getFtype());
		assertEquals(server.baseUrl() + "/files/default.png?mine", reply.getContent().getUrl());
		assertEquals("照你画的", reply.getContent().getWord());
	}

	@Test
	public void noPaintingsShowsEmptyPreviewRemovesThePaintingAndPickingAgainReturnsIt() throws Exception {
		int me = loginAs(newUser("临摹者"));
		// With no paintings, the screen shows only the title bar and hides the grid.
		MyPaintActivity none = start(MyPaintActivity.class, new Intent().putExtra("fromAdd", true));
		waitFor(() -> none.titleBar.getVisibility() == View.VISIBLE && none.gridView.getVisibility() == View.GONE);
		// The painting is posted only after the empty check, so the later pick finds exactly this
		// one item.
		int painting = server.postWork(me, "tracing", "画", null);
		AddCommentPaintActivity a = start(AddCommentPaintActivity.class, new Intent().putExtra("did", 1L)
				.putExtra("pid", (long) painting).putExtra("url", server.baseUrl() + "/files/default.png"));
		FlowLayout chosen = (FlowLayout) a.findViewById(R.id.popular_tag_cloud);
		// Tapping the preview opens WorkPreActivity; closing it sets a result that, once passed
		// back to a, hides the chosen painting.
		chosen.getChildAt(0).performClick();
		Intent zoom = nextStarted();
		WorkPreActivity pre = start(WorkPreActivity.class, zoom);
		pre.findViewById(R.id.preClose).performClick();
		shadowOf(a).receiveResult(zoom, shadowOf(pre).getResultCode(), null);
		assertEquals(View.GONE, chosen.getVisibility());

		a.findViewById(R.id.picButton).performClick();
		Intent pick = nextStarted();
		MyPaintActivity paints = start(MyPaintActivity.class, pick);
		waitFor(() -> paints.adapter != null);
		paints.gridView.getRefreshableView().performItemClick(null, 0, 0);
		// Picking item 0 returns a result intent, and handing it to a makes the preview visible
		// again.
		shadowOf(a).receiveResult(pick, shadowOf(paints).getResultCode(), shadowOf(paints).getResultIntent());
		assertEquals(View.VISIBLE, chosen.getVisibility());
	}
}
