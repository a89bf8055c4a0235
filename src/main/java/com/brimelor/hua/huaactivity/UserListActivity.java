/*
 * Lists users for a target user, taking the list kind from the "type" extra, which becomes the
 * last path segment of /user/<type>. onCreate reads tuid, type and title, sets up the
 * pull-to-refresh list, then either requests users or, with no network, sends message 29 to
 * UserListHandler. requestUsers reads the package-visible users and version fields, and the
 * response goes to FansResponseCallback.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.UserInfoAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class UserListActivity extends BasePageActivity{
	PullToRefreshListView listView;
	private int userId;
	private String listType, title;
	Intent intent;
	UserInfoAdapter userAdapter;
	List<OtherUserInfo> users = new ArrayList<OtherUserInfo>();
	/**
	 * Sent as "ver" only once users is non-empty; it starts at 0.
	 */
	long version = 0;

	Handler handler = new UserListHandler(this, Looper.getMainLooper());

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.user_list);
		leftButton = (Button) findViewById(R.id.back_btn);
		rightButton = (Button) findViewById(R.id.base_title_right);
		centerButton = (Button) findViewById(R.id.base_title_center);
		leftButton.setOnClickListener(new UserListBackClickListener(this));
		rightButton.setText(title);
		titleBar = (RelativeLayout) findViewById(R.id.base_title_back_ll);
		contentImage = (ImageView) findViewById(R.id.topimage);
		// Both pull directions are enabled and are handled by UserListRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new UserListRefreshListener(this));
		listView.setOnItemClickListener(new UserListItemClickListener(this));
	}


	/**
	 * With type "fans", tuid 12 and an empty list, this sends GET apiHost/user/fans with only
	 * tuid=12.
	 */
	final void requestUsers() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tuid", userId + "");
		if (CollectionUtils.isNotEmpty(users))
			params.put("ver", version + "");
		new HttpRequest().url(EnvConfig.apiHost + "/user/" + listType)
				.params(params)
				.get(new FansResponseCallback(this));
	}

	@Override
	public String getName() {
		return "UserListActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_list);
		intent = getIntent();
		userId = intent.getIntExtra("tuid", 0);
		listType = intent.getStringExtra("type");
		title = intent.getStringExtra("title");
		initViews();
		if (NetworkUtils.isNetWork(this)) {
			if (!LoadingDialog.isShowing())
				LoadingDialog.show(this, false, false);
			requestUsers();
		} else {
			// With no network, message 29 goes to the handler and no loading dialog is shown.
			handler.sendEmptyMessage(29);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the user list and closes any loading dialog still showing.
		users.clear();
		if (LoadingDialog.isShowing())
			LoadingDialog.dismiss();
	}
	
}
