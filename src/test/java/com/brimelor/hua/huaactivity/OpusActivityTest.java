/*
 * Drives OpusActivity, a user's page. Counts and works load asynchronously and are polled with
 * waitFor; follow and unfollow go through opus_follow_button, and the fans and follows counters
 * open UserListActivity. A background change runs through the popup menu, the picker, CropActivity
 * and an upload, with each step's intent taken by nextStarted and answered by receiveResult.
 * UserSession and AppState are static state shared with the app, so a test can set them directly
 * to force a failure.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.bean.work.WorkBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A user's page, follow and unfollow, the fans list. */
public class OpusActivityTest extends AppTestBase {

	/**
	 * Searches from the window's decor view, so any view in the activity can be read.
	 */
	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void followRaisesFansAndListsMeUnfollowUndoesIt() throws Exception {
		int painter = newUser("画师甲");
		// One tracing work and one huapic work: the default tab lists the single tracing work, and
		// the graphic counter reads "1图文".
		server.postWork(painter, "tracing", "我的画", server.baseUrl() + "/files/default.png");
		server.postWork(painter, "huapic", "图文", null);
		loginAs(newUser("小粉"));
		OpusActivity page = openUserPage(painter);
		waitFor(() -> text(page, R.id.fans_count).equals("0") && text(page, R.id.opus_nickname).equals("画师甲")
				&& text(page, R.id.opus_subtitle).equals("0") && page.workAdapter != null);
		assertEquals(1, page.workAdapter.getCount());
		assertEquals("1图文", text(page, R.id.opus_graphic_count));

		server.postWork(painter, "tracing", "新画", null);
		// setRefreshing must reload the page, so the tracing work posted after opening shows up
		// and the painting count becomes 2.
		page.refreshScrollView.setRefreshing();
		waitFor(() -> page.workAdapter.getCount() == 2 && text(page, R.id.opus_painting_count).equals("2画作"));
		page.findViewById(R.id.opus_graphic_count).performClick();
		// worksByTab holds the works per tab type; the huapic entry appears once that tab has
		// loaded.
		waitFor(() -> page.worksByTab.get("huapic") != null);
		assertEquals(1, page.workAdapter.getCount());
		assertEquals("图文", page.worksByTab.get("huapic").get(0).getContent().getWord());

		page.findViewById(R.id.opus_follow_button).performClick();
		waitFor(() -> text(page, R.id.fans_count).equals("1"));
		page.findViewById(R.id.fans_layout).performClick();
		Intent fans = nextStarted();
		assertEquals("fans", fans.getStringExtra("type"));
		UserListActivity list = start(UserListActivity.class, fans);
		waitFor(() -> list.userAdapter != null);
		ListView lv = list.listView.getRefreshableView();
		// Two adapter entries for a single fan: the fan is read at position 1, and the item click
		// below uses the same position.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("小粉", text(lv.getAdapter().getView(1, null, lv), R.id.user_info_nickname));
		lv.performItemClick(null, 1, 0);
		// Tapping the fan must open a page for the logged-in user, whose uid is UserSession.uid.
		assertEquals(UserSession.uid, nextStarted().getIntExtra("tuid", 0));

		page.findViewById(R.id.opus_follow_button).performClick();
		waitFor(() -> text(page, R.id.fans_count).equals("0"));
		// A newly opened page checks that the unfollow reached the server, not only the counter on
		// screen.
		OpusActivity again = openUserPage(painter);
		waitFor(() -> again.appendsInfo != null);
		assertEquals("0", text(again, R.id.fans_count));
	}

