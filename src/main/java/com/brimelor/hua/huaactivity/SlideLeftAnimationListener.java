package com.brimelor.hua.huaactivity;

import android.view.View;
import android.view.animation.Animation;

import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.ToolFrameLayout;

/**
 * 向左滑入显示的菜单项动画监听器。
 * 动画结束时将视图移回最终位置，并将对应 ToolFrameLayout 的首次显示标记置为 false；
 * 动画开始时在 {@code movingAnimations} 中登记该视图为动画中状态。
 *
 * <p>构造参数：
 * <ul>
 *   <li>{@code view} — 动画目标视图；</li>
 *   <li>{@code dipOffset} — dip 偏移量，用于还原最终 X 坐标。</li>
 * </ul>
 */
class SlideLeftAnimationListener implements Animation.AnimationListener {
	final LMDSDrawingBoardActivity activity;
	private final View view;
	private final int dipOffset;

	SlideLeftAnimationListener(LMDSDrawingBoardActivity activity, View view, int dipOffset) {
		this.activity = activity;
		this.view = view;
		this.dipOffset = dipOffset;
	}

	// 不处理重复事件
	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// 清除动画
		view.clearAnimation();
		// 计算动画结束位置（左移后的 X 坐标）
		int x = view.getPaddingLeft() - NetworkUtils.dip2Pix(dipOffset, activity.getApplicationContext());
		// 将视图移回最终位置
		activity.updateLayoutXY(view, x, 0);
		ToolFrameLayout toolFrameLayout = (ToolFrameLayout) view.getParent();
		// 标记为非首次显示
		toolFrameLayout.setFirst(false);
		activity.movingAnimations.put(view.getId(), false);
	}

	public void onAnimationStart(Animation animation) {
		// 记录该视图正在播放动画
		activity.movingAnimations.put(view.getId(), true);
	}
}
