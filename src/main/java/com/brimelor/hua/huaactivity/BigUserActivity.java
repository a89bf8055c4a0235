/*
 * Shows a pull-to-refresh list of modules fetched from a URL passed in the intent, with the passed
 * name as its title. onCreate shows the loading dialog and calls loadData, which GETs the URL with
 * the session uid and device fields and hands the reply to UserInfoHotCallback.
 * BigUserRefreshListener and taps on the top bar trigger further loads. Main-thread UI updates go
 * through BigUserHandler, and onDestroy closes any loading dialog still open.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.ModuleListAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BigUserActivity extends BasePageActivity implements View.OnClickListener {
	ModuleListAdapter adapter;
	List<ModuleList> moduleList;
	Toast toast;
	PullToRefreshListView userListView;

	private String url;
	Map<Integer, OtherUserInfo> userCache = new HashMap<Integer, OtherUserInfo>();

	private void initViews() {
		moduleList = new ArrayList<ModuleList>();
		leftButton = (Button) findViewById(R.id.leftButton);
		leftButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.rightButton);
		rightButton.setText(userName + "");
		
		titleBar = (RelativeLayout)findViewById(R.id.topBar);
		contentImage = (ImageView)findViewById(R.id.contentImage);
		titleBar.setOnClickListener(this);

		userListView = (PullToRefreshListView) findViewById(R.id.userList);
		userListView.setMode(PullToRefreshBase.Mode.BOTH);
		userListView.setOnRefreshListener(new BigUserRefreshListener(this));
	}
	private String userName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_self);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		userName = intent.getStringExtra("name");
		initViews();
		if (!LoadingDialog.isShowing()) {
			LoadingDialog.show(this, false, false);
		}
		loadData();
	}

	Handler handler = new BigUserHandler(this, Looper.getMainLooper());
	/**
	 * The first request sends no ver. Once moduleList has entries, the ver of its last entry is
	 * added, so a list ending with ver 37 is requested again with ver=37.
	 */
	final void loadData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		if (CollectionUtils.isNotEmpty(moduleList))
			params.put("ver", moduleList.get(moduleList.size() - 1).getVer() + "");
		new HttpRequest().url(url).params(params).get(new UserInfoHotCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the loading dialog opened in onCreate if the activity goes away while it is still
		// showing, for example when the user leaves before a load returns.
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
	}

	@Override
	public String getName() {
		return "BigUserActivity";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			finish();
			break;
		case R.id.topBar:
			// Without a network connection no request is made, and message 4 goes to
			// BigUserHandler instead.
			if (NetworkUtils.isNetWork(this)) {
				loadData();
			} else {
				handler.sendEmptyMessage(4);
			}
			break;
		}
	}
}
