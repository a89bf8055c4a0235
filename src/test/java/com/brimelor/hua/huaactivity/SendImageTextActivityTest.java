/*
 * Exercises the picture-post screen. A photo is chosen through the album, class, recommended and
 * custom tags are picked, text is entered and the work is posted, then the new work is read back
 * through the server's feed and profile APIs. Local refusals are checked as well: no picture, text
 * over the limit, a ninth tag and a tag chosen twice each raise a toast. The album tests cover
 * ImageFloderActivity's file filter and what it does while external storage is unmounted,
 * restoring the storage state afterwards.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Post a picture with text and tags. */
public class SendImageTextActivityTest extends AppTestBase {

	/** Opened as MainSendListener opens it ("图文"). */
	private static SendImageTextActivity open() {
		// No extras are set, so the screen starts with no picture chosen and no tags selected.
		return openScreen(SendImageTextActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendImageTextActivity.class));
	}

	private static void addTag(SendImageTextActivity a, String text) {
		a.findViewById(R.id.tv_add_tag).performClick();
		// The tag-input dialog opened by the click is the latest dialog; typing into it and
		// confirming adds one custom tag.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.input_text)).setText(text);
		d.findViewById(R.id.confirm_button).performClick();
	}

	@Test
	public void postedPictureWithTextAndTagsShowsInNewestAndMyWorks() throws Exception {
		appStart();
		int uid = loginAs(newUser("拍客"));
		// The single album image; its path and byte length are what the posted picture must match.
		File photo = albumPhoto();
		SendImageTextActivity a = open();
		pickFirstFromAlbum(a, R.id.iv_imgadd);
		// Clicking the image once a picture is chosen starts a screen carrying the chosen path,
		// which must be the album file.
		a.findViewById(R.id.iv_imgadd).performClick();
		assertEquals(photo.getPath(), nextStarted().getStringExtra("path"));

		// The class list must hold exactly three entries and the recommended list at least one
		// before any tag can be clicked by index.
		waitFor(() -> a.classTagLayout.getChildCount() == 3 && a.recommendTagLayout.getChildCount() > 0);
		a.classTagLayout.getChildAt(2).performClick();
		a.recommendTagLayout.getChildAt(0).performClick();
		addTag(a, "夜景");
		// Class index 2, the first recommended tag and one custom tag give three selected tags.
		assertEquals(3, a.selectedTagLayout.getChildCount());
		((EditText) a.findViewById(R.id.et_share_content)).setText("窗外的灯");
		a.findViewById(R.id.button3).performClick();
		waitFor(a::isFinishing);

		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		List<String> uploads = server.uploadUrls();
		// The newest upload is the photo just posted, and its stored bytes must match the file's
		// length.
		String url = uploads.get(uploads.size() - 1);
		assertEquals(photo.length(), server.fileBytes(url).length);
		JSONObject work = JSON.parseObject(api("/huapp/topLatest/dynamic", "uid", uid)).getJSONArray("rows").getJSONObject(0);
		assertEquals("huapic", work.getString("ftype"));
		assertEquals(url, work.getJSONObject("content").getString("url"));
		assertEquals("窗外的灯", work.getJSONObject("content").getString("word"));
		assertEquals("PHOTO", work.getJSONObject("content").getString("tracingType"));
		// Labels keep the order the tags were chosen: class tag, recommended tag, custom tag; the
		// class tag at index 2 also sets tracingType PHOTO.
		assertEquals("[\"照片\",\"风景\",\"夜景\"]", work.getJSONArray("labels").toJSONString());
		JSONObject mine = JSON.parseObject(api("/dynamic/v2/my/huapic/" + uid, "uid", uid)).getJSONArray("rows").getJSONObject(0);
		// The same work must lead the user's own picture list, so the feed and the profile list
		// agree.
		assertEquals(work.getIntValue("id"), mine.getIntValue("id"));
	}

	@Test
	public void noPictureLongTextAndANinthTagAreRefused() throws Exception {
		SendImageTextActivity a = open();
		a.findViewById(R.id.button3).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.iv_imgadd).performClick();
		// A result with request code 1 supplies a picture path, so the next checks reach the text
		// limit instead of the empty-content refusal.
		shadowOf(a).receiveResult(nextStarted(), 1, new Intent().putExtra("path", "/sdcard/p.png"));
		EditText text = (EditText) a.findViewById(R.id.et_share_content);
		// 1001 copies of one character; the remaining-count view shows -1, i.e. one over a limit
		// of 1000.
		text.setText(new String(new char[1001]).replace('\0', '灯'));
		assertEquals("-1", ((TextView) a.findViewById(R.id.tv_text_num)).getText().toString());
		a.findViewById(R.id.button3).performClick();
		assertEquals("文字超过字数限制", ShadowToast.getTextOfLatestToast());

		// Eight custom tags fill the limit; after that both the add button and a class tag must be
		// refused.
		for (int i = 1; i <= 8; i++) {
			addTag(a, "标签" + i);
		}
		a.findViewById(R.id.tv_add_tag).performClick();
		assertEquals("标签最多能打8个", ShadowToast.getTextOfLatestToast());
		waitFor(() -> a.recommendTagLayout.getChildCount() > 0 && a.classTagLayout.getChildCount() > 0);
		// Reset so the assertion below proves the class-tag click produced the toast, not the
		// earlier add click.
		ShadowToast.reset();
		a.classTagLayout.getChildAt(0).performClick();
		assertEquals("标签最多能打8个", ShadowToast.getTextOfLatestToast());
		// The refused class tag was not added, so eight tags remain.
		assertEquals(8, a.selectedTagLayout.getChildCount());
	}

	@Test
	public void aSecondClassTagReplacesTheFirstAndIsTheTypePosted() throws Exception {
		appStart();
		int uid = loginAs(newUser("换类"));
		albumPhoto();
		SendImageTextActivity a = open();
		pickFirstFromAlbum(a, R.id.iv_imgadd);
		waitFor(() -> a.classTagLayout.getChildCount() == 3);
		// A second class tag replaces the first: only index 2's label and its PHOTO type are
		// posted.
		a.classTagLayout.getChildAt(1).performClick();
		a.classTagLayout.getChildAt(2).performClick();
		a.findViewById(R.id.button3).performClick();
		waitFor(a::isFinishing);

		JSONObject work = JSON.parseObject(api("/huapp/topLatest/dynamic", "uid", uid)).getJSONArray("rows").getJSONObject(0);
		assertEquals("PHOTO", work.getJSONObject("content").getString("tracingType"));
		assertEquals("[\"照片\"]", work.getJSONArray("labels").toJSONString());
	}

	@Test
	public void aRecommendedTagAlreadyAddedAfterACustomOneIsNotAddedAgain() throws Exception {
		SendImageTextActivity a = open();
		waitFor(() -> a.recommendTagLayout.getChildCount() > 0);
		addTag(a, "夜景");
		addTag(a, "风景");
		ShadowToast.reset();
		// The first recommended tag equals the custom tag already added, so the click is refused
		// and the count stays at two.
		a.recommendTagLayout.getChildAt(0).performClick();
		assertEquals("该标签已经选择过", ShadowToast.getTextOfLatestToast());
		assertEquals(2, a.selectedTagLayout.getChildCount());
	}

	@Test
	public void albumListsOnlyPicturesOfThePhotoFolder() throws Exception {
		File photo = albumPhoto();
		// A non-image file in the same folder must be left out of the grid, leaving only the
		// picture.
		new File(photo.getParentFile(), "notes.txt").createNewFile();
		open().findViewById(R.id.iv_imgadd).performClick();
		// The album screen is built from the intent the image click started.
		GridView grid = (GridView) start(ImageFloderActivity.class, nextStarted()).findViewById(R.id.gv_moudle);
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("p.png", grid.getAdapter().getItem(0));
	}

	@Test
	public void withoutStorageTheAlbumFolderTapDoesNothing() throws Exception {
		String state = Environment.getExternalStorageState();
		// With storage unmounted the album screen toasts on start; the finally block restores the
		// earlier state so following tests see it unchanged.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		try {
			open().findViewById(R.id.iv_imgadd).performClick();
			ImageFloderActivity gallery = start(ImageFloderActivity.class, nextStarted());
			assertEquals("暂无外部存储", ShadowToast.getTextOfLatestToast());
			gallery.findViewById(R.id.rl_gallery_anchor).performClick();
			// The overlay staying GONE shows the folder tap had no effect.
			assertEquals(View.GONE, gallery.findViewById(R.id.iv_gallery_overlay).getVisibility());
		} finally {
			ShadowEnvironment.setExternalStorageState(state);
		}
	}
}
