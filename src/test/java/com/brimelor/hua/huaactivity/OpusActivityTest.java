package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.BigLogoDialog;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.view.popup.PopupMenu;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: a user's page, follow and unfollow, the fans list. */
public class OpusActivityTest extends AppTestBase {

	private static final List<ActivityController<OpusActivity>> pages = new ArrayList<>();

	static OpusActivity open(int tuid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpusActivity.class).putExtra("tuid", tuid);
		pages.add(Robolectric.buildActivity(OpusActivity.class, intent).setup());
		return pages.get(pages.size() - 1).get();
	}

	@After
	public void closePages() {
		pauseOpened();
	}

	/** Pauses the pages opened: a resumed page would take later tests' EventBus events. */
	static void pauseOpened() {
		for (ActivityController<OpusActivity> page : pages) {
			page.pause();
		}
		pages.clear();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void followRaisesFansAndListsMeUnfollowUndoesIt() throws Exception {
		int painter = newUser("画师甲");
		server.postWork(painter, "tracing", "我的画", server.baseUrl() + "/files/default.png");
		server.postWork(painter, "huapic", "图文", null);
		loginAs(newUser("小粉"));
		OpusActivity page = open(painter);
		waitFor(() -> text(page, R.id.fans_count).equals("0") && text(page, R.id.opus_nickname).equals("画师甲")
				&& text(page, R.id.opus_subtitle).equals("0") && page.workAdapter != null);
		assertEquals(1, page.workAdapter.getCount());
		assertEquals("1图文", text(page, R.id.opus_graphic_count));
		page.findViewById(R.id.opus_portrait_icon).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BigLogoDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		server.postWork(painter, "tracing", "新画", null);
		page.refreshScrollView.setRefreshing();
		waitFor(() -> page.workAdapter.getCount() == 2 && text(page, R.id.opus_painting_count).equals("2画作"));
		page.findViewById(R.id.opus_graphic_count).performClick();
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
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("小粉", text(lv.getAdapter().getView(1, null, lv), R.id.user_info_nickname));
		lv.performItemClick(null, 1, 0);
		assertEquals(UserSession.uid, nextStarted().getIntExtra("tuid", 0));

		page.findViewById(R.id.opus_follow_button).performClick();
		waitFor(() -> text(page, R.id.fans_count).equals("0"));
		OpusActivity again = open(painter);
		waitFor(() -> again.appendsInfo != null);
		assertEquals("0", text(again, R.id.fans_count));
	}

	@Test
	public void onlyOthersCanBeFollowedOnlyTheOwnerChangesTheBackgroundAndFailuresShow() throws Exception {
		int painter = newUser("画师乙");
		int me = loginAs(newUser("我"));
		OpusActivity own = open(me);
		waitFor(() -> own.appendsInfo != null);
		assertFalse(own.findViewById(R.id.opus_follow_button).performClick());
		OpusActivity other = open(painter);
		waitFor(() -> other.appendsInfo != null);
		assertFalse(other.findViewById(R.id.opus_header_background).performClick());

		UserSession.accessToken = "过期";
		other.findViewById(R.id.opus_follow_button).performClick();
		waitFor(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", text(other, R.id.fans_count));

		other.findViewById(R.id.follow_layout).performClick();
		UserListActivity follows = start(UserListActivity.class, nextStarted());
		waitFor(() -> follows.titleBar.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, follows.listView.getVisibility());

		// No upload keys were stored (the start did not run): the upload fails.
		own.findViewById(R.id.opus_header_background).performClick();
		choose(own.popupMenu, "相册选择");
		shadowOf(own).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(photo()));
		shadowOf(own).receiveResult(nextStarted(), 8, new Intent().putExtra("path", AppState.currentSavePath));
		waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** J24: the owner taps the background, takes a photo, crops it; it is uploaded and shown. */
	@Test
	public void newBackgroundIsCroppedUploadedAndShown() throws Exception {
		Robolectric.buildActivity(LauncherActivity.class).setup(); // the start stores the upload keys
		waitFor(() -> nextStarted() != null);
		int me = loginAs(newUser("我"));
		OpusActivity page = open(me);
		waitFor(() -> page.basicInfo != null);
		page.findViewById(R.id.opus_header_background).performClick();
		choose(page.popupMenu, "相册选择");
		Intent pick = nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));

		Intent crop = nextStarted();
		assertEquals("mine", crop.getStringExtra("from"));
		CropActivity cropper = start(CropActivity.class, crop);
		cropper.findViewById(R.id.btn_confirm).performClick();
		assertEquals(8, shadowOf(cropper).getResultCode());
		shadowOf(page).receiveResult(crop, 8, shadowOf(cropper).getResultIntent());
		ImageView background = (ImageView) page.findViewById(R.id.opus_header_background);
		waitFor(() -> background.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

		List<String> uploads = server.uploadUrls();
		String url = uploads.get(uploads.size() - 1);
		assertArrayEquals(Files.readAllBytes(new File(page.imagePath).toPath()), server.fileBytes(url));
		OpusActivity again = open(me);
		waitFor(() -> again.basicInfo != null);
		assertEquals(url, again.basicInfo.getBackground());
	}

	/** A picture in the device's album (a small PNG); its album address. */
	static Uri photo() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		TestMediaStore store = TestMediaStore.install(dir);
		File photo = new File(dir, "p.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
		store.files.add(photo);
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
	}

	static void choose(PopupMenu menu, String item) {
		assertTrue(menu.isShowing());
		ViewGroup rows = (ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i)).getText().toString().equals(item)) {
				rows.getChildAt(i).performClick();
			}
		}
	}

	/** J21: deleting my second work from its more sheet removes that work, on screen and at the stand-in. */
	@Test
	public void deletingMyWorkFromTheMoreSheetRemovesThatWork() throws Exception {
		int me = loginAs(newUser("画师乙"));
		int older = server.postWork(me, "tracing", "旧画", null);
		int newer = server.postWork(me, "tracing", "新画", null);
		OpusActivity page = open(me);
		waitFor(() -> page.workAdapter != null && page.workAdapter.getCount() == 2);
		page.workAdapter.getView(1, null, null).findViewById(R.id.work_more_op).performClick();
		WorkDetailActivityTest.deleteFromSheet();
		waitFor(() -> page.workAdapter.getCount() == 1);
		assertEquals(newer, ((WorkBean) page.workAdapter.getItem(0)).getId());
		assertTrue(WorkDetailActivityTest.call(me, "/dynamic/l1/detail/" + older, "").contains("\"vaild\":true"));
	}
}
