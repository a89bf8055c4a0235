/*
 * Follows a post page in WebActivity from its bridge to its links. The page HTML is fetched
 * through the API, each div's id and text are fed to the bridge registered as local_obj, and the
 * page's hua: links are replayed through the WebViewClient to open the author's page, the reply
 * thread and a delete menu. The collect and share buttons are checked, and a URL inside a comment
 * opens OpenUrlActivity. The second test opens the user agreement and a local asset page and
 * checks that their back buttons finish them.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A post page with its JS bridge and links, a link in a comment, the local pages. */
public class WebActivityTest extends AppTestBase {

	@Test
	public void postPageBridgeLinksCollectShareDeleteAndCommentLink() throws Exception {
		int me = loginAs(newUser("作者"));
		int other = newUser("读者");
		int work = server.postWork(me, "huapic", "我的帖子", null);
		int reply = reply(other, work, "回复");
		// The comment holds a URL, which later shows as a clickable span in the thread.
		apiAs(other, "/comment/v2/save", "did", reply, "content", "看 http://hua.test/about");
		String url = server.baseUrl() + "/page/work/" + work;
		// As BannerClickListener opens a "text" banner.
		WebActivity a = start(WebActivity.class, new Intent().putExtra("webUrl", url).putExtra("type", "text").putExtra("webType", "text"));
		WebView web = a.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Robolectric's WebView records no postUrl: the URL and the login it posts are the activity's.
		assertEquals(url, a.webUrl);
		// The posted parameters must start with the logged-in user's uid.
		assertTrue(a.postParams.startsWith("uid=" + me + "&"));

		// What the page's scripts hand to the bridge, then the links the page offers.
		String page = api("/page/work/" + work, "uid", me);
		JsSourceBridge bridge = (JsSourceBridge) shadowOf(web).getJavascriptInterface("local_obj");
		// Matches only divs holding plain text, giving each id and its text.
		Matcher m = Pattern.compile("<div id=\"(\\w+)\"[^>]*>([^<]*)</div>").matcher(page);
		while (m.find()) bridge.showSoure(m.group(2), m.group(1));
		List<String> links = new ArrayList<>();
		for (m = Pattern.compile("href=\"(hua:[^\"]+)\"").matcher(page); m.find();) links.add(m.group(1));
		// The three links are used by index below: 0 opens the author's page, 1 the delete menu, 2
		// the reply thread.
		assertEquals(3, links.size());

		a.findViewById(R.id.leftButton).performClick();
		// Collect is confirmed by fetching the page again until its hidden collectIn marker reads
		// 1.
		waitFor(() -> api("/page/work/" + work, "uid", me).contains("\"collectIn\" style=\"display:none\">1<"));
		a.findViewById(R.id.shareButton).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MenuDialog);

		// Passing a link straight to the client runs the app's URL handling with no real page
		// load.
		client.shouldOverrideUrlLoading(web, links.get(0));
		assertEquals(me, nextStarted(OpusActivity.class).getIntExtra("tuid", 0));
		client.shouldOverrideUrlLoading(web, links.get(2));
		Intent thread = nextStarted(ProDetailTwoActivity.class);
		assertEquals(reply, thread.getLongExtra("did", 0));

		ProDetailTwoActivity detail = start(ProDetailTwoActivity.class, thread);
		ListView comments = detail.findViewById(R.id.commentListView);
		// The thread must show exactly one comment, the one holding the URL.
		waitFor(() -> comments.getChildCount() == 1);
		Spanned text = (Spanned) ((TextView) comments.getChildAt(0).findViewById(R.id.comment)).getText();
		// Clicking the comment's first clickable span, the URL, opens it in OpenUrlActivity.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(comments);
		Intent link = nextStarted(OpenUrlActivity.class);
		assertEquals("http://hua.test/about", link.getStringExtra("url"));
		OpenUrlActivity open = start(OpenUrlActivity.class, link);
		assertEquals("http://hua.test/about", shadowOf(open.webView).getLastLoadedUrl());

		client.shouldOverrideUrlLoading(web, links.get(1));
		// The menu's rows are the children of the first view inside the dialog's content.
		ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("删除", ((TextView) rows.getChildAt(0)).getText().toString());
		rows.getChildAt(0).performClick();
		// After the confirm dialog's negative button, the work's detail must report vaild true.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> api("/dynamic/l1/detail/" + work, "uid", me).contains("\"vaild\":true"));
	}

	@Test
	public void agreementAndLocalPagesShowTheAsset() throws Exception {
		ActivityController<LoginActivity> login = openLogin();
		login.get().findViewById(R.id.login_agreement).performClick();
		UserAgreementActivity a = start(UserAgreementActivity.class, nextStarted(UserAgreementActivity.class));
		// The login screen is torn down only after the agreement intent has been taken from it.
		login.pause().stop().destroy();
		WebView web = a.findViewById(R.id.user_agreement_wv);
		assertEquals("file:///android_asset/user.html", shadowOf(web).getLastLoadedUrl());
		String title = ((TextView) a.findViewById(R.id.base_title_right)).getText().toString();
		// The title shown must match the title tag of the asset, read as UTF-8.
		assertTrue(new String(a.getAssets().open("user.html").readAllBytes(), "UTF-8").contains("<title>" + title + "</title>"));
		a.findViewById(R.id.back_btn).performClick();
		assertTrue(a.isFinishing());

		// The url extra is loaded as given.
		LocalUrlActivity local = start(LocalUrlActivity.class, new Intent().putExtra("url", "file:///android_asset/user.html"));
		assertEquals("file:///android_asset/user.html", shadowOf(local.webView).getLastLoadedUrl());
		local.findViewById(R.id.left_layout).performClick();
		assertTrue(local.isFinishing());
	}
}
