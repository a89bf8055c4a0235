/*
 * Edits the current user's nickname, signature, gender and avatar. onCreate reads the current
 * values from the launching Intent and fills the form, and popup menus choose a gender or an
 * avatar source. A gallery or camera result is passed through AppState.currentSavePath to
 * CropActivity, and the cropped path it returns becomes imagePath. Confirming validates the form,
 * then either builds an UploadEvent and waits for an UploadEvent on EventBus whose URL feeds
 * updateUserInfo, or sends the update at once with an empty portrait URL.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.prefs.YPunPrefs;
import com.brimelor.hua.upyun.UploadEvent;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.popup.PopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import de.greenrobot.event.EventBus;

public class UserInfoChangActivity extends BasePageActivity implements
		View.OnClickListener {
	/**
	 * The camera photo is looked up as screenshotDir/photoFileName when request code 2 returns.
	 */
	public static final File externalStorageDir = Environment
			.getExternalStorageDirectory();
	public static final File appDir = new File(externalStorageDir, "My_weixin");
	public static final File screenshotDir = new File(appDir, "images/screenshots");
	/**
	 * imagePath is set only from the crop result, and when it is non-blank the avatar is uploaded
	 * before the profile update is sent.
	 */
	private String nickName, sign, logoUrl, imagePath;
	/**
	 * A value of 1 shows the male icon; any other value shows the female icon.
	 */
	int sex;
	ImageView genderButton;
	private ImageView avatarView;
	private EditText signEdit, nickEdit;
	private View rootView;
	Intent intent;
	PopupMenu popupMenu;
	private List<String> menuItems;
	static String photoFileName = "";

	private String getPathFromUri(Uri uri) {
		String path;
		try {
			// Asks MediaStore for the file path column of the picked item.
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor actualimagecursor = this.managedQuery(uri, proj, null,
					null, null);

			int actual_image_column_index = actualimagecursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			// On an empty cursor moveToFirst returns false and getString throws, as does a null
			// cursor; both fall into the catch block.
			actualimagecursor.moveToFirst();
			path = actualimagecursor.getString(actual_image_column_index);
		} catch (Exception e) {
			// The fallback drops the first five characters of the URI, so "file:/sdcard/a.jpg"
			// becomes "/sdcard/a.jpg".
			path = uri.toString().substring(5);
		}
		return path;
	}

	/**
	 * 更新用户信息
	 * 
	 * @param nickName
	 *            ：用户昵称
	 * @param signString
	 *            ：个性签名
	 * @param sex
	 * @param imgUrl
	 *            ：更换后的头像路径
	 */
	private void updateUserInfo(String nickName, String signString, int sex,
			String imgUrl) {
		Map<String, String> params = new HashMap<String, String>();
		if (signString != null) {
			// The pattern matches a newline followed by any number of further newlines, and each
			// run becomes exactly two: "a\nb" and "a\n\n\nb" both become "a\n\nb". When signString
			// is null, "sentence" is not sent at all.
			String regex = "\\n\n*";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(signString);
			params.put("sentence", m.replaceAll("\n\n"));
		}
		params.put("sex", sex + "");
		params.put("nickname", nickName);
		params.put("portraitUrl", imgUrl);
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel+"");
		params.put("atoken", UserSession.accessToken);
		// The response is handled by UserInfoUpdateCallback.
		new HttpRequest()
				.url(EnvConfig.userHost + "/passport/userinfo/update.do")
				.params(params)
				.post(new UserInfoUpdateCallback(this));

	}

	private void fillUserInfo() {
		// The avatar image is loaded from logoUrl; a blank nickname or signature leaves the field
		// as laid out.
		CrashApplication.imageLoader.displayImage(logoUrl,
				avatarView, ImageOptions.defaultOptions);
		if (StringUtils.isNotBlank(nickName))
			nickEdit.setText(nickName + "");
		if (StringUtils.isNotBlank(sign))
			signEdit.setText(sign + "");
		rightButton.setText("编辑资料");
		centerButton.setText("完成");
		centerButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		genderButton
				.setBackgroundResource((sex == 1) ? R.drawable.male_icon_bg
						: R.drawable.female_icon_bg);
		genderButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
	}

	@SuppressLint("InflateParams")
	private void initSexMenu() {
		// The menu items are male, female and cancel, in that order, and GenderSelectListener
		// receives the choice. The menu is rebuilt on every tap.
		menuItems = new ArrayList<String>();
		menuItems.add("男");
		menuItems.add("女");
		menuItems.add("取消");
		popupMenu = new PopupMenu(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, menuItems, LayoutInflater.from(
						getApplicationContext()).inflate(
						R.layout.activity_choose_headimg, null));
		popupMenu.setOnSelected(new GenderSelectListener(this));
	}

	public void initView() {
		// Must run after setContentView and after the Intent extras are read, because fillUserInfo
		// uses both.
		leftButton = (Button) findViewById(R.id.back_btn);
		centerButton = (Button) findViewById(R.id.base_title_center);
		rightButton = (Button) findViewById(R.id.base_title_right);
		avatarView = (ImageView) findViewById(R.id.more_profile_avatar);
		genderButton = (ImageView) findViewById(R.id.user_gender_btn);
		signEdit = (EditText) findViewById(R.id.user_sign_tv);
		nickEdit = (EditText) findViewById(R.id.user_detail_nickname_ed);
		fillUserInfo();
	}

	@Override
	public String getName() {
		return "UserInfoChangActivity";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 4 is the gallery and 2 is the camera, and a result code of 0 (cancelled) is
		// ignored. Both hand the source path to CropActivity through AppState.currentSavePath
		// rather than as an extra.
		if (requestCode == 4 && resultCode != 0) {// 相册选者图片回调
			intent = new Intent(this, CropActivity.class);
			intent.putExtra("from", "userinfo");
			AppState.currentSavePath = getPathFromUri(data.getData());
			startActivityForResult(intent, 8);

		} else if (requestCode == 2 && resultCode != 0) {// 拍照返回回调
			File file = new File(screenshotDir, photoFileName);
			Intent intent = new Intent(this, CropActivity.class);
			intent.putExtra("from", "userinfo");
			AppState.currentSavePath = file.getAbsolutePath();
			startActivityForResult(intent, 8);
		} else if (resultCode == 8 && data != null) {// 相机和相册裁剪回调
			imagePath = data.getStringExtra("path");
			if (!TextUtils.isEmpty(imagePath)) {
				// imagePath is kept even if decoding fails, in which case the avatar view is
				// simply left unchanged.
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
				if (bitmap != null) {
					Bitmap roundBitmap = BitmapUtil.makeRoundCorner(bitmap);
					avatarView.setImageBitmap(roundBitmap);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:// 返回
			finish();
			break;
		case R.id.base_title_center:// 确定信息
			// Checks run in order: signature over 200 characters, nickname over 10, empty
			// nickname, then no network. The first failure shows a toast and stops; lengths are
			// counted after trimming.
			nickName = nickEdit.getText().toString().trim();
			sign = signEdit.getText().toString().trim();
			if (sign.length() > 200) {
				ToastHelper.showCenterToast("签名不能超过200个字", this);
				return;
			} else if (nickName.length() > 10) {
				ToastHelper.showCenterToast("用户名不能超过10个字", this);
				return;
			} else if (TextUtils.isEmpty(nickName)) {
				ToastHelper.showCenterToast("用户名不能为空", this);
				return;
			}else if (!NetworkUtils.isNetWork(this)) {
				ToastHelper.nowifiToast(this);
				return;
			}
			if (!LoadingDialog.isShowing())
				LoadingDialog.show(this, true, false);
			if (StringUtils.isNotBlank(imagePath)) {
				// Upload settings come from YPunPrefs, and onEventMainThread reads the URL from
				// the UploadEvent it receives.
				YPunPrefs yun = new YPunPrefs();
				yun.setContext(this);
				new UploadEvent(yun.getTime(), yun.getHuapp_user_space(),
						yun.getHuapp_user_key(), yun.getHuapp_user_domain(),
						imagePath, "user_portrait");
			} else {
				updateUserInfo(nickName, sign, sex, "");
			}
			break;
		case R.id.user_gender_btn:
			// The gender menu is shown at the bottom of rootView.
			initSexMenu();
			popupMenu.setAnimationStyle(R.style.MyPopwindow_anim_style);
			popupMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.more_profile_avatar:
			menuItems = new ArrayList<String>();
			menuItems.add("拍照片");
			menuItems.add("相册选择");
			menuItems.add("取消");
			popupMenu = new PopupMenu(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, menuItems, LayoutInflater.from(
							getApplicationContext()).inflate(
							R.layout.activity_choose_headimg, null));
			popupMenu.setOnSelected(new AvatarSourceListener(this));
			popupMenu.setAnimationStyle(R.style.MyPopwindow_anim_style);
			popupMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// rootView is inflated by hand so the popup menus can use it as the anchor for
		// showAtLocation.
		rootView = LayoutInflater.from(this).inflate(
				R.layout.activity_user_info_setting, null);
		setContentView(rootView);
		EventBus.getDefault().register(this);
		intent = getIntent();
		sign = intent.getStringExtra("sign");
		nickName = intent.getStringExtra("nickName");
		logoUrl = intent.getStringExtra("logoUrl");
		// sex defaults to 0, which shows the female icon.
		sex = intent.getIntExtra("sex", 0);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (LoadingDialog.isShowing())
			LoadingDialog.dismiss();
	}

	/**
	 * A non-blank URL sends the update with the nickname, signature and gender captured at confirm
	 * time; otherwise the dialog is closed and a failure toast is shown.
	 */
	public void onEventMainThread(final UploadEvent event) {
		final String imgeUrl = event.getImgeUrl();
		if (StringUtils.isNotBlank(imgeUrl))
			updateUserInfo(nickName, sign, sex, imgeUrl);
		else {
			if (LoadingDialog.isShowing())
				LoadingDialog.dismiss();
			ToastHelper.showCenterToast("发布失败", this);
		}

	}
}