	@Test
	public void onlyOthersCanBeFollowedOnlyTheOwnerChangesTheBackgroundAndFailuresShow() throws Exception {
		int painter = newUser("画师乙");
		int me = loginAs(newUser("我"));
		OpusActivity own = openUserPage(me);
		waitFor(() -> own.appendsInfo != null);
		// performClick returns false when no click listener is set, so the owner has no follow
		// action and a visitor has no background action.
		assertFalse(own.findViewById(R.id.opus_follow_button).performClick());
		OpusActivity other = openUserPage(painter);
		waitFor(() -> other.appendsInfo != null);
		assertFalse(other.findViewById(R.id.opus_header_background).performClick());

		// An unusable access token makes the follow request fail: the toast shows and the count
		// stays 0.
		UserSession.accessToken = "过期";
		other.findViewById(R.id.opus_follow_button).performClick();
		waitFor(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", text(other, R.id.fans_count));

		other.findViewById(R.id.follow_layout).performClick();
		UserListActivity follows = start(UserListActivity.class, nextStarted());
		// The painter follows nobody, so the list screen hides its list and shows only the title
		// bar.
		waitFor(() -> follows.titleBar.getVisibility() == View.VISIBLE && follows.listView.getVisibility() == View.GONE);

		// No upload keys were stored (the start did not run): the upload fails.
		own.findViewById(R.id.opus_header_background).performClick();
		// The first result answers the picker with a photo; the second answers the crop with code
		// 8 and AppState.currentSavePath as its path, the code CropActivity returns in the next
		// test.
		choose(own.popupMenu, "相册选择");
		shadowOf(own).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(albumPhotoUri()));
		shadowOf(own).receiveResult(nextStarted(), 8, new Intent().putExtra("path", AppState.currentSavePath));
		waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The owner taps the background, takes a photo, crops it; it is uploaded and shown. */
	@Test
	public void newBackgroundIsCroppedUploadedAndShown() throws Exception {
		appStart(); // the start stores the upload keys
		int me = loginAs(newUser("我"));
		OpusActivity page = openUserPage(me);
		waitFor(() -> page.basicInfo != null);
		page.findViewById(R.id.opus_header_background).performClick();
		choose(page.popupMenu, "相册选择");
		Intent pick = nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(albumPhotoUri()));

		Intent crop = nextStarted();
		assertEquals("mine", crop.getStringExtra("from"));
		CropActivity cropper = start(CropActivity.class, crop);
		cropper.findViewById(R.id.btn_confirm).performClick();
		assertEquals(8, shadowOf(cropper).getResultCode());
		shadowOf(page).receiveResult(crop, 8, shadowOf(cropper).getResultIntent());
		ImageView background = (ImageView) page.findViewById(R.id.opus_header_background);
		// The background counts as shown once its drawable is the RoundedDrawable that
		// RoundedBitmapDisplayer produces.
		waitFor(() -> background.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

		List<String> uploads = server.uploadUrls();
		// The most recent upload is the background; its bytes must equal the cropped file at
		// page.imagePath.
		String url = uploads.get(uploads.size() - 1);
		assertArrayEquals(Files.readAllBytes(new File(page.imagePath).toPath()), server.fileBytes(url));
		OpusActivity again = openUserPage(me);
		waitFor(() -> again.basicInfo != null);
		// Reopening the page checks that the server stored that URL as the background.
		assertEquals(url, again.basicInfo.getBackground());
	}

	/** Deleting my second work from its more sheet removes that work, on screen and at the stand-in. */
	@Test
	public void deletingMyWorkFromTheMoreSheetRemovesThatWork() throws Exception {
		int me = loginAs(newUser("画师乙"));
		int older = server.postWork(me, "tracing", "旧画", null);
		int newer = server.postWork(me, "tracing", "新画", null);
		OpusActivity page = openUserPage(me);
		waitFor(() -> page.workAdapter != null && page.workAdapter.getCount() == 2);
		// Position 1 holds the older work, because the adapter lists the newest first; after the
		// delete, the newer one is the only item left.
		page.workAdapter.getView(1, null, null).findViewById(R.id.work_more_op).performClick();
		deleteFromSheet();
		waitFor(() -> page.workAdapter.getCount() == 1);
		assertEquals(newer, ((WorkBean) page.workAdapter.getItem(0)).getId());
		assertTrue(apiAs(me, "/dynamic/l1/detail/" + older).contains("\"vaild\":true"));
	}
}
