/*
 * Lets the user compose a post from one picked image, optional text of up to 1000 characters and
 * tags, then publishes it in two steps. Tapping publish checks the input, shows the loading dialog
 * and starts an image upload. The UploadEvent handler then either posts the form with the returned
 * image URL through saveImageText or reports failure. Tag suggestions are requested in onCreate
 * and arrive as TagResult events on the main thread. This is why the activity registers with
 * EventBus before requesting them and unregisters in onDestroy. The chosen image path and the tags
 * list are shared by the click handlers, the event handlers and saveImageText.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.CustomLabelDialog;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.prefs.YPunPrefs;
import com.brimelor.hua.upyun.UploadEvent;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.work.tag.TagResult;
import com.brimelor.hua.view.tag.TagAdapter;
import com.brimelor.hua.view.tag.TagFlowLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class SendImageTextActivity extends BasePageActivity implements View.OnClickListener {
	private EditText contentEdit;
	TextView hintView;
	/**
	 * Upper bound checked on the trimmed text at publish time: a 1001-character body is refused,
	 * while an empty body passes as long as an image is chosen.
	 */
	int maxLength = 1000;
	private ImageView picView;
	/**
	 * Local file path of the chosen image. Blank means none, which blocks publishing and makes an
	 * image tap open the picker instead of the preview.
	 */
	private String imagePath;
	private YPunPrefs prefs;
	TagFlowLayout recommendTagLayout;
	TagFlowLayout classTagLayout;
	TagFlowLayout selectedTagLayout;
	/**
	 * Tags shown in the selected-tag layout and sent as labels. The adapter from refreshTags wraps
	 * this same list, so it is changed in place rather than replaced.
	 */
	List<SelectedTag> tags = new ArrayList<SelectedTag>();
	private TagAdapter<SelectedTag> tagAdapter;
	private TextView addTagView;

	private Intent intent;
	/**
	 * Sent unchanged as the type parameter of the save request.
	 */
	String type = "BLANK";
	private String source;

	/**
	 * Creates the adapter on the first call and binds it to the layout. Later calls only notify
	 * it, since it already reads from tags.
	 */
	final void refreshTags() {
		if (tagAdapter == null) {
			tagAdapter = new ImageTextTagAdapter(SendImageTextActivity.this,
					tags);
			selectedTagLayout.setAdapter(tagAdapter);
		} else {
			tagAdapter.notifyDataChanged();
		}
	}

	/**
	 * When source is "handDrawn" the activity just finishes, returning to whatever opened it;
	 * otherwise it starts MainActivity first. Both paths play the same go-back transition.
	 */
	private void goBack() {
		if (source != null && source.equals("handDrawn")) {
			finish();
		} else {
			intent = new Intent();
			intent.setClass(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			finish();
		}
		overridePendingTransition(R.anim.go_back_enter, R.anim.go_back_exit);
	}

	@Override
	public String getName() {
		return "SendImageTextActivity";
	}

	public void initView() {
		leftButton = (Button) findViewById(R.id.button1);
		rightButton = (Button) findViewById(R.id.button2);
		centerButton = (Button) findViewById(R.id.button3);
		recommendTagLayout = (TagFlowLayout) findViewById(R.id.recommend_tag_layout);
		classTagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
		selectedTagLayout = (TagFlowLayout) findViewById(R.id.selected_tag_layout);
		contentEdit = (EditText) findViewById(R.id.et_share_content);
		hintView = (TextView) findViewById(R.id.tv_text_num);
		picView = (ImageView) findViewById(R.id.iv_imgadd);
		addTagView = (TextView) findViewById(R.id.tv_add_tag);
		picView.setOnClickListener(this);
		addTagView.setOnClickListener(this);
		rightButton.setText("发布图文");
		centerButton.setText("发布");
		centerButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new TextCountWatcher(
				SendImageTextActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && resultCode == 1) {
			String path = data.getStringExtra("path");
			if (StringUtils.isNotBlank(path)) {
				imagePath = path;
				CrashApplication.imageLoader.displayImage("file://" + path, picView);
			}
		}
		if (resultCode == 10) {
			imagePath = "";
			picView.setImageResource(R.drawable.add_image);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button1:
			goBack();
			break;
		case R.id.button3:
			// 发布
			MobclickAgent.onEvent(this, "shangchuan_fabu");
			String content = contentEdit.getText().toString().trim();
			// The image is mandatory, so a missing image gives the empty-content toast even when
			// text was typed.
			if (StringUtils.isBlank(imagePath)) {
				ToastHelper.showCenterToast("内容不能为空",
						SendImageTextActivity.this);
			} else if (content.length() > maxLength) {
				ToastHelper.showCenterToast("文字超过字数限制",
						SendImageTextActivity.this);
			} else {
				// Guarding on isShowing avoids stacking a second dialog on a repeated tap.
				if (!LoadingDialog.isShowing()) {
					LoadingDialog.show(SendImageTextActivity.this, false, true);
				}
				// Upload settings are read from fresh prefs each time. No reference to the
				// UploadEvent is kept; publishing continues in the UploadEvent handler below.
				prefs = new YPunPrefs();
				prefs.setContext(SendImageTextActivity.this);
				// 异步上传图片
				new UploadEvent(prefs.getTime(), prefs.getHuapp_pic_space(),
						prefs.getHuapp_pic_key(), prefs.getHuapp_pic_domain(),
						imagePath, "pic");
			}
			break;
		case R.id.iv_imgadd:
			// 添加图片
			if (StringUtils.isEmpty(imagePath)) {
				intent = new Intent();
				intent.setClass(SendImageTextActivity.this,
						ImageFloderActivity.class);
				intent.putExtra("tag", "sendPic");
				SendImageTextActivity.this.startActivityForResult(intent, 1);

			} else {
				intent = new Intent();
				intent.setClass(getApplicationContext(),
						PreViewPicActivity.class);
				intent.putExtra("position", 0);
				intent.putExtra("path", imagePath);
				SendImageTextActivity.this.startActivityForResult(intent, 1);
			}
			break;
		case R.id.tv_add_tag:
			// At eight tags the dialog is not opened at all.
			if (tags.size() == 8) {
				ToastHelper.showCenterToast("标签最多能打8个",
						SendImageTextActivity.this);
				break;
			}
			new CustomLabelDialog(SendImageTextActivity.this,
					R.style.customdialogview) {
				@Override
				public String confrim(String string) {
					// A tag is added only when super.confrim returns non-blank text and no
					// existing tag has the same name. For a duplicate this returns "" without
					// adding.
					if (StringUtils.isNotBlank(super.confrim(string))) {
						if (CollectionUtils.isNotEmpty(tags)) {
							for (SelectedTag selectedTag : tags) {
								if (StringUtils.equals(string,
										selectedTag.tagName)) {
									ToastHelper.showCenterToast("该标签已经选择过",
											SendImageTextActivity.this);
									return "";
								}
							}
						}
						tags.add(new SelectedTag(SendImageTextActivity.this,
								true, string, false));
						refreshTags();
					}
					return super.confrim(string);
				}
			}.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actv_send_image_text);
		// Registration comes before the tag requests so their TagResult events have a subscriber.
		EventBus.getDefault().register(this);
		initView();

		TagResult.tagClass();
		TagResult.tagRecommend();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
	}

	/**
	 * A result typed "recommend" fills the recommended layout, and any other type fills the class
	 * layout. An empty list leaves the layout as it was. Each layout gets a click listener holding
	 * the whole result.
	 */
	public void onEventMainThread(TagResult result) {
		if (StringUtils.equals(result.getType(), "recommend")) {
			if (CollectionUtils.isNotEmpty(result.getTagRecommend())) {
				recommendTagLayout.setAdapter(new SelectedTagAdapter2(
						SendImageTextActivity.this, result.getTagRecommend()));
				recommendTagLayout.setOnTagClickListener(new RecommendTagClickListener(
						SendImageTextActivity.this, result));
			}
		} else {
			if (CollectionUtils.isNotEmpty(result.getTagClass())) {
				classTagLayout.setAdapter(new TagBeanAdapter(
						SendImageTextActivity.this, result.getTagClass()));
				classTagLayout.setOnTagClickListener(new TagClassClickListener(
						SendImageTextActivity.this, result));
			}
		}
	}

	public void onEventMainThread(UploadEvent event) {

		// A blank URL is treated as a failed upload, so the dialog is dismissed here. On success
		// it stays up while saveImageText posts.
		String picUrl = event.getImgeUrl();
		if (StringUtils.isNotBlank(picUrl)) {
			saveImageText(picUrl, contentEdit.getText().toString().trim());
		} else {
			if (LoadingDialog.isShowing()) {
				LoadingDialog.dismiss();
			}
			ToastHelper.showCenterToast("发布失败", SendImageTextActivity.this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the same path as the left button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void saveImageText(String url, String word) {
		Map<String, String> params = new HashMap<String, String>();
		// Session values are appended to "" to turn them into strings for the parameter map.
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken);
		params.put("client", "huapp");
		if (word != null) {
			// Matches two or more newlines in a row and collapses them to exactly two. So
			// "a\n\n\n\nb" becomes "a\n\nb", while a single newline is kept.
			String replace = "\\n\n\n*";
			Pattern p = Pattern.compile(replace);
			Matcher m = p.matcher(word);
			String result = m.replaceAll("\n\n");
			params.put("word", result);
		}
		params.put("url", url);
		params.put("type", type);

		// Labels go as a JSON array of tag names, e.g. ["flower","sketch"]. With no tags the key
		// is left out.
		if (CollectionUtils.isNotEmpty(tags)) {
			List<String> tagNames = new ArrayList<String>();
			for (SelectedTag selectedTag : tags) {
				tagNames.add(selectedTag.tagName);
			}
			params.put("labels", JSONObject.toJSONString(tagNames));
		}

		// SendImageTextCallback receives the server response.
		new HttpRequest().url(EnvConfig.apiHost + "/dynamic/save/huapic")
				.params(params)
				.post(new SendImageTextCallback(SendImageTextActivity.this));
	}
}
