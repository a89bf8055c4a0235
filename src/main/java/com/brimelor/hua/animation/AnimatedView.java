/*
 * Draws a press highlight for a host view, which must pass its touch events to onTouchEvent and
 * call onDraw from its own drawing. A press starts a fade-in and a release starts a fade-out, each
 * a 300 ms TimeUpdateAnimation run on the host. The animation and its listeners receive this
 * object, and onDraw paints from the alpha and currentAlpha fields they share.
 */
package com.brimelor.hua.animation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

/**
 * 按钮的触摸效果：按下时淡入，抬起后淡出。开启波纹时从触点画一个逐渐扩大的圆，
 * 否则整块圆角区域一起变色。
 */
public class AnimatedView {

	private static final int DURATION = 300;

	final View view;
	boolean animating = false;
	boolean pendingStop = false;
	/** 是否有波纹 */
	boolean fadeInEnabled = false;
	/** 波纹当前半径，随淡入从0增长到maxAlpha */
	float currentAlpha = 0;
	/** 波纹最大半径 */
	float maxAlpha = 0;
	/** 效果当前透明度，0-255 */
	int alpha = 0;
	int fadeOutAlpha = 0;

	private int effectColor = Color.BLACK;
	private int clipRadius = 0;
	private float touchX;
	private float touchY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private final Path clip = new Path();

	public AnimatedView(View view) {
		this.view = view;
	}

	public void setHasRippleEffect(boolean hasRipple) {
		fadeInEnabled = hasRipple;
	}

	public void setEffectColor(int color) {
		effectColor = color;
	}

	public void setClipRadius(int radius) {
		clipRadius = radius;
	}

	public void onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = event.getX();
			touchY = event.getY();
			// The diagonal, so a circle centred on any touch point reaches every corner: a 300 x
			// 400 view gives 500.
			maxAlpha = (float) Math.hypot(view.getWidth(), view.getHeight());
			// Cleared so a release left over from an earlier press cannot cut this fade-in short.
			pendingStop = false;
			start(new FadeInListener(this));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 淡入未结束时等它结束再淡出
			if (animating) {
				pendingStop = true;
			} else {
				stop();
			}
			break;
		}
	}

	/** 开始淡出 */
	void stop() {
		pendingStop = false;
		start(new FadeOutListener(this));
	}

	private void start(TimeUpdateListener listener) {
		Animation animation = new TimeUpdateAnimation(this, listener);
		animation.setDuration(DURATION);
		animation.setAnimationListener(new AnimationStateListener(this));
		view.startAnimation(animation);
	}

	public void onDraw(Canvas canvas) {
		if (alpha <= 0) {
			return;
		}
		paint.setColor(effectColor);
		// setColor also sets the alpha, so the fade alpha is applied after it and scaled by the
		// colour's own alpha: alpha 128 with a colour alpha of 128 gives 64.
		paint.setAlpha(alpha * Color.alpha(effectColor) / 255);
		bounds.set(0, 0, view.getWidth(), view.getHeight());
		if (fadeInEnabled) {
			// 波纹限制在按钮的圆角范围内
			clip.reset();
			clip.addRoundRect(bounds, clipRadius, clipRadius, Path.Direction.CW);
			canvas.save();
			canvas.clipPath(clip);
			canvas.drawCircle(touchX, touchY, currentAlpha, paint);
			canvas.restore();
		} else {
			canvas.drawRoundRect(bounds, clipRadius, clipRadius, paint);
		}
	}
}
