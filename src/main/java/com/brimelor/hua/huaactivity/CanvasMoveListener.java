/*
 * Pans the three canvas views by the same delta and redraws them. The first pan during guide step
 * 3 also hides the guide, commits isDepict as false and moves guideStep to 4.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.OnMoveListener;

/**
 * 画布平移监听器。
 * 在引导第三步移动阶段，平移画布后推进到第四步。
 */
class CanvasMoveListener implements OnMoveListener {
	final LMDSDrawingBoardActivity activity;

	CanvasMoveListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void move(float dx, float dy) {
		if (activity.guideStep == 3) {
			activity.hideGuide();
			activity.prefsEditor.putBoolean("isDepict", false);
			activity.prefsEditor.commit();
			activity.guideStep = 4;
		}
		activity.strokePaintView.move(dx, dy);
		activity.colorPaintView.move(dx, dy);
		activity.scaleView.move(dx, dy);
		activity.strokePaintView.invalidate();
		activity.colorPaintView.invalidate();
		activity.scaleView.invalidate();
	}
}
