/*
 * Shows the signed-in user's follower messages in a pull-to-refresh list. onCreate inflates the
 * layout, and initView binds the views and attaches click, item and refresh listeners that each
 * receive this activity. Then getFans posts the session fields and the ver marker to the
 * follow-list endpoint, and MsgFansCallback handles the reply. With no network no request is made;
 * the list is hidden and the empty layout is shown instead, and tapping that layout calls getFans
 * again.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.message.FansAdapter;
import com.brimelor.hua.json.bean.newdata.FansDetailBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

public class MsgFansActivity extends BasePageActivity implements View.OnClickListener {

	PullToRefreshListView listView;
	RelativeLayout emptyLayout;
	FansAdapter adapter;
	List<FansDetailBean> fansList;
	/**
	 * Version marker sent as the ver parameter; it starts at 0, so the first request sends "0".
	 */
	long ver = 0;
	Intent intent;
	Toast toast;
	ImageView emptyImage;
	/**
	 * Field initializers run during construction, so this handler exists before onCreate and
	 * before any request callback can use it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new MsgFansHandler(this);
	
	public void initView() {
		emptyImage = (ImageView) findViewById(R.id.emptyImage);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.getRefreshableView().setDividerHeight(0);
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setText("关注我的人");
		emptyLayout.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		listView.setOnItemClickListener(new MsgFansItemClickListener(this));
		// BOTH lets a pull at either the top or the bottom of the list trigger the refresh
		// listener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new MsgFansRefreshListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_button:
			// The jump to position 1 of the inner ListView happens only when fansList holds items,
			// so an unloaded or empty list is left alone.
			if (hasFansData())
				listView.getRefreshableView().setSelection(1);
			break;
		case R.id.left_button:
			finish();
			break;
		case R.id.emptyLayout:
			// The empty layout doubles as a retry control and issues the same request as onCreate.
			getFans();
			break;

		default:
			break;
		}

	}

	/**
	 * fansList has no initial value, so the null check keeps this false until the list is
	 * assigned.
	 */
	public boolean hasFansData() {
		return fansList != null && fansList.size() > 0;
	}
	
	public void getFans() {
		RequestParams params = new RequestParams();
		// Numeric session values go out as decimal strings, while atoken is passed as held.
		params.put("uid", new StringBuilder(String.valueOf(UserSession.uid))
				.toString());
		params.put("deviceId", new StringBuilder(
				String.valueOf(UserSession.userLevel)).toString());
		params.put("atoken", UserSession.accessToken);
		params.put("ver", new StringBuilder(String.valueOf(ver)).toString());
		AppState.uploadQueue.post("http://api.sketchbook.example/app/message/follow/list", params,
				new MsgFansCallback(this));
	}
	
	/**
	 * Posts a read marker of type "follow"; the plain AsyncResponseHandler means nothing in this
	 * activity reacts to the reply.
	 */
	public void already(long fid) {
		RequestParams params = new RequestParams();
		params.put("uid", new StringBuilder(String.valueOf(UserSession.uid))
				.toString());
		params.put("deviceId", new StringBuilder(
				String.valueOf(UserSession.userLevel)).toString());
		params.put("atoken",new StringBuilder(
				String.valueOf(UserSession.accessToken)).toString());
		params.put("type","follow");
		AppState.uploadQueue.post("http://api.sketchbook.example/app/message/read", params,new AsyncResponseHandler());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hua_message_list);
		initView();
		// The empty image is set only on this offline path.
		if(NetworkUtils.isNetWork(this)){
			getFans();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyImage.setBackgroundResource(R.drawable.hua_empty_user);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public String getName() {
		return "MessFansActivity";
	}
}
