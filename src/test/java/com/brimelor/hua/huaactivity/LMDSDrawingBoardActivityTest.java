package com.brimelor.hua.huaactivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.pull.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LMDSDrawingBoardActivityTest extends AppTestBase {
	static String pic(Bitmap b) {
		return b == null ? "null" : shadowOf(b).getDescription();
	}

	static void stroke(android.app.Activity a, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void explore() throws Exception {
		PaintUploadActivityTest.appStart();
		loginAs(newUser("描画"));
		SendComicActivity chooser = start(SendComicActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendComicActivity.class));
		PullToRefreshGridView grid = (PullToRefreshGridView) chooser.findViewById(R.id.comic_template);
		waitFor(() -> chooser.comicAdapter != null);
		GridView g = (GridView) grid.getRefreshableView();
		System.out.println("grid " + g.getAdapter().getCount() + " children " + g.getChildCount());
		g.performItemClick(g.getChildAt(0), 0, 0);
		Intent next = nextStarted();
		System.out.println("next " + next + " " + next.getExtras());
		LMDSDrawingBoardActivity board = start(LMDSDrawingBoardActivity.class, next);
		waitFor(() -> board.scaleView.getBitmap() != null);
		System.out.println("template " + pic(board.scaleView.getBitmap()) + " local " + board.drawBean.getStenicLocalPath());
		waitFor(() -> board.loadingView.getVisibility() != View.VISIBLE);
		String before = pic(board.strokePaintView.getBitmap());
		stroke(board, 50, 150, 200, 250);
		System.out.println("stroke " + before + " -> " + pic(board.strokePaintView.getBitmap()));
		board.findViewById(R.id.btn_save).performClick();
		stroke(board, 60, 160, 100, 300);
		System.out.println("color " + pic(board.colorPaintView.getBitmap()));
		board.findViewById(R.id.btn_save).performClick();
		waitFor(() -> board.isFinishing());
		System.out.println("next " + nextStarted() + " rows " + DatabaseHelper.getHelper(board).getDrawDataDao().queryForAll());
	}
}
