/*
 * Shows one user's profile space: header details, follower and following counts, and a two-tab
 * list of that user's works. The viewed user comes from the "tuid" extra and defaults to the
 * signed-in user. onCreate finds the views, then sends the profile, basic-info and first work-list
 * requests. Work pages, tab totals and upload results come back as EventBus events, handled on the
 * main thread while the activity is resumed. Each tab's works are cached in worksByTab, so
 * switching back to a tab reuses its list. On one's own space the header background can be
 * replaced: shoot or pick a photo, crop it, upload it, then post the new URL.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.AppendsBean;
import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ListViewUtils;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.prefs.YPunPrefs;
import com.brimelor.hua.dialog.BigLogoDialog;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.WorkAdapter;
import com.brimelor.hua.json.bean.loginserver.UserBasicInfoBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.upyun.UploadEvent;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.work.tag.StatusBean;
import com.brimelor.hua.work.tag.WorkListData;
import com.brimelor.hua.view.MyListView;
import com.brimelor.hua.view.RoundTextViewIn;
import com.brimelor.hua.view.popup.PopupMenu;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("ClickableViewAccessibility")
public class OpusActivity extends BasePageActivity implements OnClickListener {
	ImageView backgroundView;
	PullToRefreshScrollView refreshScrollView;
	TextView nicknameView;
	ImageView portraitView;
	TextView paintingCountView;
	TextView graphicCountView;
	TextView followsCountView;
	ImageView genderIcon;
	TextView locationView;
	TextView subtitleView;
	TextView fansCountView;
	TextView descView;
	private LinearLayout fansLayout;
	private LinearLayout followsLayout;
	private Button followButton;
	private MyListView workList;
	/**
	 * Key of the tab on screen, "painting" or "huapic"; it is both the path segment of the
	 * work-list URL and the key into worksByTab.
	 */
	String currentTab = "painting";
	WorkAdapter workAdapter;
	Intent intent;
	RoundTextViewIn roundTextView;
	UserBasicInfoBean basicInfo;
	private LayoutParams listLayoutParams;
	private int headerHeight;
	Toast toast;
	String imagePath;
	int targetUid;
	/**
	 * A non-null entry lets a tab switch redisplay from memory. Page events replace or extend the
	 * entry of whichever tab is current when the event arrives.
	 */
	public Map<String, List<WorkBean>> worksByTab = new HashMap<String, List<WorkBean>>();
	/**
	 * Authors of the listed works keyed by uid, merged from every work-list event and handed to
	 * the adapter together with the works.
	 */
	private Map<Integer, OtherUserInfo> userInfoCache = new HashMap<Integer, OtherUserInfo>();
	@SuppressLint("HandlerLeak")
	Handler handler = new OpusHandler(this);
	PopupMenu popupMenu;
	private View rootView;
	private int activeTabColor;
	private int inactiveTabColor;
	AppendsBean appendsInfo;
	public static final File sdcardDir = Environment
			.getExternalStorageDirectory();
	/**
	 * Camera shots go under external storage at My_weixin/images/screenshots, and the result
	 * handler rebuilds the path from photoFileName.
	 */
	public static final File appDir = new File(sdcardDir, "My_weixin");
	public static final File screenshotDir = new File(appDir,
			"images/screenshots");

	/**
	 * Reads the file path from the media DATA column of the picked URI. If the query throws for
	 * any reason, it returns the URI text without its first five characters, so
	 * "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg".
	 */
	private String getImagePath(Uri imgUri) {
		Uri uri = imgUri;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(uri, proj, null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} catch (Exception e) {
		}
		return uri.toString().substring(5);
	}

	/**
	 * Acts only on another user's space: 1 gives the red background and any other value the blue
	 * one.
	 */
	void updateFollowButton(int isFollow) {
		if (UserSession.uid != targetUid) {
			if (isFollow == 1) {
				followButton.setBackgroundResource(R.drawable.btn_red);
			} else {
				followButton.setBackgroundResource(R.drawable.btn_blue);
			}
		}
	}

	/**
	 * Name of the file the camera writes into screenshotDir; the request 2 branch reads it to
	 * build the crop path.
	 */
	static String photoFileName = "";

	@Override
	public String getName() {
		return "OpusActivity";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 4 is an album pick. The path goes to CropActivity through
		// AppState.currentSavePath, and the crop is started as request 8.
		if (requestCode == 4 && resultCode != RESULT_CANCELED) {
			intent = new Intent(this, CropActivity.class);
			intent.putExtra("from", "mine");
			AppState.currentSavePath = getImagePath(data.getData());
			startActivityForResult(intent, 8);
		} else if (requestCode == 2 && resultCode != RESULT_CANCELED) {
			File file = new File(screenshotDir, photoFileName);
			intent = new Intent(this, CropActivity.class);
			intent.putExtra("from", "mine");
			AppState.currentSavePath = file.getAbsolutePath();
			startActivityForResult(intent, 8);
		} else if (resultCode == 8
				&& resultCode != RESULT_CANCELED && data != null) {
			imagePath = data.getStringExtra("path");
			// An empty path returns before any dialog appears or any upload starts.
			if (TextUtils.isEmpty(imagePath)) {
				return;
			}
			if (!LoadingDialog.isShowing()) {
				LoadingDialog.show(this, "上传中...", true, false);
			}
			YPunPrefs prefs = new YPunPrefs();
			prefs.setContext(this);

			long policyExpire = prefs.getTime();
			String space = prefs.getHuapp_pic_space();
			String form_api_key = prefs.getHuapp_pic_key();
			String domain = prefs.getHuapp_pic_domain();
			new UploadEvent(policyExpire, space, form_api_key, domain,
					imagePath, "user_background");
		}
		// Result code 3 carries a work id and a list position, and that row's like list is
		// reloaded.
		if (resultCode == 3 && data != null) {
			loadLikes(data.getLongExtra("did", 0),
					data.getIntExtra("position", 0));
		}
	}

	/**
	 * Fetches the short like list of work did for the signed-in user; the callback gets index so
	 * it knows which row to update.
	 */
	private void loadLikes(long did, final int index) {
		new HttpRequest()
				.url(EnvConfig.apiHost + "/like/v3/smallList/l1/" + did)
				.addParams("uid", UserSession.uid + "").get(
						new LikeCommentCallback(this, index));
	}

	/**
	 * Rebuilds the adapter and sizes the filler box below the list. For example, header 400, list
	 * 500 and screen 1280 give a 380-pixel box. Once header plus list reach the screen height, the
	 * filler image is hidden instead.
	 */
	private void showWorks(List<WorkBean> works) {
		workList.setAdapter(null);
		workList.setVisibility(View.VISIBLE);
		workAdapter = new WorkAdapter(0, works, userInfoCache, this);
		workAdapter.setFrom("opus");
		workList.setAdapter(workAdapter);
		int length = ListViewUtils.addHeight(workList, workAdapter);
		if (headerHeight + length < ScreenHolder.screenSize.height) {
			listLayoutParams = new LayoutParams(ScreenHolder.screenSize.width,
					ScreenHolder.screenSize.height - headerHeight - length);
			titleBar.setLayoutParams(listLayoutParams);
			titleBar.setVisibility(View.VISIBLE);
			contentImage.setBackgroundDrawable(null);
			contentImage.setImageDrawable(null);
		} else {
			contentImage.setVisibility(View.GONE);
		}

	}

	private void initViews() {
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		centerButton = (Button) findViewById(R.id.tap_left);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.tag_pull_to_refresh_scrollview);
		backgroundView = (ImageView) findViewById(R.id.opus_header_background);
		nicknameView = (TextView) findViewById(R.id.opus_nickname);
		portraitView = (ImageView) findViewById(R.id.opus_portrait_icon);
		followsCountView = (TextView) findViewById(R.id.follow_count);
		followsLayout = (LinearLayout) findViewById(R.id.follow_layout);
		fansLayout = (LinearLayout) findViewById(R.id.fans_layout);
		fansCountView = (TextView) findViewById(R.id.fans_count);
		followButton = (Button) findViewById(R.id.opus_follow_button);
		subtitleView = (TextView) findViewById(R.id.opus_subtitle);
		genderIcon = (ImageView) findViewById(R.id.gender_icon);
		locationView = (TextView) findViewById(R.id.opus_location);
		descView = (TextView) findViewById(R.id.opus_desc);
		roundTextView = (RoundTextViewIn) findViewById(R.id.round_view);
		// Makes the header background square, as wide as the screen.
		backgroundView.setLayoutParams(new FrameLayout.LayoutParams(
				ScreenHolder.screenSize.width, ScreenHolder.screenSize.width));
		fansLayout.setOnClickListener(this);
		followsLayout.setOnClickListener(this);
		paintingCountView = (TextView) findViewById(R.id.opus_painting_count);
		graphicCountView = (TextView) findViewById(R.id.opus_graphic_count);
		workList = (MyListView) findViewById(R.id.opus_work_list);
		titleBar = (RelativeLayout) findViewById(R.id.empty_box_layout);
		contentImage = (ImageView) findViewById(R.id.empty_content_image);
		// initListeners uses the views found above, so it has to run last.
		initListeners();
	}

	private void initListeners() {
		rightButton.setText("个人空间");
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		paintingCountView.setOnClickListener(this);
		graphicCountView.setOnClickListener(this);
		portraitView.setOnClickListener(this);
		// The follow button listens only on another user's space, and the header background only
		// on one's own, where it opens the photo menu.
		if (UserSession.uid != targetUid) {
			followButton.setOnClickListener(this);
		}
		if (UserSession.uid == targetUid) {
			backgroundView.setOnClickListener(this);
		}
		// Pull-to-refresh stays off until the first work-list event turns on both directions.
		refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		refreshScrollView.setOnRefreshListener(new OpusRefreshListener(this));
	}

	/**
	 * Asks for the relation and profile data between the signed-in user and targetUid;
	 * OpusInfoCallback receives the reply.
	 */
	final void loadUserInfo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("tuid", targetUid + "");
		new HttpRequest().url(EnvConfig.apiHost + "/userinfo/append.do")
				.params(params).get(new OpusInfoCallback(this));
	}

	/**
	 * Posts a follow request for targetUid. followIn 1 sends followSrc 0 and any other value sends
	 * 1, and FollowCallback gets followIn along with the reply.
	 */
	public void follow(final int followIn) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken);
		if (followIn == 1) {
			params.put("followSrc", 0 + "");
		} else {
			params.put("followSrc", 1 + "");
		}
		new HttpRequest().url(
				EnvConfig.apiHost + "/follow/" + targetUid + "").params(
				params).post(new FollowCallback(this, followIn));
	}

	/**
	 * Fetches targetUid's basic profile from the user host for OpusBasicInfoCallback.
	 */
	public void getHisBasicInfo() {
		new HttpRequest()
				.url(EnvConfig.userHost + "/userinfo/basic.do")
				.addParams("uid", targetUid + "")
				.get(new OpusBasicInfoCallback(this));
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_opus,
				null);
		setContentView(rootView);
		intent = getIntent();
		// Without a "tuid" extra, the space shown is the signed-in user's own. targetUid is set
		// before initViews because initListeners branches on it.
		targetUid = intent.getIntExtra("tuid", UserSession.uid);
		if (targetUid == UserSession.uid) {
			MobclickAgent.onEvent(this, "wode_kongjian");
		} else {
			MobclickAgent.onEvent(this, "kongjian_taren");
		}
		activeTabColor = Color.WHITE;
		inactiveTabColor = getResources().getColor(R.color.gray008);
		initViews();
		loadUserInfo();
		getHisBasicInfo();
		// Requests the first page of the default "painting" tab; the result arrives as a
		// WorkListData event.
		WorkListData.getWork(EnvConfig.apiHost + "/dynamic/v2/my/"
				+ currentTab + "/" + targetUid, 0, 0);
	}

	@Override
	@SuppressLint("InflateParams")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			// The right button scrolls the page back to the top.
			refreshScrollView.getRefreshableView().scrollTo(0, 0);
			break;
		case R.id.opus_painting_count:
			// Switching tabs recolors both labels, then either shows the cached list or requests
			// page one; tapping the tab already shown does nothing.
			if (!StringUtils.equals(currentTab, "painting")) {
				paintingCountView.setTextColor(activeTabColor);
				graphicCountView.setTextColor(inactiveTabColor);
				currentTab = "painting";
				if (worksByTab.get(currentTab) != null) {
					showWorks(worksByTab.get(currentTab));
				} else {
					WorkListData.getWork(EnvConfig.apiHost + "/dynamic/v2/my/"
							+ currentTab + "/" + targetUid, 0, 0);
				}
			}
			break;
		case R.id.fans_layout:
			intent = new Intent(this, UserListActivity.class);
			intent.putExtra("type", "fans");
			intent.putExtra("tuid", targetUid);
			intent.putExtra("title", "粉丝");
			startActivity(intent);
			break;
		case R.id.follow_layout:
			intent = new Intent(this, UserListActivity.class);
			intent.putExtra("type", "follows");
			intent.putExtra("tuid", targetUid);
			intent.putExtra("title", "关注");
			startActivityForResult(intent, 9);
			break;
		case R.id.opus_graphic_count:
			if (!StringUtils.equals(currentTab, "huapic")) {
				currentTab = "huapic";
				paintingCountView.setTextColor(inactiveTabColor);
				graphicCountView.setTextColor(activeTabColor);
				if (worksByTab.get(currentTab) != null) {
					showWorks(worksByTab.get(currentTab));
				} else {
					WorkListData.getWork(EnvConfig.apiHost + "/dynamic/v2/my/"
							+ currentTab + "/" + targetUid, 0, 0);
				}
			}
			break;
		case R.id.opus_follow_button:
			// Until the profile data has loaded into appendsInfo, a tap on follow is ignored.
			if (appendsInfo != null) {
				follow(appendsInfo.getFollowIn());
			}
			break;
		case R.id.opus_portrait_icon:
			// If basic info has not arrived yet, an empty bean is created so the dialog can still
			// be built.
			if (basicInfo == null) {
				basicInfo = new UserBasicInfoBean();
			}
			BigLogoDialog dialog = new BigLogoDialog(this,
					R.style.Dialog_Fullscreen, basicInfo.getPortrait(),
					basicInfo.getSuffix());
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.show();
			dialog.getWindow().setLayout(ScreenHolder.screenSize.width,
					ScreenHolder.screenSize.height);
			break;
		case R.id.opus_header_background:
			// The three entries are take photo, pick from album and cancel;
			// OpusPhotoSelectListener handles the choice.
			List<String> items = new ArrayList<String>();
			items.add("拍照片");
			items.add("相册选择");
			items.add("取消");
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.menu, null);
			popupMenu = new PopupMenu(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, items, view);
			popupMenu.setOnSelected(new OpusPhotoSelectListener(this));
			popupMenu.setAnimationStyle(R.style.AnimationFade);
			popupMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		worksByTab.clear();
		userInfoCache.clear();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Events reach this activity only between onResume and onPause, so these two calls must
		// stay paired.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	/**
	 * A status of 1 with totals updates a tab label. Type "tracing" sets the painting count and
	 * any other type the graphic count, so a total of 12 shows "12画作".
	 */
	public void onEventMainThread(StatusBean sb) {
		if (sb.getStatus() == 1) {
			if (sb.getTotalBean() != null) {
				TotalBean count = sb.getTotalBean();
				if (StringUtils.equals("tracing", sb.getType())) {
					paintingCountView.setText(count.getTotal() + "画作");
				} else {
					graphicCountView.setText(count.getTotal() + "图文");
				}
			}
		}
	}

	public void onEventMainThread(WorkListData workListEvent) {
		// Every event turns on pulling in both directions and ends any running refresh before the
		// status is checked.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		int status = workListEvent.getCurrentStatus();
		if (refreshScrollView.isRefreshing()) {
			refreshScrollView.onRefreshComplete();
		}
		// 3: first page loaded
		if (status == 3) {
			// Page one replaces the current tab's list. Null entries are skipped, and only works
			// whose ftype is "huapic" or "tracing" are kept.
			List<WorkBean> newWorks = new ArrayList<WorkBean>();
			if (CollectionUtils.isNotEmpty(worksByTab.get(currentTab))) {
				worksByTab.remove(currentTab);
			}
			for (WorkBean wb : workListEvent.getWorkBeans()) {
				if (wb == null) {
					continue;
				}
				if (StringUtils.equals(wb.getFtype(), "huapic")
						|| StringUtils.equals(wb.getFtype(), "tracing")) {
					newWorks.add(wb);
				}
			}
			worksByTab.put(currentTab, newWorks);
			userInfoCache.putAll(workListEvent.getUserMap());
			showWorks(worksByTab.get(currentTab));
		// 4: network error
		} else if (status == 4) {
			// On a network error, a tab that already has works only gets a toast. An empty tab
			// hides the list and shows the no-network image centered in the space below the
			// header.
			if (CollectionUtils.isNotEmpty(worksByTab.get(currentTab))) {
				ToastHelper.nowifiToast(this);
			} else {
				listLayoutParams = new LayoutParams(
						ScreenHolder.screenSize.width,
						ScreenHolder.screenSize.height - headerHeight);
				listLayoutParams.gravity = Gravity.CENTER;
				titleBar.setLayoutParams(listLayoutParams);
				workList.setVisibility(View.GONE);
				titleBar.setVisibility(View.VISIBLE);
				contentImage.setVisibility(View.VISIBLE);
				contentImage.setImageResource(R.drawable.nowifi);
			}
		// 67: no (more) data
		} else if (status == 67) {
			// With no data, an empty tab gets the same layout with the no-works image; a tab that
			// has works gets a no-more toast.
			if (CollectionUtils.isNotEmpty(worksByTab.get(currentTab))) {
				ToastHelper.noMore(this);
			} else {
				listLayoutParams = new LayoutParams(
						ScreenHolder.screenSize.width,
						ScreenHolder.screenSize.height - headerHeight);
				listLayoutParams.gravity = Gravity.CENTER;
				titleBar.setLayoutParams(listLayoutParams);
				workList.setVisibility(View.GONE);
				titleBar.setVisibility(View.VISIBLE);
				contentImage.setVisibility(View.VISIBLE);
				contentImage.setImageResource(R.drawable.nohuahua);
			}
		// 100: next page loaded
		} else if (status == 100) {
			// A later page is added to a copy of the current tab's list with the same filter, then
			// pushed into the existing adapter without rebuilding it.
			List<WorkBean> workBeans = new ArrayList<WorkBean>();
			workBeans.addAll(worksByTab.get(currentTab));
			for (WorkBean wb : workListEvent.getWorkBeans()) {
				if (wb == null) {
					continue;
				}
				if (StringUtils.equals(wb.getFtype(), "huapic")
						|| StringUtils.equals(wb.getFtype(), "tracing")) {
					workBeans.add(wb);
				}
			}
			worksByTab.put(currentTab, workBeans);
			userInfoCache.putAll(workListEvent.getUserMap());
			if (workAdapter != null) {
				workAdapter.setList(worksByTab.get(currentTab), userInfoCache);
				workAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * A finished upload with a non-blank URL is saved as the new background; a blank URL shows a
	 * failure toast.
	 */
	public void onEventMainThread(UploadEvent uEvent) {
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		String url = uEvent.getImgeUrl();
		if (StringUtils.isNotBlank(url)) {
			updateBackground(url);
		} else {
			ToastHelper.showCenterToast("修改失败", this);
		}
	}

	/**
	 * Posts the uploaded URL with the session token to the user service, and BackgroundCallback
	 * handles the reply.
	 */
	public void updateBackground(String url) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("atoken", UserSession.accessToken);
		params.put("url", url);
		new HttpRequest()
				.url(EnvConfig.userHost + "/userinfo/v2/updateBackground.do")
				.params(params).post(new BackgroundCallback(this));
	}
}
