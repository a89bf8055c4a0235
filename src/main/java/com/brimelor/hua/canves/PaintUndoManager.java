/*
 * Undo and redo for a PaintView by replay. The class keeps its own ARGB_8888 base bitmap. On each
 * undo or redo it copies that base into a fresh paintBitmap and redraws every path in the view's
 * undoList on top. addPath bounds the undo list by flattening the oldest path into the base. undo
 * and redo each move one path between the PaintView's undoList and redoList. After a step, it
 * updates stepCount and notifies the view's callback with true for redo and false for undo.
 */
package com.brimelor.hua.canves;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.NetworkUtils;

class PaintUndoManager {

    /**
     * With a limit of 20, addPath alone never leaves more than 21 entries. At 21 the oldest is
     * merged into the base before the new path is added, so the list goes 21, 20, 21.
     */
    private int undoLimit;
    final PaintView paintView;
    /**
     * Base image: the starting picture plus any paths flattened out of the undo list. Every replay
     * starts from it.
     */
    private Bitmap bitmap;
    private Canvas canvas;

    public PaintUndoManager(PaintView paintView, final Bitmap bitmap) {
        this.paintView = paintView;
        this.undoLimit = 20;
        this.bitmap = BitmapUtil.getBitmapFromBitmap(bitmap,
                Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas();
        this.canvas.setBitmap(this.bitmap);
    }

    public void addPath(DrawnPath drawnPath) {
        // 超出撤销上限时, 把最早的路径画到底图上
        if (this.paintView.undoList.size() > this.undoLimit) {
            DrawnPath removedPath = this.paintView.undoList.remove(0);
            // Drawing the evicted path into the base keeps it visible in later replays, although
            // it can no longer be undone.
            this.canvas.drawPath(removedPath.path, removedPath.paint);
        }
        this.paintView.undoList.add(drawnPath);
    }

    public boolean isRedoEmpty() {
        return this.paintView.redoList.size() == 0;
    }

    public boolean isUndoEmpty() {
        return this.paintView.undoList.size() == 0;
    }

    // 回收bitmap
    public void recycle() {
        // The null and isRecycled checks make a second recycle call do nothing.
        if (this.bitmap != null && !bitmap.isRecycled()) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    public void redo() {
        if (paintView.redoList == null || paintView.redoList.size() <= 0) {
            return;
        }
        // Replay works on a fresh copy, so undo and redo leave the base bitmap itself unpainted.
        this.paintView.paintBitmap = BitmapUtil.getBitmapFromBitmap(
                this.bitmap, Bitmap.Config.ARGB_8888);
        this.paintView.paintCanvas.setBitmap(this.paintView.paintBitmap);
        // The front of redoList is where undo inserts, so the most recently undone path comes back
        // first.
        DrawnPath drawnPath = this.paintView.redoList.remove(0);
        this.paintView.undoList.add(drawnPath);

        for (DrawnPath path : this.paintView.undoList) {
            this.paintView.paintCanvas.drawPath(path.path, path.paint);
        }

        if (this.paintView.actionCallback != null) {
            // 刷新撤销按钮
            paintView.stepCount++;
            this.paintView.actionCallback.callback(true);
        }
    }

    // 删除还原列表
    public void removeAllRedoList() {
        NetworkUtils.removeAll(this.paintView.redoList);
    }

    // 删除撤消列表
    public void removeAllUndoList() {
        NetworkUtils.removeAll(this.paintView.undoList);
    }

    public void undo() {
        if (paintView.undoList == null || paintView.undoList.size() <= 0) {
            return;
        }

        this.paintView.paintBitmap = BitmapUtil.getBitmapFromBitmap(
                this.bitmap, Bitmap.Config.ARGB_8888);
        this.paintView.paintCanvas.setBitmap(this.paintView.paintBitmap);
        DrawnPath removedPath = this.paintView.undoList
                .remove(this.paintView.undoList.size() - 1);

        // Inserting at the front keeps last-undone-first order. For example, undoing C then B
        // leaves the redo list as [B, C], and redo restores B before C.
        this.paintView.redoList.add(0, removedPath);

        for (DrawnPath path : this.paintView.undoList) {
            this.paintView.paintCanvas.drawPath(path.path, path.paint);
        }

        // stepCount and the callback change only when a callback is set.
        if (this.paintView.actionCallback != null) {
            paintView.stepCount--;
            this.paintView.actionCallback.callback(false);
        }
    }

}
