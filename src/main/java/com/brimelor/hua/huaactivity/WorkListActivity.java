/*
 * Shows a grid of works for one list URL and tag id, both taken from the intent, and loads them
 * through getWork with a version value. The first load and retries from the empty view use version
 * 0. The grid can be pulled from both ends, handled by WorkListRefreshListener, and
 * WorkListCallback receives each reply with the version it was asked for. When a detail screen
 * returns result code 3, the like count of the work at the returned position is fetched again. A
 * loading dialog covers the first load and retries, and it is closed when the activity is
 * destroyed.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.WorkAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshGridView;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkListActivity extends BasePageActivity implements
		OnClickListener {
	PullToRefreshGridView gridView;
	Button backButton, titleButton;
	RelativeLayout emptyLayout;
	ImageView emptyImage;
	WorkAdapter adapter;
	List<WorkBean> works = new ArrayList<WorkBean>();
	Map<Integer, OtherUserInfo> userInfos = new HashMap<Integer, OtherUserInfo>();
	private String title;
	/**
	 * List endpoint from the intent extra "url", reused when retrying from the empty view.
	 */
	String workUrl;
	private Intent intent;
	/**
	 * Tag id from the intent, 0 when absent; sent with every page request and part of getName.
	 */
	long tagId;
	private String type;
	List<WorkBean> cachedWorks = new ArrayList<WorkBean>();
	@SuppressLint("HandlerLeak")
	Handler handler = new WorkListHandler(this);

	/**
	 * WorkLikeCallback is handed the grid position along with the reply for the work with this id.
	 */
	private void loadLikeCount(long did, int position) {
		new HttpRequest()
				.url(EnvConfig.apiHost + "/like/v3/smallList/l1/" + did)
				.addParams("uid", UserSession.uid + "")
				.get(new WorkLikeCallback(this, position));
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.workListBackButton);
		titleButton = (Button) findViewById(R.id.workListTitle);
		// rightButton is a field inherited from BasePageActivity.
		rightButton = (Button) findViewById(R.id.workListSubmitButton);
		titleButton.setText(title);
		emptyLayout = (RelativeLayout) findViewById(R.id.workListEmptyLayout);
		emptyImage = (ImageView) findViewById(R.id.workListEmptyImage);
		gridView = (PullToRefreshGridView) findViewById(R.id.workListView);
		gridView.setMode(Mode.BOTH);
		// Row spacing of 10 dp is converted to pixels for this screen's density.
		gridView.getRefreshableView()
				.setVerticalSpacing(NetworkUtils.dip2Pix(10, this));
		backButton.setOnClickListener(this);
		titleButton.setOnClickListener(this);
		emptyLayout.setOnClickListener(this);
		gridView.setOnRefreshListener(new WorkListRefreshListener(this));

	}

	@Override
	public String getName() {
		// Makes each list type and tag give a distinct name, for example type "hot" with tag 5
		// gives "WorkListActivityhot_5".
		return "WorkListActivity" + type + "_" + tagId;
	}

	/**
	 * Sends the user id, the user level under "deviceId", the screen size, the version and the
	 * tag; WorkListCallback keeps ver to handle the reply.
	 */
	public void getWork(String url, long ver, long tagId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("ver", ver + "");
		params.put("tagId", tagId + "");
		params.put("w", ScreenHolder.screenSize.width + "");
		params.put("h", ScreenHolder.screenSize.height + "");
		new HttpRequest().url(url).params(params).get(new WorkListCallback(this, ver));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Code 3 is what WorkDetailActivity sets when it closes; its extras name the work and the
		// grid position, each falling back to 0 when absent.
		if (resultCode == 3) {
			if (data != null) {

				long did = data.getLongExtra("did", 0);
				int position = data.getIntExtra("position", 0);
				this.loadLikeCount(did, position);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.workListBackButton:
			this.finish();
			break;
		case R.id.workListTitle:

			titleButton.setOnClickListener(new ScrollToTopClickListener(this));

			break;

		// Retry from the empty view: it shows the loading dialog unless one is already visible and
		// reloads from version 0.
		case R.id.workListEmptyLayout:
			if (!LoadingDialog.isShowing()) {
				LoadingDialog.show(this, false, false);
			}
			getWork(workUrl, 0, tagId);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_list);
		intent = getIntent();
		workUrl = intent.getStringExtra("url");
		title = intent.getStringExtra("name");
		type = intent.getStringExtra("type");
		tagId = intent.getLongExtra("tagId", 0);
		initViews();
		// Checked first so that a loading dialog already showing is not opened a second time.
		if (!LoadingDialog.isShowing()) {
			LoadingDialog.show(this, false, false);
		}
		getWork(workUrl, 0, tagId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a still-open loading dialog so that it does not stay up after the activity is
		// gone.
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the grid so that changes made while another screen was on top appear; the
		// adapter is null until it has been created.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
