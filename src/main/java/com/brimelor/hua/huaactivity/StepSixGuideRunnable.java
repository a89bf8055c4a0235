/*
 * Sets guideState to 6 whatever it held before, hides the current guide and shows step 6.
 */
package com.brimelor.hua.huaactivity;

/**
 * 第六步引导任务。
 * 进入第六步引导。
 */
class StepSixGuideRunnable implements Runnable {
	final LMDSDrawingBoardActivity activity;

	StepSixGuideRunnable(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.guideState = 6;
		activity.hideGuide();
		activity.showGuideStep(activity.guideState);
	}
}
