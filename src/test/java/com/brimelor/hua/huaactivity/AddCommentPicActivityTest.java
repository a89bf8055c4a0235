package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J17: reply to a work with a photo. */
public class AddCommentPicActivityTest extends AppTestBase {

	static int workAndLogin() throws Exception {
		Robolectric.buildActivity(LauncherActivity.class).setup(); // the start stores the upload keys
		waitFor(() -> nextStarted() != null);
		int did = server.postWork(newUser("画师"), "huapic", "我的画", null);
		loginAs(newUser("回复者"));
		return did;
	}

	static AddCommentPicActivity open(int did) {
		return start(AddCommentPicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				AddCommentPicActivity.class).putExtra("from", "comment").putExtra("did", (long) did));
	}

	@Test
	public void picksUploadsAndRepliesWithAPhoto() throws Exception {
		int did = workAndLogin();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		TestMediaStore store = TestMediaStore.install(dir);
		File photo = new File(dir, "p.png");
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
		store.files.add(photo);

		AddCommentPicActivity a = open(did);
		a.findViewById(R.id.picButton).performClick();
		Intent pick = nextStarted();
		assertEquals("comment", pick.getStringExtra("tag"));
		ImageFloderActivity gallery = start(ImageFloderActivity.class, pick);
		waitFor(() -> gallery.fileNames != null);
		GridView grid = (GridView) gallery.findViewById(R.id.gv_moudle);
		grid.performItemClick(null, 0, 0);
		shadowOf(a).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		assertEquals(photo.getPath(), a.picPath);

		((EditText) a.findViewById(R.id.commentInput)).setText("照着画的");
		a.findViewById(R.id.centerButton).performClick();
		waitFor(a::isFinishing);
		List<String> uploads = server.uploadUrls();
		String url = uploads.get(uploads.size() - 1);
		assertArrayEquals(Files.readAllBytes(photo.toPath()), server.fileBytes(url));

		WorkDetailActivity detail = start(WorkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkDetailActivity.class).putExtra("did", (long) did));
		waitFor(() -> detail.latestFragment != null && detail.latestFragment.comments.size() == 1);
		assertEquals(url, detail.latestFragment.comments.get(0).getContent().getUrl());
		assertEquals("照着画的", detail.latestFragment.comments.get(0).getContent().getWord());
	}

	@Test
	public void emptyLongOrUnsentReplyIsRefusedAndAPreviewedPhotoCanBeRemoved() throws Exception {
		AddCommentPicActivity a = open(1);
		a.findViewById(R.id.centerButton).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.commentInput)).setText(new String(new char[141]).replace('\0', '画'));
		a.findViewById(R.id.centerButton).performClick();
		assertEquals("文字超过字数限制", ShadowToast.getTextOfLatestToast());
		assertEquals("-1", ((TextView) a.findViewById(R.id.titleView)).getText().toString());

		a.findViewById(R.id.picButton).performClick();
		shadowOf(a).receiveResult(nextStarted(), 1, new Intent().putExtra("path", "/sdcard/none.png"));
		((EditText) a.findViewById(R.id.commentInput)).setText("");
		a.findViewById(R.id.centerButton).performClick(); // a photo alone may go, but this one can't be read
		waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		a.findViewById(R.id.picButton).performClick();
		Intent preview = nextStarted();
		assertEquals(PreViewPicActivity.class.getName(), preview.getComponent().getClassName());
		PreViewPicActivity p = start(PreViewPicActivity.class, preview);
		p.findViewById(R.id.close_btn).performClick();
		shadowOf(a).receiveResult(preview, shadowOf(p).getResultCode(), null);
		assertEquals("", a.picPath);
	}
}
