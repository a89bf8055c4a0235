/*
 * Hides a menu item after its slide-down animation: on end it clears the animation, sets the
 * layout y to top padding plus dipOffset in pixels, and makes the view invisible.
 * movingAnimations, keyed by view id, marks the view as moving from start to end.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.view.animation.Animation;

import com.brimelor.hua.util.NetworkUtils;

/**
 * 菜单项向下滑出隐藏的动画监听器。
 * 动画结束时将视图移回最终位置并隐藏；若所有视图均无动画则隐藏左右工具栏。
 *
 * <p>构造参数：
 * <ul>
 *   <li>{@code view} — 动画目标视图；</li>
 *   <li>{@code dipOffset} — dip 偏移量，用于还原最终 Y 坐标。</li>
 * </ul>
 */
class SlideDownHideListener implements Animation.AnimationListener {
	final LMDSDrawingBoardActivity activity;
	private final View view;
	private final int dipOffset;

	SlideDownHideListener(LMDSDrawingBoardActivity activity, View view, int dipOffset) {
		this.activity = activity;
		this.view = view;
		this.dipOffset = dipOffset;
	}

	// 不处理重复事件
	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		// 标记该视图正在播放动画
		activity.movingAnimations.put(view.getId(), true);
	}

	public void onAnimationEnd(Animation animation) {
		// 清除动画
		view.clearAnimation();
		// 计算动画结束位置（下移后的 Y 坐标）
		int y = view.getPaddingTop() + NetworkUtils.dip2Pix(dipOffset, activity.getApplicationContext());
		// 将视图移回最终位置
		activity.updateLayoutXY(view, 0, y);
		// 隐藏该视图
		view.setVisibility(View.INVISIBLE);
		// Cleared before the isMoving check so that this view no longer counts as moving, which
		// lets the last item to finish hide both tool menus.
		activity.movingAnimations.put(view.getId(), false);
		// 若所有动画均已结束，隐藏左右工具栏
		if (!activity.isMoving()) {
			activity.strokeMenuLayout.setVisibility(View.INVISIBLE);
			activity.colorMenuLayout.setVisibility(View.INVISIBLE);
		}
	}
}
