/*
 * Composes a text-and-picture reply to the post identified by did. The user may pick one local
 * image through ImageFloderActivity or preview one already picked, and onActivityResult keeps
 * picPath in step with those screens. Publishing validates the text, then either posts at once or,
 * when an image is set, starts an upload with the stored upyun settings. In the upload case it
 * waits for an UploadEvent delivered through EventBus to onEventMainThread, which posts the reply
 * with the uploaded URL. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.PhotoGridAdapter;
import com.brimelor.hua.prefs.YPunPrefs;
import com.brimelor.hua.upyun.UploadEvent;
import com.brimelor.hua.util.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class AddCommentPicActivity extends BasePageActivity implements View.OnClickListener {
	TextView titleView;
	private EditText commentInput;

	private ImageView picView;

	private long did,pid;
	Intent intent;
	String picPath;

	int maxLength = 140;

	/**
	 * Runs of two or more newlines are collapsed to exactly two, so "a\n\n\n\nb" is sent as
	 * "a\n\nb" while single line breaks are kept. A non-blank url is added as a parameter and
	 * switches the endpoint from save/talk to save/pic; an empty url, as passed for text-only
	 * replies, keeps save/talk.
	 */
	private void submitComment(String url,String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid+"");
		params.put("deviceId", UserSession.userLevel+"");
		params.put("atoken", UserSession.accessToken);
		params.put("did",did+"");
		params.put("pid", pid+"");
		Pattern p = Pattern.compile("\\n\n\n*");
		Matcher m = p.matcher(content);
		content = m.replaceAll("\n\n");
		params.put("word", content);
		String type = "talk";
		if (StringUtils.isNotBlank(url)){
			params.put("url", url);
			type = "pic";
		}
		new HttpRequest().url(EnvConfig.apiHost + "/dynamic/l2/save/"+type).params(params).post(new AddCommentPicCallback(this));
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleView);
		leftButton = (Button) findViewById(R.id.leftButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		centerButton = (Button) findViewById(R.id.centerButton);
		leftButton.setBackgroundDrawable(null);
		leftButton.setText("取消");
		rightButton.setText("回复图文");
		centerButton.setText("发布");
		commentInput = (EditText) findViewById(R.id.commentInput);
		picView = (ImageView) findViewById(R.id.picButton);
		picView.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		commentInput.addTextChangedListener(new AddCommentTextWatcher(this));
	}

	int didType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_comment_paint);
		EventBus.getDefault().register(this);
		intent = getIntent();
		did = intent.getLongExtra("did", 0);
		pid = intent.getLongExtra("pid", 0);
		didType = intent.getIntExtra("didty", 0);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			// Clears the shared PhotoGridAdapter.items2 list before leaving. When opened with
			// didty 1, the caller also receives result code 2 carrying didty 1.
			PhotoGridAdapter.items2.clear();
			if(didType == 1){
				intent = new Intent(this,WebActivity.class);
				intent.putExtra("didty", 1);
				setResult(2, intent);
			}
			finish();			
			overridePendingTransition(R.anim.no_anim, R.anim.fade_down);
			break;
		case R.id.centerButton:
			String content = commentInput.getText().toString().trim();
			// Publishing needs either text or a picked picture; picPath is null until a picture is
			// chosen, and null counts as blank. The 140-character limit is checked on the trimmed
			// text even when a picture is attached.
			if (!StringUtils.isEmpty(content) || !StringUtils.isBlank(picPath)) {
				if (content.length() <= maxLength) {
					if (!LoadingDialog.isShowing()) {
						LoadingDialog.show(this, false, true);
					}
					YPunPrefs ypunpre = new YPunPrefs();
					ypunpre.setContext(this);
					// With a picture, the reply is not posted here. onEventMainThread posts it
					// once the UploadEvent comes back, reading the text again at that moment.
					if(StringUtils.isNotBlank(picPath)){
						new UploadEvent(ypunpre.getTime(), ypunpre.getHuapp_pic_space(), ypunpre.getHuapp_pic_key(),
								ypunpre.getHuapp_pic_domain(), picPath,"pic");
					}else{
						submitComment("",content);	
					}
				} else {
					ToastHelper.showCenterToast("文字超过字数限制", this);
				}
			}else{
				ToastHelper.showCenterToast("内容不能为空", this);
			}
			break;
		case R.id.picButton:
			// Both branches use request code 1. onActivityResult does not check the request code
			// and acts only on the result code.
			if (StringUtils.isEmpty(picPath)) {
				intent = new Intent();
				intent.setClass(this,ImageFloderActivity.class);
				intent.putExtra("tag", "comment");
				startActivityForResult(intent, 1);
			} else {
				intent = new Intent();
				intent.setClass(getApplicationContext(), PreViewPicActivity.class);
				intent.putExtra("position", 0);
				intent.putExtra("path", picPath);
				startActivityForResult(intent, 1);
			}
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 with a non-blank path replaces the picked picture and shows it from the
		// local file. Result code 10 removes the picture and restores the add-photo image.
		if (data != null && resultCode == 1) {
			String path = data.getStringExtra("path");
			if(StringUtils.isNotBlank(path)){
				picPath = path;
				CrashApplication.imageLoader.displayImage("file://" + path, picView);
			}
		}
		if(resultCode == 10){
			picPath = "";
			picView.setImageResource(R.drawable.add_photo);
		}
	}
	@Override
	public String getName() {
		return "AddCommentPicActivity";
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	public void onEventMainThread(UploadEvent event){
		String imgeUrl = event.getImgeUrl();
		// A blank URL in the event is treated as a failed upload: the loading dialog is closed, a
		// failure toast is shown, and nothing is posted.
		if(StringUtils.isNotBlank(imgeUrl)){
			submitComment(imgeUrl,commentInput.getText().toString().trim());
		}else{
			if(LoadingDialog.isShowing()){
				LoadingDialog.dismiss();
			}
			ToastHelper.showCenterToast("发布失败", this);
		}
	}
}
