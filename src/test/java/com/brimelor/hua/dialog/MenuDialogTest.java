/*
 * Posts a work by one user and opens its detail screen as another, waiting until the comment count
 * reads zero so the work has loaded. It then opens the share sheet and picks its second row.
 * Finally it checks the text and image that UMSocialService received.
 */
package com.brimelor.hua.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.WorkDetailActivity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share a work, here from its detail screen. */
public class MenuDialogTest extends AppTestBase {

	@Test
	public void sharesTheWorkToTheChosenPlatform() throws Exception {
		int did = server.postWork(newUser("画师"), "huapic", "春天的画", null);
		loginAs(newUser("看客"));
		WorkDetailActivity detail = start(WorkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkDetailActivity.class).putExtra("did", (long) did));
		TextView count = (TextView) detail.findViewById(R.id.detailCommentCount);
		waitFor(() -> "0条评论".equals(count.getText().toString()));
		detail.findViewById(R.id.shareButton).performClick();

		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof MenuDialog);
		// The sheet's content view holds one list container whose row at index 1 is the WeChat
		// moments entry, checked by its label before the click.
		ViewGroup rows = (ViewGroup) sheet.findViewById(android.R.id.content);
		ViewGroup list = (ViewGroup) rows.getChildAt(0);
		assertEquals("微信朋友圈", ((TextView) list.getChildAt(1)).getText().toString());
		list.getChildAt(1).performClick();
		// Choosing a row closes the sheet at once; the share's outcome only shows later as a
		// toast.
		assertFalse(sheet.isShowing());
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

		UMSocialService umeng = UMServiceFactory.getUMSocialService("com.umeng.share");
		assertTrue(umeng.shareContent.startsWith("春天的画"));
		// The work has no picture of its own here, so the shared image is the server's default
		// file under baseUrl.
		assertEquals(server.baseUrl() + "/files/default.png", umeng.shareImage.url);
	}
}
