package com.brimelor.hua.huaactivity;

import android.view.ScaleGestureDetector;
import android.view.View;

import java.text.NumberFormat;

/**
 * 双指缩放手势监听器。
 * 在缩放模式下同时缩放背景、前景和叠加层画布，并实时显示缩放百分比。
 * 缩放结束后推进引导第一步，并让各画布适配屏幕。
 */
class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final LMDSDrawingBoardActivity activity;

	ZoomGestureListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onScale(ScaleGestureDetector detector) {
		boolean handled = false;
		if (activity.zoomState.isZoom()) {
			activity.backgroundCanvas.scale(detector);
			float scaleFactor = activity.overlayCanvas.scale(detector);
			if (scaleFactor != 0) {
				// 实时显示缩放百分比
				NumberFormat percentInstance = NumberFormat.getPercentInstance();
				percentInstance.setMaximumFractionDigits(0);
				activity.zoomPercentText.setVisibility(View.VISIBLE);
				activity.zoomPercentText.setText(String.valueOf(percentInstance.format(scaleFactor)));
			}
			activity.foregroundCanvas.scale(detector);
			activity.backgroundCanvas.invalidate();
			activity.foregroundCanvas.invalidate();
			activity.overlayCanvas.invalidate();
			handled = true;
		}
		return handled;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {
		activity.backgroundCanvas.scaleBegin(detector);
		activity.overlayCanvas.scaleBegin(detector);
		activity.foregroundCanvas.scaleBegin(detector);
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector) {
		// 引导第一步：缩放结束后推进到第二步
		if (activity.guideStep == 1) {
			activity.guideStep = 2;
			activity.hideGuide();
			activity.showGuideStep(activity.guideStep);
		}
		activity.backgroundCanvas.scaleEnd();
		activity.foregroundCanvas.scaleEnd();
		// 恢复所有画布的缩放适配
		activity.backgroundCanvas.fitScreen();
		activity.overlayCanvas.fitScreen();
		activity.foregroundCanvas.fitScreen();
		activity.zoomPercentText.setVisibility(View.GONE);
	}
}
