/*
 * Tests the full-screen picture viewer. Each URL in the comma-separated "url" extra gets a page,
 * and bitmaps and views are indexed by page. The original button downloads the full picture and
 * hides itself when done. The save button writes the picture to the gallery. The second test
 * checks that an original requested on page 0 stays with page 0 after the pager moves to page 1.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A picture full screen, at original size, saved to the gallery. */
public class ImageCartonActivityTest extends AppTestBase {

	@Test
	public void showsOriginalAndSavesIt() throws Exception {
		// Gallery writes go to a test folder so the saved file can be read back.
		TestMediaStore gallery = TestMediaStore.install(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery"));
		String url = server.baseUrl() + "/files/default.png";
		ImageCartonActivity a = start(ImageCartonActivity.class, new Intent().putExtra("url", url)
				.putExtra("position", 0).putExtra("suffix", ""));
		waitFor(() -> a.bitmaps[0] != null);
		View page = a.views.get(0);
		Button original = (Button) page.findViewById(R.id.btn_imagecarton_original);
		original.performClick();
		// While the download runs, the button shows "下载中..."; it turns GONE when the original has
		// arrived.
		assertEquals("下载中...", original.getText().toString());
		waitFor(() -> original.getVisibility() == View.GONE);

		page.findViewById(R.id.btn_imagecarton_save).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, gallery.files.size());
		// Both images are read with ImageIO on the JVM side, and only width and height are
		// compared with the served file.
		BufferedImage saved = ImageIO.read(gallery.files.get(0));
		BufferedImage downloaded = ImageIO.read(new ByteArrayInputStream(server.fileBytes(url)));
		assertEquals(downloaded.getWidth(), saved.getWidth());
		assertEquals(downloaded.getHeight(), saved.getHeight());
	}

	@Test
	public void anOriginalThatArrivesAfterASwipeStaysWithItsPage() throws Exception {
		String url = server.baseUrl() + "/files/default.png";
		// Joining the same URL twice with a comma gives two pages.
		ImageCartonActivity a = start(ImageCartonActivity.class, new Intent().putExtra("url", url + "," + url)
				.putExtra("position", 0).putExtra("suffix", ""));
		waitFor(() -> a.bitmaps[0] != null && a.bitmaps[1] != null);
		// The page 1 bitmap is kept so its identity can be compared later.
		Bitmap secondPage = a.bitmaps[1];
		Button original = (Button) a.views.get(0).findViewById(R.id.btn_imagecarton_original);
		original.performClick();
		((ViewPager) a.findViewById(R.id.pv_imagecarton)).setCurrentItem(1);
		waitFor(() -> original.getVisibility() == View.GONE);
		// assertSame proves that page 0's download did not replace page 1's bitmap.
		assertSame(secondPage, a.bitmaps[1]);
	}
}
