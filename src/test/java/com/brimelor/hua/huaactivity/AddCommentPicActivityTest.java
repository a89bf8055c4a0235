/*
 * Replies to a work through AddCommentPicActivity, with package-visible static helpers for
 * creating the work, opening the screen and reading back its only reply. The first test picks an
 * album photo, sends it with text, and checks both the uploaded bytes and the listed reply. The
 * second checks refusals of empty and overlong text and a failed send with a missing file. It also
 * checks that a previewed photo can be removed.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.json.bean.user.WorkContentBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reply to a work with a photo. */
public class AddCommentPicActivityTest extends AppTestBase {

	static int workAndLogin() throws Exception {
		appStart(); // the start stores the upload keys
		int did = server.postWork(newUser("画师"), "huapic", "我的画", null);
		loginAs(newUser("回复者"));
		return did;
	}

	/** Opened with WorkDetailActivity's extras; destroyed after the test, which ends its EventBus registration. */
	static AddCommentPicActivity open(int did) {
		return openScreen(AddCommentPicActivity.class,
				new Intent().putExtra("from", "comment").putExtra("did", (long) did));
	}

	/** The one reply the work's screen lists. */
	static WorkContentBean onlyReply(int did) throws Exception {
		WorkDetailActivity w = start(WorkDetailActivity.class, new Intent().putExtra("did", (long) did));
		// latestFragment and its comments fill asynchronously; waiting for exactly one comment
		// ensures the reply is listed before it is read.
		waitFor(() -> w.latestFragment != null && w.latestFragment.comments.size() == 1);
		return w.latestFragment.comments.get(0);
	}

	private static void send(AddCommentPicActivity a, String text) {
		((EditText) a.findViewById(R.id.commentInput)).setText(text);
		a.findViewById(R.id.centerButton).performClick();
	}

	@Test
	public void picksUploadsAndRepliesWithAPhoto() throws Exception {
		int did = workAndLogin();
		File photo = albumPhoto();
		AddCommentPicActivity a = open(did);
		pickFirstFromAlbum(a, R.id.picButton);

		send(a, "照着画的");
		waitFor(a::isFinishing);
		// The last upload URL is taken as the photo's, and the bytes the server stored there must
		// equal the picked file.
		String url = server.uploadUrls().get(server.uploadUrls().size() - 1);
		assertArrayEquals(Files.readAllBytes(photo.toPath()), server.fileBytes(url));

		WorkContentBean reply = onlyReply(did);
		assertEquals(url, reply.getContent().getUrl());
		assertEquals("照着画的", reply.getContent().getWord());
	}

	@Test
	public void emptyLongOrUnsentReplyIsRefusedAndAPreviewedPhotoCanBeRemoved() throws Exception {
		AddCommentPicActivity a = open(workAndLogin());
		send(a, "");
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// 141 characters, one over the limit, trigger the length toast; the string is a char array
		// of NULs with each replaced by 画.
		send(a, new String(new char[141]).replace('\0', '画'));
		assertEquals("文字超过字数限制", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.picButton).performClick();
		// Result code 1 with a path to no file attaches a photo that cannot be uploaded.
		shadowOf(a).receiveResult(nextStarted(), 1, new Intent().putExtra("path", "/sdcard/none.png"));
		send(a, ""); // a photo alone may go, but this one is gone
		// The send fails with a toast and the screen stays open for another try.
		waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		// With a photo attached, the photo button opens PreViewPicActivity on it.
		a.findViewById(R.id.picButton).performClick();
		Intent preview = nextStarted();
		PreViewPicActivity p = start(PreViewPicActivity.class, preview);
		p.findViewById(R.id.close_btn).performClick();
		// The close button's result code, with no data, goes back to the reply screen, which sets
		// picPath to the empty string.
		shadowOf(a).receiveResult(preview, shadowOf(p).getResultCode(), null);
		assertEquals("", a.picPath);
	}
}
