/*
 * Lists the users who liked a post in a list that loads more when pulled from the end. onCreate
 * reads the post id ("pid") and "type" from the intent, binds the views, then calls getLike, which
 * requests /like/v3/bigList/{type}/{pid} with the current "ver" and hands the reply to
 * LikeRequestCallback. LikeRefreshListener, LikeItemClickListener and LikeHandler each receive
 * this activity and share its users list, page and ver fields.
 */
package com.brimelor.hua.huaactivity;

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
import com.brimelor.hua.huaadapter.UserInfoAdapter;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.original.asny.PipiRequestParams;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *	显示帖子点赞的用户
 */
public class LikeActivity extends BasePageActivity implements View.OnClickListener{

	PullToRefreshListView listView;
	RelativeLayout emptyLayout;
	ImageView avatarView;
	Toast toast;
	
	private Intent intent;
	private long pid;
	private String type;
	/**
	 * Both page and ver start at 0 as field defaults.
	 */
	int page ;
	long ver ;
	/**
	 * Starts empty rather than null, so hasLikeData is false until users arrive.
	 */
	List<OtherUserInfo> users = new ArrayList<OtherUserInfo>();
	 
	UserInfoAdapter adapter;
	
	final Handler handler = new LikeHandler(this);
	
	/**
	 * 获取赞过的人
	 */
	public void getLike() {
		
		PipiRequestParams params = new PipiRequestParams();
	    // Unlike the interest screen, ver is always sent, as "0" on the first request.
	    params.put("ver", String.valueOf(ver));
		// pid 123 gives the path ".../like/v3/bigList/<type>/123".
		AppState.uploadQueue.get("http://api.sketchshare.example/like/v3/bigList/" +type +"/"+ pid, params, new LikeRequestCallback(this));
		
	}
	
	@Override
	public String getName() {
		return "LikeActivity";
	}
	
	/**
	 * 是否有用户数据
	 */
	public boolean hasLikeData() {
		
		if(CollectionUtils.isNotEmpty(users)) {
			return true;
		}
		
		return false;
	}

	public void initView() {
		
		avatarView = (ImageView) findViewById(R.id.iv_likeactivity_image);
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_likeactivity_empty);
		listView = (PullToRefreshListView) findViewById(R.id.pt_commentlist);
		leftButton = (Button) findViewById(R.id.btn_titlebar_common_left_btn);
		rightButton = (Button) findViewById(R.id.btn_titlebar_common_right_btn);
		// The right title button is labelled "赞过的人" and, when tapped, scrolls the list.
		rightButton.setText("赞过的人");
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		
		listView.setMode(Mode.PULL_FROM_END);
		// (false, true) selects only the end loading layout, which matches the pull-from-end mode.
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多");
		listView.setOnRefreshListener(new LikeRefreshListener(this));
		listView.getRefreshableView().setOnItemClickListener(new LikeItemClickListener(this));
	
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_titlebar_common_left_btn:
			finish();
			break;
		case R.id.btn_titlebar_common_right_btn:
			if(hasLikeData()){
				// Scrolls to position 1, and only when users is not empty.
				listView.getRefreshableView().setSelection(1);
			}
			break;
			
		}
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_like);
		intent = getIntent();
		// A missing "pid" extra becomes 0 and is still used in the request path.
		pid = intent.getLongExtra("pid", 0);
		type = intent.getStringExtra("type");
		initView();
		// getLike runs after initView, so the list and its listeners are ready when the reply
		// arrives.
		getLike();
	}

}
