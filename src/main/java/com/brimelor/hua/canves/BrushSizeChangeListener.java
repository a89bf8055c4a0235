/*
 * Maps the size seek bar onto the active page. The progress value becomes the pencil or the eraser
 * width, depending on the activity's brush mode, and is stored back on the activity. It also sets
 * the preview circle's size and the size label.
 */
package com.brimelor.hua.canves;

import android.widget.SeekBar;

import com.brimelor.hua.util.NetworkUtils;

class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
	final BlankDrawnActivity activity;

	BrushSizeChangeListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 0 is clamped to width 1, so neither tool ever gets a zero width. The label then
		// reads 1 while the preview circle shrinks to 0.
		if (progress != 0) {
			if (activity.isBrushMode) {
				activity.canvasView.toBrush();
				activity.canvasView.setBrush_pencil(progress);
				// 修改刷子尺寸
				activity.brushSize = progress;
			} else {
				activity.canvasView.toEraser();
				activity.canvasView.setBrush_eraser(progress);
				activity.eraserSize = progress;
			}
			// The preview radius is half the width, converted from dip. Integer division applies,
			// so progress 20 gives dip2Pix(10) and progress 1 gives dip2Pix(0).
			activity.colorCircle.setCiclre(NetworkUtils.dip2Pix(progress / 2, activity));
			activity.sizeText.setText(progress + "");
		} else {
			if (activity.isBrushMode) {
				activity.canvasView.toBrush();
				activity.canvasView.setBrush_pencil(1);
				activity.brushSize = 1;
			} else {
				activity.canvasView.toEraser();
				activity.canvasView.setBrush_eraser(1);
				activity.eraserSize = 1;
			}
			activity.colorCircle.setCiclre(NetworkUtils.dip2Pix(0, activity));
			activity.sizeText.setText(1 + "");
		}
	}

	@Override public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
