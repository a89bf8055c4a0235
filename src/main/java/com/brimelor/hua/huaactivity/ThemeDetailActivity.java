/*
 * Shows one theme's detail page: a looping banner, a description that can be expanded or
 * collapsed, channel tabs, a hot/latest sort switch and a list of works inside a pull-to-refresh
 * scroll view. onCreate reads themeId and themeName from the launching Intent, builds the views,
 * shows the loading dialog and calls requestThemeInfo, whose response goes to ThemeDetailCallback.
 * Work pages are requested through WorkListData.getWork and come back as WorkListData events on
 * EventBus to onEventMainThread, so the activity registers in onCreate and unregisters in
 * onDestroy. Results are cached under the key channelKey + "_" + sortType, so both fields must
 * keep their values until the matching event arrives.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BannerBean;
import com.brimelor.hua.bean.ChannelBean;
import com.brimelor.hua.bean.ColsBean;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ListViewUtils;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.work.tag.BannerPointHelper;
import com.brimelor.hua.huaadapter.BannerAdapter;
import com.brimelor.hua.huaadapter.WorkAdapter;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.LoopViewPage;
import com.brimelor.hua.view.MyListView;
import com.brimelor.hua.view.RedViewPageIndicator;
import com.brimelor.hua.work.tag.WorkListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import de.greenrobot.event.EventBus;

public class ThemeDetailActivity extends BasePageActivity implements View.OnClickListener {
	/**
	 * Sized in initViews to the full screen width and one third of that width.
	 */
	FrameLayout bannerContainer;
	private LoopViewPage bannerPager;
	/**
	 * Holds one indicator dot per banner and is reallocated on every setBanners call.
	 */
	private ImageView[] pointImages;
	private LinearLayout pointContainer;
	TextView nameText, descText;
	ImageView expandButton;
	PullToRefreshScrollView pullRefreshScroll;
	MyListView workList; // 推荐列表
	WorkAdapter workAdapter;
	RelativeLayout emptyLayout; // 空视图的容器
	ImageView emptyImage; // 当没有数据时的背景图
	private LinearLayout.LayoutParams layoutParams; // 设置View类用到
	/**
	 * Equals 75dp in pixels, set in onCreate, and is subtracted from the screen height when sizing
	 * emptyLayout.
	 */
	private int headerHeight;

	private RedViewPageIndicator tabIndicator;
	private Button hotButton, latestButton;

	private String themeName;
	String subtitle;
	long themeId;

	BannerAdapter bannerAdapter;
	ChannelBean channel;

	/**
	 * Empty until setupTabs picks the default column, and forms the first half of every cache key.
	 */
	String channelKey = "";
	/**
	 * Holds "themeLatest" or "themeHot", is switched by the two sort buttons, and forms the second
	 * half of the cache key.
	 */
	String sortType = "themeLatest"; // 标签列表排序类型
	boolean loaded = false;
	boolean hasHeader = false;
	/**
	 * For example, channelKey "k1" with sortType "themeHot" gives the key "k1_themeHot".
	 */
	public Map<String, List<WorkBean>> workCache = new HashMap<String, List<WorkBean>>(); // 按频道和排序类型缓存的作品列表
	/**
	 * Holds one user-info map per cache key; showWorks hands it to WorkAdapter, and status 100
	 * merges each new page's users into it.
	 */
	private Map<String, Map<Integer, OtherUserInfo>> userCache = new HashMap<String, Map<Integer, OtherUserInfo>>();
	/**
	 * Read only by the expand button, which does nothing unless the description has more than 5
	 * lines.
	 */
	int lineCount; // 主题描述的行数
	boolean expanded = true; // 为 true 时描述文字处于收起状态

	/**
	 * Bound to the main looper, so the messages it handles run on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler mainHandler = new ThemeDetailHandler(this, Looper.getMainLooper());

	/**
	 * 加载点赞数据列表
	 * 
	 * @param did
	 * @param position
	 */
	private void loadLikeList(long did, int position) {
		// Requests the short like list for work did as the current user and passes the list
		// position to LikeCommentCallback2.
		new HttpRequest()
				.url(EnvConfig.apiHost + "/like/v3/smallList/l1/" + did)
				.addParams("uid", UserSession.uid + "")
				.get(new LikeCommentCallback2(this, position));
	}

	final void showWorks(List<WorkBean> works) {
		// Builds a new WorkAdapter on every call, using the user map stored under the current
		// cache key.
		this.workList.setVisibility(View.VISIBLE);
		workAdapter = new WorkAdapter(0, works,
				userCache.get(channelKey + "_" + sortType), this);
		workList.setAdapter(workAdapter);
		int height = ListViewUtils.addHeight(workList, workAdapter);

		// When the header and the list are shorter than the screen, a blank filler takes up the
		// rest; with a screen height of 1920, headerHeight 225 and a list of 900, the filler is
		// 795 pixels tall.
		if (headerHeight + height < ScreenHolder.screenSize.height) {
			layoutParams = new LinearLayout.LayoutParams(
					ScreenHolder.screenSize.width,
					ScreenHolder.screenSize.height - headerHeight - height);
			emptyLayout.setLayoutParams(layoutParams);
			emptyLayout.setVisibility(View.VISIBLE);
			// The filler's background and image are cleared so it shows up blank.
			emptyImage.setBackgroundDrawable(null);
			emptyImage.setImageDrawable(null);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 主题详情数据填充
	 */
	void setBanners(List<BannerBean> banners) {
		// An empty banner list gives a zero-length dot array; the adapter, pager, dot container
		// and banners are all handed to BannerPointHelper.initPoin.
		pointImages = new ImageView[banners.size()];
		BannerPointHelper.initPoin(bannerAdapter, "theme_banner", bannerPager,
				pointContainer, banners, pointImages, this);
	}

	/**
	 * cols must not be empty, because cols.get(0) is read first. channelKey starts as the first
	 * column's key. A column with defShow 1 replaces it with that column's key, and if several
	 * have defShow 1 the last one wins.
	 */
	final void setupTabs(List<ColsBean> cols) {
		int size = cols.size();
		channelKey = cols.get(0).getKey();
		for (int i = 0; i < size; i++) {
			ColsBean Col = cols.get(i);
			String key = Col.getKey();
			if (Col.getDefShow() == 1) { // 设置默认显示频道
				channelKey = key;
			}
		}
		// One tab is made for each column, and tab index 0 is marked current whichever column
		// channelKey came from.
		tabIndicator.setVisibleTabCount(cols.size());
		tabIndicator.setTabItemTitles(cols);
		tabIndicator.setCurrent(0);
		tabIndicator.setOnMYClickListener(new ColsTextClickListener(this, cols));
		// Requests page 0 for the chosen channel in the current sort order; the result comes back
		// to onEventMainThread.
		WorkListData.getWork(sortType, channelKey, themeId, 0);
	}

	private void initViews() {
		// The title-bar fields are inherited from BasePageActivity and have to be bound here,
		// before they are used.
		leftButton = (Button) findViewById(R.id.back_btn);
		rightButton = (Button) findViewById(R.id.base_title_right);
		rightButton.setText(themeName);
		titleBar = (RelativeLayout) findViewById(R.id.base_title_back_ll);
		contentImage = (ImageView) findViewById(R.id.topimage);

		bannerContainer = (FrameLayout) findViewById(R.id.theme_banner_container);
		bannerPager = (LoopViewPage) findViewById(R.id.theme_header_view);
		pointContainer = (LinearLayout) findViewById(R.id.theme_point_container);
		descText = (TextView) findViewById(R.id.theme_detail_desc);
		nameText = (TextView) findViewById(R.id.theme_detail_name);
		workList = (MyListView) findViewById(R.id.theme_work_list);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_category);
		emptyImage = (ImageView) findViewById(R.id.empty_category_img);
		expandButton = (ImageView) findViewById(R.id.expand_btn);
		pullRefreshScroll = (PullToRefreshScrollView) findViewById(R.id.theme_pull_refresh_scroll);
		tabIndicator = (RedViewPageIndicator) findViewById(R.id.theme_work_indicator);
		hotButton = (Button) findViewById(R.id.theme_hot_btn);
		latestButton = (Button) findViewById(R.id.theme_latest_btn);

		// The banner keeps a 3:1 ratio, so a width of 1080 gives a height of 360.
		bannerContainer
				.setLayoutParams(new LinearLayout.LayoutParams(
						ScreenHolder.screenSize.width,
						ScreenHolder.screenSize.width / 3));

		hotButton.setOnClickListener(this);
		latestButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		expandButton.setOnClickListener(this);

		// Mode.BOTH allows both pulling down and pulling up, and ThemeRefreshListener handles both
		// gestures.
		pullRefreshScroll.setMode(Mode.BOTH);
		pullRefreshScroll.setOnRefreshListener(new ThemeRefreshListener(this));

	}

	final void requestThemeInfo() {
		Map<String, String> params = new HashMap<String, String>();//设置请求参数
		params.put("uid", UserSession.uid+"");
		// The deviceId parameter is filled from UserSession.userLevel.
		params.put("deviceId", UserSession.userLevel+"");
		params.put("client", "huapp");
		params.put("id", themeId + "");
		new HttpRequest().url(EnvConfig.apiHost + "/tag/theme/info")
				.params(params).get(new ThemeDetailCallback(this));
	}

	@Override
	public String getName() {
		return "ThemeDetailActivity";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 3 with data reloads likes; missing extras default did and position to
		// 0.
		if (data != null && resultCode == 3) {
			long did = data.getLongExtra("did", 0);
			int position = data.getIntExtra("position", 0);
			loadLikeList(did, position);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expand_btn:
			// Expanding allows up to 15 lines at full width and wrap-content height (-1 and -2 are
			// MATCH_PARENT and WRAP_CONTENT), and collapsing goes back to 5 lines; either way,
			// overflow ends in an ellipsis.
			if (lineCount > 5) {
				if (expanded) {
					expanded = false;
					expandButton.setBackgroundResource(R.drawable.down_button);
					descText.setMaxLines(15);
					descText.setMaxEms(1000);
					descText.setLayoutParams(new LinearLayout.LayoutParams(-1,
							-2));

				} else {
					expanded = true;
					expandButton.setBackgroundResource(R.drawable.up_button);
					descText.setMaxLines(5);
				}
				descText.setEllipsize(TextUtils.TruncateAt.END);
			}
			break;
		case R.id.theme_hot_btn:
			// Tapping the sort that is already selected does nothing; otherwise the button colours
			// swap, the list is cleared while the new request is pending, and page 0 is requested.
			if (!sortType.equals("themeHot")) {
				hotButton
						.setBackgroundColor(getResources().getColor(
								R.color.tab_selected_bg));
				latestButton.setBackgroundColor(getResources().getColor(
						R.color.tab_normal_bg));
				sortType = "themeHot";
				workList.setAdapter(null);
				WorkListData.getWork(sortType, channelKey, themeId, 0);
			}

			break;
		case R.id.theme_latest_btn:

			if (!sortType.equals("themeLatest")) {
				hotButton
						.setBackgroundColor(getResources().getColor(
								R.color.tab_normal_bg));
				latestButton.setBackgroundColor(getResources().getColor(
						R.color.tab_selected_bg));
				sortType = "themeLatest";
				workList.setAdapter(null);
				WorkListData.getWork(sortType, channelKey, themeId, 0);
			}
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.base_title_right:
			// The title text button scrolls the page back to the top.
			pullRefreshScroll.getRefreshableView()
					.scrollTo(0, 0);
			break;
		default:
			break;
		}
	}

	String phoneNumber;

	private Intent launchIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_detail);
		headerHeight = NetworkUtils.dip2Pix(75, this);
		// Registers before any request is sent, so no WorkListData event arrives unhandled.
		EventBus.getDefault().register(this);
		launchIntent = getIntent();
		// themeId defaults to 0 when the extra is missing.
		themeId = launchIntent.getLongExtra("themeId", 0);
		themeName = launchIntent.getStringExtra("themeName");
		initViews();
		// The dialog is dismissed by the first WorkListData event or by onDestroy.
		if (!LoadingDialog.isShowing())
			LoadingDialog.show(this, "加载中～～", false, false);
		requestThemeInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		// Clearing both caches drops every work list and user map gathered for this page.
		workCache.clear();
		userCache.clear();
	}

	/**
	 * Status 3 carries a fresh first page, 4 a load error, 67 no data, and 100 a next page. Every
	 * event first closes the loading dialog and ends any running refresh.
	 */
	public void onEventMainThread(final WorkListData workListData) {
		int status = workListData.getCurrentStatus();
		if(LoadingDialog.isShowing())
			LoadingDialog.dismiss();
		if (pullRefreshScroll.isRefreshing()) {
			pullRefreshScroll.onRefreshComplete();
		}
		if (status == 3) {
			// 标签下的推荐数据存入缓存
			if (CollectionUtils.isNotEmpty(workCache.get(channelKey + "_"
					+ sortType))) {
				workCache.remove(channelKey + "_" + sortType);
			}
			userCache.put(channelKey + "_" + sortType,
					workListData.getUserMap());
			List<WorkBean> list = new ArrayList<WorkBean>();
			for(WorkBean bean : workListData.getWorkBeans()){
				if(bean!=null && (
						StringUtils.equals(bean.getFtype(), "huapic") || 
					StringUtils.equals(bean.getFtype(), "tracing"))){
					list.add(bean);
			}}
			workCache.put(channelKey + "_" + sortType,
					list);
			showWorks(workCache.get(channelKey + "_" + sortType));

		} else if (status == 4) {
			// 本地不为空，显示toast，否则显示错误图片
			if (CollectionUtils.isNotEmpty(workCache.get(channelKey + "_"
					+ sortType))) {
				ToastHelper.nowifiToast(this);
			} else {
				layoutParams = new LinearLayout.LayoutParams(
						ScreenHolder.screenSize.width,
						ScreenHolder.screenSize.height - headerHeight);
				layoutParams.gravity = Gravity.CENTER;
				emptyLayout.setLayoutParams(layoutParams);
				workList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyImage.setImageResource(R.drawable.error);// 显示错误背景图
			}

		} else if (status == 67) {
			// 本地不为空，显示toast，否则显示空图片
			if (CollectionUtils.isNotEmpty(workCache.get(channelKey + "_"
					+ sortType))) {
				ToastHelper.noMore(this);
			} else {
				workList.setVisibility(View.GONE);
				layoutParams = new LinearLayout.LayoutParams(
						ScreenHolder.screenSize.width,
						ScreenHolder.screenSize.height - headerHeight);
				// 调整图片位置居中
				layoutParams.gravity = Gravity.CENTER;
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setLayoutParams(layoutParams);
				emptyImage.setImageResource(R.drawable.norecord);// 显示空图片背景图
			}

		} else if (status == 100) {
			// 追加下一页数据到缓存
			// Status 100 needs a cached list for this key. A status 3 result must arrive first.
			// The page goes into that list itself, the one the adapter shows.
			List<WorkBean> list = workCache.get(channelKey + "_"
					+ sortType);
			for(WorkBean bean : workListData.getWorkBeans()){
				if(bean!=null && (
						StringUtils.equals(bean.getFtype(), "huapic") || 
					StringUtils.equals(bean.getFtype(), "tracing"))){
					list.add(bean);
			}}
			workCache.put(channelKey + "_" + sortType,
					list);
			// Merges into the user map stored under this key by the earlier status 3 event.
			userCache.get(channelKey + "_" + sortType).putAll(
					workListData.getUserMap());
			// workAdapter stays null until showWorks has run once.
			if (workAdapter != null) {
				workAdapter.notifyDataSetChanged();
			}
		}
	}
}
