/*
 * Serves two message lists, likes and comments, chosen by the "from" extra, which defaults to
 * "likes". onCreate sets the endpoint, button text, listType and likeType for the chosen list and
 * then calls getMsg for the first page. Each pull from the bottom pages on from the ver of the
 * last loaded row, and MsgTabCallback receives each reply. An open swipe-to-delete layout tracked
 * by MsgDeleteManager is closed before the left button or Back can leave the screen.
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
import com.brimelor.hua.huaadapter.message.MessageAdapter;
import com.brimelor.hua.json.bean.message.MessRowBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.view.msg_delete.MsgDeleteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MsgTabActivity extends BasePageActivity implements
		View.OnClickListener {

	PullToRefreshListView listView;
	RelativeLayout emptyLayout;
	ImageView emptyImage;
	/** 1赞,2评论 */
	int listType = 0;
	MessageAdapter adapter;
	/**
	 * Starts empty, so the first getMsg call sends no paging fields.
	 */
	List<MessRowBean> msgList = new ArrayList<MessRowBean>();
	Map<Integer, OtherUserInfo> userInfoMap = new HashMap<Integer, OtherUserInfo>();
	private RequestParams params;
	private Intent intent;
	/**
	 * Selects the list, either "likes" or "comments"; it is also sent back as the type field when
	 * paging.
	 */
	private String from;
	String likeType;
	private String listUrl;
	Toast toast;
	@SuppressLint("HandlerLeak")
	Handler handler = new MsgTabHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hua_message_list);
		intent = getIntent();
		from = intent.getStringExtra("from");
		// StringUtils.isEmpty treats both null and "" as missing here.
		if (StringUtils.isEmpty(from)) {
			from = "likes";
		}
		emptyImage = (ImageView) findViewById(R.id.emptyImage);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.getRefreshableView().setDividerHeight(0);
		listView.setBackgroundColor(this.getResources().getColor(R.color.new_bg_color));
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);

		// Any other value leaves listUrl and likeType null and listType at 0.
		if (from.equals("likes")) {
			likeType = "like";
			listUrl = "http://api.sketchbook.example/app/message/like/list";
			rightButton.setText("赞过我的人");
			listType = 1;
		} else if (from.equals("comments")) {
			likeType = "comment";
			listUrl = "http://api.sketchbook.example/app/message/comment/list";
			rightButton.setText("评论过我的人");
			listType = 2;
		}
		// Only pulling past the bottom triggers the listener, so the list loads more rows but
		// never reloads from the top.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new MsgTabRefreshListener(this));
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		getMsg();
	}

	public void getMsg() {
		// params is replaced on every call, so a ver from an earlier request never carries over.
		params = new RequestParams();
		params.put("uid", new StringBuilder(String.valueOf(UserSession.uid))
				.toString());
		params.put("deviceId", new StringBuilder(
				String.valueOf(UserSession.userLevel)).toString());
		params.put("atoken", UserSession.accessToken);
		// Example: with 20 rows loaded, ver is taken from msgList.get(19) and type is sent as
		// from; the first page sends neither field.
		if (CollectionUtils.isNotEmpty(msgList)) {
			params.put("ver", new StringBuilder(String.valueOf(msgList.get(
					msgList.size() - 1).getVer())).toString());
			params.put("type", from);
		}
		AppState.uploadQueue.post(listUrl, params, new MsgTabCallback(this));
	}

	/**
	 * Posts a read marker for the given type, and MsgTabEmptyCallback receives the reply.
	 */
	public void already(String type) {
		RequestParams params = new RequestParams();
		params.put("uid", new StringBuilder(String.valueOf(UserSession.uid))
				.toString());
		params.put("deviceId", new StringBuilder(
				String.valueOf(UserSession.userLevel)).toString());
		params.put("atoken", new StringBuilder(
				String.valueOf(UserSession.accessToken)).toString());
		params.put("type", type);
		AppState.uploadQueue.post("http://api.sketchbook.example/app/message/read", params,
				new MsgTabEmptyCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_button:
			if (hasLikeData())
				listView.getRefreshableView().setSelection(1);
			break;
		case R.id.left_button:
			// An open swipe layout takes priority: the left button closes and clears it, and it
			// finishes the activity only when no layout is open.
			if (MsgDeleteManager.getCurrentLayout() != null) {
				MsgDeleteManager.getInstance().closeCurrentLayout();
				MsgDeleteManager.getInstance().clearCurrentLayout();
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open swipe layout without clearing it, and it leaves the screen only when
		// none is open.
		if (MsgDeleteManager.getCurrentLayout() != null) {
			MsgDeleteManager.getInstance().closeCurrentLayout();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Used for both likes and comments; true once any row has been loaded.
	 */
	public boolean hasLikeData() {
		return CollectionUtils.isNotEmpty(msgList);
	}

	@Override
	public String getName() {
		return "MsgTabActivity";
	}

}
