/*
 * While the isDrawColor preference is true, which is its default when unset, hides the current
 * guide, shows step guideState + 1 and then sets guideState to 4; otherwise it only hides the
 * guide.
 */
package com.brimelor.hua.huaactivity;

/**
 * 颜色引导任务。
 * 若仍需颜色引导，则显示下一步引导并将颜色引导步骤置为 4。
 */
class ColorGuideRunnable implements Runnable {
	final LMDSDrawingBoardActivity activity;

	ColorGuideRunnable(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.prefs.getBoolean("isDrawColor", true)) {
			activity.hideGuide();
			activity.showGuideStep(activity.guideState + 1);
			activity.guideState = 4;
		} else {
			activity.hideGuide();
		}
	}
}
