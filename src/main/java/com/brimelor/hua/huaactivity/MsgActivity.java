package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.json.bean.message.MessCenterBean;

/**
 * 消息中心: 赞、评论、新粉丝三个入口及各自的未读数。
 */
public class MsgActivity extends BasePageActivity implements View.OnClickListener {
	TextView likeCountView;
	TextView commentCountView;
	TextView fansCountView;
	MessCenterBean messageCenter;
	@SuppressLint("HandlerLeak")
	Handler handler = new MsgCountHandler(this);

	@Override
	public String getName() {
		return "MsgActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setText("消息");
		likeCountView = (TextView) findViewById(R.id.msg_like_count);
		commentCountView = (TextView) findViewById(R.id.msg_comment_count);
		fansCountView = (TextView) findViewById(R.id.msg_fans_count);
		leftButton.setOnClickListener(this);
		findViewById(R.id.msg_like_layout).setOnClickListener(this);
		findViewById(R.id.msg_comment_layout).setOnClickListener(this);
		findViewById(R.id.msg_fans_layout).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainActivity.loadUnread(new MsgCenterCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.msg_like_layout:
			startActivity(new Intent(this, MsgTabActivity.class).putExtra("from", "likes"));
			break;
		case R.id.msg_comment_layout:
			startActivity(new Intent(this, MsgTabActivity.class).putExtra("from", "comments"));
			break;
		case R.id.msg_fans_layout:
			startActivity(new Intent(this, MsgFansActivity.class));
			break;
		}
	}
}
