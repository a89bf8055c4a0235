/*
 * Runs once the entry animation ends: stops and hides loadingView, starts the depiction guide when
 * depictGuideEnabled is set and otherwise hides the guide. It then reapplies saved layers from
 * floorItems to the canvases.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.view.animation.Animation;

import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;

/**
 * 引导动画结束监听器。
 * 动画播放结束后隐藏引导遮罩并显示引导气泡（若有），同时恢复上次保存的背景/前景图片。
 */
class GuideAnimationEndListener implements Animation.AnimationListener {
	final LMDSDrawingBoardActivity activity;

	GuideAnimationEndListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// 不处理动画开始事件
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// 不处理动画重复事件
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束后隐藏引导遮罩
		activity.loadingView.stop();
		activity.loadingView.setVisibility(View.INVISIBLE);
		// 如有引导步骤，显示第一步引导气泡
		if (activity.depictGuideEnabled) {
			activity.guideStep = 1;
			activity.showGuideStep(activity.guideStep);
		} else {
			activity.hideGuide();
		}
		// 遍历楼层列表，恢复上次保存的背景（floorType==1）和前景（floorType==2）图片
		if (CollectionUtils.isNotEmpty(activity.floorItems)) {
			for (int i = 0; i < activity.floorItems.size(); i++) {
				final FloorBean floorBean = activity.floorItems.get(i);
				// A layer is applied only when its local file exists; type 1 goes to
				// strokePaintView, type 2 goes to colorPaintView, and items of any other type are
				// skipped.
				if (floorBean.getFloorType() == 1 && NetworkUtils.isInFile(floorBean.getLocalPath())) {
					activity.strokePaintView.setDefaultBitMapByPath(floorBean.getLocalPath());
				} else if (floorBean.getFloorType() == 2 && NetworkUtils.isInFile(floorBean.getLocalPath())) {
					activity.colorPaintView.setDefaultBitMapByPath(floorBean.getLocalPath());
				}
			}
		}
	}
}
