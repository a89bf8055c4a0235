package com.brimelor.hua.canves;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished stroke with the paint it was drawn with, kept for undo and redo.
 */
class DrawnPath {
	final Path path;
	final Paint paint;

	DrawnPath(Path path, Paint paint) {
		this.path = path;
		this.paint = paint;
	}
}
