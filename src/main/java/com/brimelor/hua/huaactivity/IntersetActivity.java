/*
 * Shows recommended users in a list that loads more when pulled from the end, and lets the user
 * follow them. initView binds the views and, if the network is up, calls getLike, whose reply goes
 * to IntersetUserCallback. The refresh listener is registered after that first call. getfollow
 * posts a follow request built from the UserSession fields, and IntersetFollowCallback receives
 * the follow source and the list position. Every way out (the submit button, the bottom bar or
 * Back) ends the activity with result code 4.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaadapter.InterestAdapter;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.original.asny.PipiRequestParams;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

/**
 * 
 * 推荐的感兴趣用户
 */
public class IntersetActivity extends BasePageActivity implements View.OnClickListener{

	 private Toast toast;
	 
	 PullToRefreshListView listView;
	 List<OtherUserInfo> users;
	 InterestAdapter adapter;
	 
	 private RelativeLayout header;
	 private Button button;
	 private LinearLayout bottomBar;
	 TextView titleView;
	 
	 final Handler handler = new IntersetHandler(this);
	
	 /**
	  * Zero means no "ver" parameter is sent, so the first request carries only the default
	  * parameters.
	  */
	 private long userVer =0;
	 
	 @Override
	 public String getName() {
		return "IntersetActivity";
	 }
	 
	 /**
	  * 获取感兴趣用户
	  */
	public void getLike() {
		PipiRequestParams params = new PipiRequestParams();
		if (userVer != 0) {
			params.put("ver", String.valueOf(userVer));
		}

		// GET request through the shared AppState.uploadQueue, and the callback receives this
		// activity.
		AppState.uploadQueue.get("http://api.sketchshare.example/userinfo/rcmd", params, new IntersetUserCallback(this));
	}
	
	
	/**
	 * 是否有用户数据
	 */
	public boolean hasLikeData() {
		
		// Returns false both when users is null and when it is empty.
		if(CollectionUtils.isNotEmpty(users)) {
			return true;
		}
		
		return false;
	}
	public void initView() {
		
		header = (RelativeLayout) findViewById(R.id.common_titlebar);
		header.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.mListView_interest);
		titleView = (TextView) findViewById(R.id.tv_titlebar_common_title);
		bottomBar = (LinearLayout) findViewById(R.id.layout_person);
		bottomBar.setOnClickListener(this);
		button = (Button) findViewById(R.id.btn_interest_comit);
		button.setOnClickListener(this);
		// The bottom bar starts hidden and the submit button visible, but both end the activity
		// the same way.
		bottomBar.setVisibility(View.INVISIBLE);
		button.setVisibility(View.VISIBLE);
		
		// Only pulling from the end triggers the refresh listener, so the list loads more rather
		// than reloading from the top.
		listView.setMode(Mode.PULL_FROM_END);
		if (NetworkUtils.isNetWork(this)) {
			getLike();
		} else {
			// Without network no request is made and only the no-wifi toast is shown.
			ToastUtils.nowifiToast(toast, this);
		}
		listView.setOnRefreshListener(new IntersetRefreshListener(this));
	
	}

	/**
	 * 关注用户
	 */
	public void getfollow(int uid,int followsrc,int postion) {
		
		PipiRequestParams params = new PipiRequestParams();
		params.put("uid", String.valueOf(UserSession.uid));
		params.put("deviceId", String.valueOf(UserSession.userLevel));
		params.put("atoken", UserSession.accessToken);
		params.put("followSrc",String.valueOf(followsrc));
		// The uid in the path is the user being followed, while the "uid" parameter is the current
		// session user. followsrc and postion go to the callback so it can update that row.
		AppState.uploadQueue.post("http://api.sketchshare.example/follow/" + uid, params, new IntersetFollowCallback(this, followsrc,postion));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 with data updates a row. A missing "position" means row 0, and
		// isFollow 1 sets followsrc to 1 while any other value sets it to 0. Message 13 then goes
		// to the handler.
		if (resultCode == 2 && data != null) {
			int postion = data.getIntExtra("position", 0);
			int isFollow =  data.getIntExtra("isFollow", 0);
			if (isFollow ==1 ) {
				users.get(postion).setFollowsrc(1);
			}else {
				users.get(postion).setFollowsrc(0);
			}
			handler.sendEmptyMessage(13);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_titlebar:
			if(hasLikeData()){
				// Scrolls the list to position 1, and only when user data is present.
				listView.getRefreshableView().setSelection(1);
			}
			break;
			
		case R.id.btn_interest_comit:
			exitWithResult();
			break;
			
		case R.id.layout_person:
			exitWithResult();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_interestuser);
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitWithResult();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
	
	private void exitWithResult() {
		// Result code 4 is returned on every exit path.
		setResult(4);
		finish();
	}
}
