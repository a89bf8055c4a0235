/*
 * On a color pick, advances the guide from state 4 to 5 and shows step 5; in any other guide state
 * the pick changes nothing here.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.ColorProvider;

/**
 * 选色完成时触发的颜色提供回调。
 * 在引导第四步中，选色后推进到第五步。
 */
class ColorPickListener implements ColorProvider {
	final LMDSDrawingBoardActivity activity;

	ColorPickListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getColor() {
		if (activity.guideState == 4) {
			activity.guideState = 5;
			activity.hideGuide();
			activity.showGuideStep(activity.guideState);
		}
	}
}
