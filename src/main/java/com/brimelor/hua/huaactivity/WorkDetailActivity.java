/*
 * Shows one work's detail with two comment tabs, "latest" and "hot", each hosted as a
 * CommentFragment in fragmentLayout. onCreate reads the work id, author id and list position from
 * the intent, binds the views, and requests the detail, or shows the empty view when offline.
 * Requests hand this activity to their callback objects, which receive the replies. The
 * AppState.isDrawing flag, checked in onResume, makes the latest tab reload its comments and the
 * like list refresh. Leaving through the header back button or the back key returns result code 3
 * with the position and id.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.MoreDialog;
import com.brimelor.hua.fragment.CommentFragment;
import com.brimelor.hua.fragment.CompleteListener;
import com.brimelor.hua.fragment.DeleteConfirmListener;
import com.brimelor.hua.huaactivity.base.BaseActivity;
import com.brimelor.hua.huaadapter.WorkAdapter2;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.json.bean.user.ProDetailBean;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.util.DialogLauncher;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.MyListView;
import com.brimelor.hua.view.ResizeLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class WorkDetailActivity extends BaseActivity implements
		OnClickListener, DeleteConfirmListener, CompleteListener {
	private FragmentManager fragmentManager;
	private TextView titleText;
	private LinearLayout backLayout;
	private TextView hotTab;
	private TextView latestTab;
	TextView picText;
	TextView paintText;
	ImageView shareButton;
	ImageView moreButton;

	private int selectedColor;
	private int normalColor;
	private Intent intent;
	/**
	 * Work id from the intent extra "did", 0 when absent; sent with the detail, like-list and
	 * comment requests.
	 */
	Long did;
	private Long authorId;
	Toast toast;
	int tipIndex;
	private int position;
	CommentFragment hotFragment;
	CommentFragment latestFragment;
	PullToRefreshScrollView scrollView;
	RelativeLayout emptyLayout;
	View bottomLayout;
	TextView countText;

	public TotalBean totalBean;
	WorkAdapter2 adapter;
	MyListView commentList;
	/**
	 * The share action reads the first entry here and looks up its author's nickname in userInfos.
	 */
	List<WorkContentBean> contents = new ArrayList<WorkContentBean>();
	ProDetailBean detail;
	Map<Integer, OtherUserInfo> userInfos = new HashMap<Integer, OtherUserInfo>();
	ImageView emptyImage;
	/**
	 * Tab currently shown; refreshTab reopens it, and it starts as "latest".
	 */
	String sortType = "latest";
	Handler handler = new WorkDetailHandler(this);
	private ResizeLayout resizeLayout;

	/**
	 * The parameter is used as the result code. WorkListActivity reacts to code 3 by reloading the
	 * like count of the grid cell at the returned position.
	 */
	void finishWithResult(int requestCode) {
		Intent intent = new Intent();

		intent.putExtra("position", position);
		intent.putExtra("did", did);
		setResult(requestCode, intent);
		this.finish();
	}

	/**
	 * Hides every tab fragment created so far, so that only the one switched to stays visible; a
	 * null fragment was never added.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (hotFragment != null) {
			transaction.hide(hotFragment);
		}
		if (latestFragment != null) {
			transaction.hide(latestFragment);
		}
	}

	/**
	 * Hides both fragments and resets both tabs, then creates and adds the chosen tab's fragment
	 * on first use or shows the existing one. Any value other than "latest" or "hot" leaves both
	 * tabs hidden and unstyled.
	 */
	private void switchTab(String type) {

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		resetTabColors();
		switch (type) {
		
		case "latest":
			sortType = "latest";
			latestTab.setTextColor(selectedColor);
			latestTab.setText("╮(最新)╭");
			if (latestFragment == null) {
				latestFragment = CommentFragment
						.newInstanceCom(did, sortType, authorId);
				transaction.add(R.id.fragmentLayout, latestFragment);
			} else {
				// A set drawing flag means the latest list must be emptied and fetched again to
				// show new comments. The flag is cleared below whether or not the fragment already
				// existed.
				if (AppState.isDrawing) {
					latestFragment.comments.clear();
					latestFragment.userMap.clear();
					latestFragment.getCommentData();
				}
				transaction.show(latestFragment);
			}
			AppState.isDrawing = false;
			break;
		case "hot":
			hotTab.setTextColor(selectedColor);
			hotTab.setText("╮(热门)╭");
			// The hot tab leaves AppState.isDrawing untouched, so a later switch to latest still
			// reloads.
			sortType = "hot";
			if (hotFragment == null) {
				hotFragment = CommentFragment
						.newInstanceCom(did, sortType, authorId);
				transaction.add(R.id.fragmentLayout, hotFragment);
			} else {
				transaction.show(hotFragment);
			}
			break;
		
		}
		// On API levels above 10 the commit tolerates state loss instead of throwing after the
		// state has been saved.
		if (Build.VERSION.SDK_INT > 10) {
			transaction.commitAllowingStateLoss();
		} else {
			transaction.commit();
		}

	}

	/**
	 * Binds the header, tab, bottom and empty-state views, routes their clicks to onClick, and
	 * lets the scroll view be pulled from both ends. It must run before any tab switch or request,
	 * because those touch these fields.
	 */
	private void initScreenMetrics() {

		shareButton = (ImageView) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		shareButton.setVisibility(View.VISIBLE);
		moreButton = (ImageView) findViewById(R.id.moreButton);
		moreButton.setOnClickListener(this);
		moreButton.setVisibility(View.VISIBLE);
		emptyLayout = (RelativeLayout) findViewById(R.id.detailEmptyLayout);
		countText = (TextView) findViewById(R.id.detailCommentCount);
		bottomLayout = findViewById(R.id.bottomLayout);
		resizeLayout=(ResizeLayout) findViewById(R.id.detailResizeLayout);
		emptyLayout.setOnClickListener(this);
		resizeLayout.setOnClickListener(this);
		latestTab = (TextView) findViewById(R.id.latestTab);
		latestTab.setOnClickListener(this);
		hotTab = (TextView) findViewById(R.id.hotTab);
		hotTab.setOnClickListener(this);
		picText = (TextView) findViewById(R.id.goCommentPhotoButton);
		picText.setOnClickListener(this);
		paintText = (TextView) findViewById(R.id.goCommentPaintButton);
		paintText.setOnClickListener(this);
		emptyImage = (ImageView) findViewById(R.id.detailEmptyImage);
		commentList = ((MyListView) findViewById(R.id.detailListView));
		scrollView = ((PullToRefreshScrollView) findViewById(R.id.detailScrollView));
		titleText = (TextView) findViewById(R.id.headText);
		backLayout = (LinearLayout) findViewById(R.id.headBackButton);
		titleText.setText("作品详情");
		titleText.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		scrollView.setOnClickListener(this);

		scrollView.setMode(Mode.BOTH);
		scrollView.setOnRefreshListener(new WorkDetailRefreshListener(this));
	}

	/**
	 * Sends the user id, the user level under the key "deviceId", the screen size and did;
	 * ProDetailCallback2 receives the reply.
	 */
	private void loadDetail() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");

		params.put("w", ScreenHolder.screenSize.width + "");
		params.put("h", ScreenHolder.screenSize.height + "");

		params.put("did", did + "");

		new HttpRequest().url("http://api.drawapp.example/dynamic/l1/detail/" + did).params(params)
				.get(new ProDetailCallback2(this));
	}

	/**
	 * Re-selects the current tab. With its fragment already present, this only shows it again,
	 * unless the drawing flag forces a reload of the latest tab.
	 */
	final void refreshTab() {
		switchTab(sortType);
	}

	/**
	 * Puts both tabs back to the normal color and plain labels; switchTab then decorates only the
	 * chosen one.
	 */
	private void resetTabColors() {
		hotTab.setTextColor(normalColor);

		latestTab.setTextColor(normalColor);

		hotTab.setText("热门");

		latestTab.setText("最新");

	}

	/**
	 * Goes through the shared AppState.uploadQueue rather than a new HttpRequest;
	 * CommentCountCallback gets the reply.
	 */
	private void loadSmallList() {
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		AppState.uploadQueue.get("http://api.drawapp.example/like/v3/smallList/l1/" + did, params,
				new CommentCountCallback(this));
	}

	@Override
	public void onClick(View v) {
		String url;
		WorkContentBean content;
		OtherUserInfo user;
		switch (v.getId()) {
		case R.id.headBackButton:
			this.finishWithResult(3);
			break;

		// Retries the detail load when online; offline it keeps the empty view showing and hides
		// the content.
		case R.id.detailEmptyLayout:
			if (NetworkUtils.isNetWork(this)) {
				loadDetail();
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyImage.setImageResource(R.drawable.empty_comment);
				scrollView.setVisibility(View.GONE);
			}
			break;
		// Tapping the title scrolls the content back to the top.
		case R.id.headText:
			scrollView.getRefreshableView().scrollTo(0, 0);
			break;
		case R.id.goCommentPaintButton:
			intent = new Intent(this, MyPaintActivity.class);
			intent.putExtra("did", did);
			this.startActivity(intent);
			MobclickAgent.onEvent(this, "zuopin_pinglun_huazuo");
			overridePendingTransition(R.anim.in, R.anim.out);
			break;
		case R.id.goCommentPhotoButton:
			MobclickAgent.onEvent(this, "zuopin_pinglun_tupian");
			intent = new Intent();
			intent.setClass(this, AddCommentPicActivity.class);
			intent.putExtra("from", "comment");
			intent.putExtra("did", did);
			this.startActivity(intent);
			overridePendingTransition(R.anim.in, R.anim.out);
			break;

		case R.id.latestTab:
			switchTab("latest");
			break;
		case R.id.shareButton:
			// Does nothing until the detail is loaded with at least one item. The sharer's
			// nickname is looked up in userInfos by that item's uid.
			if (detail == null || contents.isEmpty()) {
				break;
			}
			content = contents.get(0);
			user = userInfos.get(content.getUid());
			// A "pic" work's URL may list several addresses separated by commas, and only the
			// first is shared, so "a,b" shares "a"; other types share the URL unchanged.
			url = detail.getDynamic().getFtype()
					.equals("pic") ? detail.getDynamic()
					.getContent().getUrl().split(",")[0] : detail.getDynamic()
					.getContent().getUrl();
			DialogLauncher.openShareDialog(this, detail.getDynamic().getUid(),
					detail.getDynamic().getId(),
					"l1", detail.getDynamic()
							.getContent().getWord(), user.getNickname(), url,
					detail.getDynamic().getFtype(), detail.getDynamic()
							.getContent().getTitle());
			break;

		case R.id.hotTab:
			switchTab("hot");
			break;
		default:
			break;
		}

	}

	/**
	 * Posts a like for dynamicId under the given ftype with the user id, level and access token;
	 * word is sent as "location", likeSrc is "1", and source goes to LikeListCallback2.
	 */
	public void like(long absoluteId, String ftype, long pid, int dynamicId,
			int position, int source, String word) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pid", pid + "");
		params.put("likeSrc", "1");
		params.put("location", word);

		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken",  UserSession.accessToken);

		new HttpRequest()
				.url(EnvConfig.apiHost + "/like/v2/0/" + ftype + "/" + dynamicId)
				.params(params).post(new LikeListCallback2(this, source));
	}

	/**
	 * Opens MoreDialog at the bottom of the screen with its own animation, spanning the screen
	 * width. Its delete action closes the sheet and asks for confirmation, passing myId as the id
	 * to delete.
	 */
	public void more(final int requestCode, Context context, String from,
			final long myId, long id, String url, final String word, 
			int ftype) {

		MoreDialog dialog = new MoreDialog(context, R.style.Dialog, from,
				myId, id, url, word, ftype, 0, false) {

			@Override
			public void delete() {
				dismiss();
				confirmDelete(requestCode, myId, word);
			}
		};
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		dialog.show();
		dialog.getWindow().setLayout(ScreenHolder.screenSize.width,
				LayoutParams.WRAP_CONTENT);
	}

	protected void confirmDelete(int position2, long did2,
			final String picUrl) {

		// setCancelable(false) keeps the back key from dismissing the dialog. The positive button
		// is labelled cancel and the negative confirm, so DeleteConfirmListener3 with picUrl and
		// did2 runs only on the confirm choice.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定要删除该作品吗?")
				.setCancelable(false)
				.setPositiveButton("取消", new CancelClickListener(this))
				.setNegativeButton("确定",
						new DeleteConfirmListener3(this, picUrl, did2));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Runs through DeleteConfirmListener after a delete and reloads this work's like list.
	 */
	@Override
	public void okDelete() {
		this.loadSmallList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_detail);
		selectedColor = this.getResources().getColor(R.color.selectedTab);
		normalColor = this.getResources().getColor(R.color.lightblack);
		fragmentManager = getSupportFragmentManager();
		intent = getIntent();
		// Missing extras default to 0.
		did = intent.getLongExtra("did", 0);
		authorId = intent.getLongExtra("muid", 0);
		position = intent.getIntExtra("position", 0);

		// Views are bound before the network check so that the empty view can be shown when
		// offline.
		initScreenMetrics();
		if (NetworkUtils.isNetWork(this)) {
			loadDetail();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyImage.setImageResource(R.drawable.empty_comment);
			scrollView.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getName());
		// Opening the latest tab reloads its comments and clears the flag; the like list is then
		// reloaded too.
		if (AppState.isDrawing) {
			this.switchTab("latest");
			loadSmallList();

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getName());
	}

	/**
	 * Fixed page name passed to the analytics page start and end calls.
	 */
	public String getName() {
		return "WorkDetailActivity";
	}

	/**
	 * Runs when a fragment reports it has finished loading; it ends the pull-to-refresh only if
	 * one is running.
	 */
	@Override
	public void complete() {
		if (scrollView.isRefreshing()) {
			scrollView.onRefreshComplete();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back always ends the screen with result 3 and consumes the key; other keys get the
		// default handling.
		if (keyCode == event.KEYCODE_BACK) {
			this.finishWithResult(3);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
