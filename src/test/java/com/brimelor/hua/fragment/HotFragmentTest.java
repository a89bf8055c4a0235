/*
 * Checks the hot feed on MainActivity against what the server's /huapp/module/hot returns. The
 * first test seeds 21 works plus a labelled painting and compares the first page of 20. It then
 * loads the next page by its ver cursor, refreshes after a new work gets three likes, and switches
 * to the grid. The second covers the error view with no network and with an unreachable server,
 * and a tap that retries. The third taps every banner and follows the work, album and web page
 * they open.
 */
package com.brimelor.hua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.huaactivity.MainActivity;
import com.brimelor.hua.huaactivity.WebActivity;
import com.brimelor.hua.huaactivity.WorkDetailActivity;
import com.brimelor.hua.huaactivity.WorkListActivity;
import com.brimelor.hua.huaadapter.BannerAdapter;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshGridView;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.view.LoopViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hot feed. */
public class HotFragmentTest extends AppTestBase {

	/**
	 * Collects work ids in adapter order, so list comparisons check order as well as membership.
	 */
	private static List<Long> shown(ListView list) {
		List<Long> ids = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((WorkBean) list.getAdapter().getItem(i)).getId());
		return ids;
	}

	/** The stand-in's own page of the hot works after ver (0: the first page). */
	private static List<Long> hotPage(int uid, long ver) throws Exception {
		// Calls the API directly with the same uid, tag 0 and ver the feed uses, giving the
		// expected ids; ver is the cursor of the last work already shown.
		JSONArray rows = JSON.parseObject(api("/huapp/module/hot", "uid", uid, "tagId", 0, "ver", ver)).getJSONArray("rows");
		List<Long> ids = new ArrayList<>();
		for (int i = 0; i < rows.size(); i++) ids.add(rows.getJSONObject(i).getLongValue("id"));
		return ids;
	}

	@Test
	public void hotShowsBannersModulesAndWorksPageByPage() throws Exception {
		int author = newUser("热门画师");
		// A painting posted with the label 风景 makes that label appear among the modules in
		// hot_tag_list.
		apiAs(author, "/user/v2/paintings", "oneWord", "湖边", "labels", "[\"风景\"]",
				"url", server.baseUrl() + "/files/default.png");
		// 21 works is one more than a page of 20, so a second page exists; types alternate between
		// tracing and huapic.
		for (int i = 0; i < 21; i++) server.postWork(author, i % 2 == 0 ? "tracing" : "huapic", "热门作品" + i, null);
		int me = loginAs(newUser("看客"));
		MainActivity a = start(MainActivity.class, new Intent());
		ListView works = a.findViewById(R.id.single_list);
		ListView modules = a.findViewById(R.id.hot_tag_list);
		// 20 rows is the first page; the 21st work only arrives with the next load.
		waitFor(() -> works.getAdapter() != null && works.getAdapter().getCount() == 20);
		List<Long> page1 = hotPage(me, 0);
		assertEquals(page1, shown(works));
		assertEquals("热门", ((TextView) a.findViewById(R.id.tag_work)).getText().toString());
		boolean landscape = false;
		for (int i = 0; i < modules.getAdapter().getCount(); i++)
			landscape |= "风景".equals(((ModuleList) modules.getAdapter().getItem(i)).getName());
		assertTrue(landscape);
		LoopViewPage banners = a.findViewById(R.id.banner_viewPage);
		assertTrue(banners.getAdapter().getCount() > 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.top).getVisibility());

		PullToRefreshScrollView scroll = a.findViewById(R.id.hot_scroll);
		scroll.setRefreshing(Mode.PULL_FROM_END);
		waitFor(() -> works.getAdapter().getCount() > 20);
		List<Long> both = new ArrayList<>(page1);
		// The second page is requested with the ver of the 20th shown work (index 19), so the list
		// must be page one followed by exactly that page.
		both.addAll(hotPage(me, ((WorkBean) works.getAdapter().getItem(19)).getVer()));
		assertEquals(both, shown(works));

		int hit = server.postWork(author, "huapic", "新上热门", null);
		for (int i = 0; i < 3; i++) {
			int fan = newUser("点赞" + i);
			// Three likes from distinct users push the new work to the top of the hot order and
			// give the like count 3 read from its row.
			apiAs(fan, "/like/v2", "pid", hit);
		}
		scroll.setRefreshing(Mode.PULL_FROM_START);
		// A pull from the start replaces rather than appends: the list returns to 20 rows with the
		// new work first.
		waitFor(() -> works.getAdapter().getCount() == 20 && shown(works).get(0) == hit);
		// Building row 0 through the adapter gives a view to read without waiting for the list's
		// own layout.
		View row = works.getAdapter().getView(0, null, works);
		assertEquals("新上热门", ((TextView) row.findViewById(R.id.work_word)).getText().toString());
		assertEquals("3", ((TextView) row.findViewById(R.id.work_likes_num)).getText().toString());
		a.findViewById(R.id.grid_button).performClick();
		GridView grid = a.findViewById(R.id.grid_list);
		waitFor(() -> grid.getChildCount() > 0);
		assertEquals(View.GONE, works.getVisibility());
		// Switching to the grid hides the single list and shows two columns.
		assertEquals(2, grid.getNumColumns());
	}

	@Test
	public void noNetworkOrAFailedLoadShowsTheErrorViewAndATapRetries() throws Exception {
		server.postWork(newUser("画师"), "tracing", "一幅画", null);
		loginAs(newUser("看客"));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Clearing the active network info makes the app see no connection; the original info is
		// kept and restored so later steps have a network again.
		shadowOf(cm).setActiveNetworkInfo(null);
		View offline = start(MainActivity.class, new Intent()).findViewById(R.id.empty);
		assertEquals(View.VISIBLE, offline.getVisibility());
		offline.performClick();
		// A tap while offline only shows the toast and leaves the error view up.
		assertEquals("网络貌似傲娇了的样子，有点异常", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, offline.getVisibility());
		shadowOf(cm).setActiveNetworkInfo(network);

		String up = System.getProperty("hua.server");
		// The server property points at loopback port 1 just while the screen starts, and is put
		// back in finally even if the wait times out, so the retry tap below reaches the server.
		System.setProperty("hua.server", "http://127.0.0.1:1");
		MainActivity a;
		try {
			a = start(MainActivity.class, new Intent());
			waitFor(() -> a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
		} finally {
			System.setProperty("hua.server", up);
		}
		// While the error view shows, the feed's scroll view is hidden; after a successful retry
		// the two swap back.
		assertEquals(View.GONE, a.findViewById(R.id.hot_scroll).getVisibility());
		a.findViewById(R.id.empty).performClick();
		ListView works = a.findViewById(R.id.single_list);
		waitFor(() -> works.getAdapter() != null && works.getAdapter().getCount() > 0);
		assertEquals(View.GONE, a.findViewById(R.id.empty).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.hot_scroll).getVisibility());
	}

	/** Every banner the feed receives opens its screen: a work with its tags, an album's works, a text page. */
	@Test
	public void bannersOpenAWorkAnAlbumAndATextPage() throws Exception {
		// The trailing 风景 argument labels the work, which its detail screen later shows as its one
		// label.
		int work = server.postWork(newUser("画师"), "tracing", "上了横幅", null, "风景");
		int me = loginAs(newUser("看客"));
		MainActivity a = start(MainActivity.class, new Intent());
		LoopViewPage banners = a.findViewById(R.id.banner_viewPage);
		waitFor(() -> banners.getAdapter() != null && banners.getChildCount() > 1);
		Map<String, Intent> opened = new HashMap<>();
		// Each banner view is built and clicked; putIfAbsent keeps the first intent per target
		// class, so later banners opening the same screen don't replace it.
		for (int i = 0; i < banners.getAdapter().getCount(); i++) {
			((BannerAdapter) banners.getAdapter()).getView(i, null, banners).performClick();
			Intent next = nextStarted();
			opened.putIfAbsent(next.getComponent().getClassName(), next);
		}
		Intent detail = opened.get(WorkDetailActivity.class.getName());
		// The work banner passes the id as did and marks the source with loc set to banner.
		assertEquals(work, detail.getLongExtra("did", 0));
		assertEquals("banner", detail.getStringExtra("loc"));
		WorkDetailActivity shown = start(WorkDetailActivity.class, detail);
		waitFor(() -> shown.findViewById(R.id.label_text) != null && ((ViewGroup) shown.findViewById(R.id.label_text)).getChildCount() == 1);
		assertEquals("风景", ((TextView) ((ViewGroup) shown.findViewById(R.id.label_text)).getChildAt(0)).getText().toString());

		WorkListActivity album = start(WorkListActivity.class, opened.get(WorkListActivity.class.getName()));
		assertEquals("风景专辑", ((TextView) album.findViewById(R.id.workListTitle)).getText().toString());
		GridView grid = (GridView) ((PullToRefreshGridView) album.findViewById(R.id.workListView)).getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// The album is tag 1, and its grid must show exactly the ids /recommend/v2/detail returns
		// for it, in order, with the labelled work first.
		JSONArray rows = JSON.parseObject(api("/recommend/v2/detail", "uid", me, "tagId", 1, "ver", 0)).getJSONArray("rows");
		assertEquals(rows.size(), grid.getAdapter().getCount());
		for (int i = 0; i < rows.size(); i++)
			assertEquals(rows.getJSONObject(i).getLongValue("id"), ((WorkBean) grid.getAdapter().getItem(i)).getId());
		assertEquals(work, ((WorkBean) grid.getAdapter().getItem(0)).getId());

		Intent text = opened.get(WebActivity.class.getName());
		// The text banner opens the work's web page under /page/work/, which must load without
		// showing the error layout.
		assertEquals(server.baseUrl() + "/page/work/" + work, text.getStringExtra("webUrl"));
		WebActivity page = start(WebActivity.class, text);
		assertEquals(View.GONE, page.findViewById(R.id.errorLayout).getVisibility());
	}
}
