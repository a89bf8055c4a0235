/*
 * Receives pan offsets in x and y; CanvasMoveListener applies them to every canvas layer.
 */
package com.brimelor.hua.canves;

public interface OnMoveListener {

	public void move(float dx, float dy);
}
