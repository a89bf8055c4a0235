/*
 * Opens two dialogs, a report dialog and a share menu. Each is anchored to the bottom of the
 * screen and stretched to the full screen width, with a height that wraps its content.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.dialog.MenuDialog;
import com.brimelor.hua.dialog.ReportDialog;

public class DialogLauncher {

	
	
	/**
	 * Builds the report dialog with the dialog theme and slides it in with the mymenu window
	 * animation.
	 */
	public static void jubao(String token, long resourceId, String nickName,
			String title, Context context) {
		ReportDialog dialog = new ReportDialog(context, token, R.style.dialog,
				resourceId, nickName, title);
		Window window =dialog.getWindow();
		// 设置显示动画
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mymenu);
		dialog.show();
		// The size is set after show(). The width comes from ScreenHolder.screenSize, which must
		// be filled before either method runs.
		window.setLayout(ScreenHolder.screenSize.width,LayoutParams.WRAP_CONTENT);
	}

	public static void openShareDialog(Context context,int workId,long workIdLong, String title,
			String nickName,String userId,String isThirdPartyUser,String url,String shareUrl) {
		MenuDialog menuDialog = new MenuDialog(context, workId,workIdLong,title, nickName,userId,
				url, R.style.dialog,isThirdPartyUser,shareUrl);
		menuDialog.getWindow().setGravity(Gravity.BOTTOM);
		menuDialog.show();
		menuDialog.getWindow().setLayout(ScreenHolder.screenSize.width, LayoutParams.WRAP_CONTENT);
	}
}
