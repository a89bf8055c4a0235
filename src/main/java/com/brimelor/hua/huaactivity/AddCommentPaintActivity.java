/*
 * Composes a reply to a post identified by did, optionally attaching one of the user's paintings
 * identified by pid. The launching intent seeds did, pid, the painting URL and didty. initViews
 * wires the title-bar buttons and calls refreshPicView, which shows either the attached thumbnail
 * or the pick button depending on whether pid is zero. Picking goes through MyPaintActivity and
 * comes back in onActivityResult, which updates pid and picUrl before refreshing. Publishing posts
 * the session fields, did, pid and the trimmed text to the tracing endpoint, and
 * AddCommentCallback handles the reply.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.view.tag.FlowLayout;

import java.util.HashMap;
import java.util.Map;

public class AddCommentPaintActivity extends BasePageActivity implements View.OnClickListener {
	TextView titleView;
	private EditText commentInput;

	private ImageView picButton;

	private long did,pid;
	Intent intent;
	String picUrl;

	Toast toast;
	int maxLength = 140;

	private FlowLayout imageFlow;

	/**
	 * Posts the reply form. pid is sent as "0" when no painting is attached, and the text is
	 * trimmed but otherwise sent as typed, with no length or emptiness check in this method.
	 */
	private void submitComment() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid+"");
		params.put("deviceId", UserSession.userLevel+"");
		params.put("atoken", UserSession.accessToken);
		params.put("did",did+"");
		params.put("pid", pid+"");
		params.put("word", commentInput.getText().toString().trim());
		new HttpRequest().url(EnvConfig.apiHost + "/dynamic/l2/save/tracing").params(params)
				.post(new AddCommentCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 answered with result 1 detaches the painting, resetting pid to 0 so
		// refreshPicView switches back to the pick button. Request 2 answered with result 2
		// carries the chosen painting's pid and url, and is ignored if it brings no intent.
		if(requestCode==1&&resultCode==1){
			picUrl = "";
			pid = 0;
			refreshPicView();
		}else if(requestCode==2&&resultCode==2){
			if(data != null){
				pid = data.getLongExtra("pid", 0);
				picUrl = data.getStringExtra("url");
				refreshPicView();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			// When opened with didty 1, cancelling sets the shared AppState.undoStepCount to 1
			// before closing.
			if(didType == 1){
				AppState.undoStepCount = 1;
			}
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.fade_down);
			break;
		case R.id.centerButton:
			// The check keeps a second dialog from opening while one is already up. The request is
			// still sent on every tap.
			if (!LoadingDialog.isShowing()) {
				LoadingDialog.show(this, false, false);
			}
			submitComment();
			break;
		case R.id.picButton:
			intent = new Intent(this,MyPaintActivity.class);
			intent.putExtra("did", did);
			intent.putExtra("fromAdd", true);
			startActivityForResult(intent, 2);
			break;
		}
	}

	@Override
	public String getName() {
		return "AddCommentPaintActivity";
	}
	/**
	 * Set from the didty extra in onCreate, and 0 when that extra is absent.
	 */
	int didType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_comment_paint);
		intent = getIntent();
		did = intent.getLongExtra("did", 0);
		pid = intent.getLongExtra("pid", 0);
		picUrl = intent.getStringExtra("url");
		didType = intent.getIntExtra("didty", 0);
		initViews();
	}

	private void initViews() {
		leftButton = (Button) findViewById(R.id.leftButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		centerButton = (Button) findViewById(R.id.centerButton);
		leftButton.setText("取消");
		rightButton.setText("回复画作");
		centerButton.setText("发布");
		leftButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);

		imageFlow = (FlowLayout)findViewById(R.id.popular_tag_cloud);

		titleView = (TextView) findViewById(R.id.titleView);
		commentInput = (EditText) findViewById(R.id.commentInput);
		picButton = (ImageView) findViewById(R.id.picButton);
		picButton.setOnClickListener(this);
		refreshPicView();
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
	}
	
	private void refreshPicView() {
		// A non-zero pid means a painting is attached. The flow is cleared first so it holds
		// exactly one thumbnail, which is loaded from picUrl with the placeholder options, and
		// tapping it goes to AddCommentOpenListener. With pid 0 the flow is hidden and the pick
		// button is shown instead.
		if(pid != 0){
			LayoutInflater inflater = LayoutInflater.from(this);
			imageFlow.removeAllViews();
			ImageView imageView = (ImageView) inflater.inflate(R.layout.image_flow_item, imageFlow, false);
			ImageLoader.getInstance().displayImage(picUrl, imageView,ImageOptions.placeholderOptions);
			imageFlow.addView(imageView);
			imageView.setOnClickListener(new AddCommentOpenListener(this));
			imageFlow.setVisibility(View.VISIBLE);
			picButton.setVisibility(View.GONE);
		}else{
			imageFlow.setVisibility(View.GONE);
			picButton.setVisibility(View.VISIBLE);
		}
	}
}
