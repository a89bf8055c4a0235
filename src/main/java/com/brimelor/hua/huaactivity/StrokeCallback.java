/*
 * Routes stroke add and reduce actions to the activity. An add while guideStep is 2 first moves
 * the guide to step 3 and shows it, and only then runs add_stroke.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.ActionCallback;

/**
 * 笔触操作结果回调。
 * 在引导第二步，用户增加笔触后推进到第三步引导。
 */
class StrokeCallback implements ActionCallback {
	final LMDSDrawingBoardActivity activity;

	StrokeCallback(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(boolean isAdd) {
		if (isAdd) {
			if (activity.guideStep == 2) {
				activity.guideStep = 3;
				activity.hideGuide();
				activity.showGuideStep(activity.guideStep);
			}
			activity.add_stroke();
		} else {
			activity.reduction_stroke();
		}
	}
}
