package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.view.LoopViewPage;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10: an event banner opens its page, which is shared. */
public class AmuseMentActivityTest extends AppTestBase {

	@Test
	public void eventBannerOpensThePageAndSharesIt() throws Exception {
		loginAs(newUser("看客"));
		MainActivity main = start(MainActivity.class, new Intent());
		LoopViewPage banners = main.findViewById(R.id.banner_viewPage);
		waitFor(() -> banners.getAdapter() != null && banners.getChildCount() > 0);
		banners.getChildAt(0).performClick();
		Intent intent = nextStarted();
		assertEquals(AmuseMentActivity.class.getName(), intent.getComponent().getClassName());
		String url = server.baseUrl() + "/page/event";
		assertEquals(url, intent.getStringExtra("url"));

		AmuseMentActivity a = start(AmuseMentActivity.class, intent);
		assertEquals("活动", ((TextView) a.findViewById(R.id.webTitleView)).getText().toString());
		View share = a.findViewById(R.id.shareButton);
		assertEquals(View.VISIBLE, share.getVisibility());
		// The browser part Robolectric lacks: the page's scripts hand its hidden share fields to the bridge.
		WebView web = a.findViewById(R.id.webView);
		JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("local_obj");
		Matcher m = Pattern.compile("<div id=\"(\\w+)\"[^>]*>([^<]*)</div>").matcher(api("/page/event"));
		while (m.find()) bridge.showSoure(m.group(2), m.group(1));

		share.performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		ViewGroup rows = (ViewGroup) sheet.findViewById(android.R.id.content);
		rows = (ViewGroup) rows.getChildAt(0);
		assertEquals("微信好友", ((TextView) rows.getChildAt(0)).getText().toString());
		rows.getChildAt(0).performClick();
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		String shared = UMServiceFactory.getUMSocialService("com.umeng.share").shareContent;
		assertTrue(shared, shared.startsWith("活动 活动 " + url));
		a.findViewById(R.id.closeLayout).performClick();
		assertTrue(a.isFinishing());
	}
}
