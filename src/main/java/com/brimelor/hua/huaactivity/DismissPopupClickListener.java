/*
 * Closes the preview popup and sets previewPopup to null so later code sees no popup open. It then
 * hides the ImageView found under that numeric id inside previewView.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.ImageView;

/**
 * 弹窗关闭按钮监听器。
 * 点击后关闭弹窗并隐藏 previewView 中的 ImageView(id=2131165759)。
 */
class DismissPopupClickListener implements View.OnClickListener {
	final LMDSDrawingBoardActivity activity;

	DismissPopupClickListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.previewPopup.dismiss();
		activity.previewPopup = null;
		ImageView imgView = (ImageView) activity.previewView.findViewById(2131165759);
		imgView.setVisibility(View.GONE);
	}
}
