/*
 * Taps the first banner on MainActivity and checks that it opens AmuseMentActivity on the server's
 * event page. It then fills the JsBridge by hand with each share field and shares to WeChat and
 * Weibo, checking the text UMSocialService received. For each of the activity's share scripts, a
 * regex pulls out the element id and the field name. The element's text comes from the served
 * HTML, and showSoure is called with it, as the page script would.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.view.LoopViewPage;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An event banner opens its page, which is shared (to Weibo with the page's Weibo text). */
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
		// The browser part Robolectric lacks: the app's scripts read the page's elements into the bridge.
		WebView web = a.findViewById(R.id.webView);
		JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("local_obj");
		String page = api("/page/event");
		for (String script : new String[] {a.shareTitleScript, a.shareContentScript, a.shareImgScript, a.shareRetUrlScript, a.shareUrlScript, a.shareSinaScript}) {
			// Group 1 is the element id read by getElementById and group 2 the field name the
			// script passes along with its innerText.
			Matcher m = Pattern.compile("getElementById\\('(\\w+)'\\).innerText,'(\\w+)'").matcher(script);
			assertTrue(m.find());
			// The element text is the content of the div with that id in the HTML from
			// /page/event; the script itself is the failure message if none matches.
			Matcher element = Pattern.compile("<div id=\"" + m.group(1) + "\"[^>]*>([^<]*)</div>").matcher(page);
			assertTrue(script, element.find());
			bridge.showSoure(element.group(1), m.group(2));
		}

		// WeChat gets title, content and link; Weibo the page's Weibo text.
		String[] names = {"微信好友", "新浪微博"}, texts = {"活动 活动 " + url, "【活动】" + url};
		for (int i = 0; i < 2; i++) {
			// Clearing toasts keeps the first share's success toast from satisfying the second
			// wait.
			ShadowToast.reset();
			share.performClick();
			tapSheetRow(names[i]);
			waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
			String shared = UMServiceFactory.getUMSocialService("com.umeng.share").shareContent;
			// Only the start of shareContent is compared, and the expected text is also the
			// failure message.
			assertTrue(shared, shared.startsWith(texts[i]));
		}
		// The close layout finishes the activity.
		a.findViewById(R.id.closeLayout).performClick();
		assertTrue(a.isFinishing());
	}
}
