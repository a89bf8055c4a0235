/*
 * Drives pinch zoom for the three canvas layers. onScaleBegin starts scaling on all three, onScale
 * applies each step only while currentPaintView reports zoom mode, and onScaleEnd ends the gesture
 * and fits the layers to the screen. infoText shows the factor from scaleView as a percentage
 * during the gesture and is hidden at the end.
 */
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
		// Returning false outside zoom mode lets the detector keep accumulating the scale instead
		// of counting this step as handled.
		if (activity.currentPaintView.isZoom()) {
			activity.strokePaintView.scale(detector);
			float scaleFactor = activity.scaleView.scale(detector);
			// A zero factor skips the label; otherwise the label rounds to whole percent, so a
			// factor of 1.256 shows as 126%.
			if (scaleFactor != 0) {
				// 实时显示缩放百分比
				NumberFormat percentInstance = NumberFormat.getPercentInstance();
				percentInstance.setMaximumFractionDigits(0);
				activity.infoText.setVisibility(View.VISIBLE);
				activity.infoText.setText(String.valueOf(percentInstance.format(scaleFactor)));
			}
			activity.colorPaintView.scale(detector);
			activity.strokePaintView.invalidate();
			activity.colorPaintView.invalidate();
			activity.scaleView.invalidate();
			handled = true;
		}
		return handled;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {
		activity.strokePaintView.scaleBegin(detector);
		activity.scaleView.scaleBegin(detector);
		activity.colorPaintView.scaleBegin(detector);
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector) {
		// 引导第一步：缩放结束后推进到第二步
		if (activity.guideStep == 1) {
			activity.guideStep = 2;
			activity.hideGuide();
			activity.showGuideStep(activity.guideStep);
		}
		// scaleEnd is called on the two paint views only, while fitScreen below runs on all three
		// layers.
		activity.strokePaintView.scaleEnd();
		activity.colorPaintView.scaleEnd();
		// 恢复所有画布的缩放适配
		activity.strokePaintView.fitScreen();
		activity.scaleView.fitScreen();
		activity.colorPaintView.fitScreen();
		activity.infoText.setVisibility(View.GONE);
	}
}
