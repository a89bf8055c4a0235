package com.brimelor.hua.canves;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.huaactivity.OriginalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BlankDrawnActivityTest extends AppTestBase {
	static String pic(Bitmap b) {
		try {
			return shadowOf(b).getDescription();
		} catch (UnsupportedOperationException nativeGraphics) {
			int[] px = new int[b.getWidth() * b.getHeight()];
			b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
			return String.valueOf(java.util.Arrays.hashCode(px));
		}
	}


	static void stroke(android.app.Activity a, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void explore() throws Exception {
		loginAs(newUser("画手"));
		OriginalActivity picker = start(OriginalActivity.class, new Intent(RuntimeEnvironment.getApplication(), OriginalActivity.class));
		ViewPager pager = (ViewPager) picker.findViewById(R.id.spin_view_pager);
		System.out.println("pager " + pager.getWidth() + " items " + pager.getChildCount() + " cur " + pager.getCurrentItem() + " scroll " + pager.getScrollX());
		View cur = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View c = pager.getChildAt(i);
			System.out.println(" child " + c.getLeft());
			if (c.getLeft() <= pager.getScrollX() + 10 && c.getRight() > pager.getScrollX()) cur = c;
		}
		cur.performClick();
		Intent next = nextStarted();
		System.out.println("next " + next);
		BlankDrawnActivity board = start(BlankDrawnActivity.class, next);
		waitFor(() -> true);
		DrawView page = board.canvasView;
		System.out.println("page " + page.getWidth() + "x" + page.getHeight() + " bm " + page.getBitmap().getWidth());
		String before = pic(page.getBitmap());
		System.out.println("before: " + before);
		stroke(board, 50, 100, 200, 150);
		System.out.println("after stroke: " + pic(page.getBitmap()) + " undoEmpty " + page.isUndoEmpty());
		board.findViewById(R.id.drawUndo).performClick();
		System.out.println("after undo: " + pic(page.getBitmap()) + " undoEmpty " + page.isUndoEmpty());
		stroke(board, 50, 100, 200, 150);
		board.findViewById(R.id.addPageLayout).performClick();
		System.out.println("pages " + board.canvasContainer.getChildCount() + " list " + board.floorAdapter.getCount());
		stroke(board, 60, 60, 100, 200);
		board.findViewById(R.id.deletePageLayout).performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		System.out.println("dialog " + d);
		board.findViewById(R.id.export).performClick();
		waitFor(() -> board.isFinishing());
		System.out.println("next " + nextStarted() + " rows " + DatabaseHelper.getHelper(board).getDrawDataDao().queryForAll().size());
		com.brimelor.hua.huaactivity.DraftActivity drafts = start(com.brimelor.hua.huaactivity.DraftActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.brimelor.hua.huaactivity.DraftActivity.class));
		android.widget.ListView list = (android.widget.ListView) drafts.findViewById(R.id.draftList);
		System.out.println("list " + list.getAdapter().getCount() + " children " + list.getChildCount());
		View row = list.getChildAt(0);
		row.findViewById(R.id.draft_cover).performClick();
		Intent re = nextStarted();
		System.out.println("re " + re);
		BlankDrawnActivity again = start(BlankDrawnActivity.class, re);
		System.out.println("pages " + again.canvasContainer.getChildCount() + " pic " + pic(again.canvasView.getBitmap()));
		row.findViewById(R.id.save_image).performClick();
		System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.draft_upload).performClick();
		System.out.println("up " + nextStarted());
		row.findViewById(R.id.delete).performClick();
		android.app.AlertDialog ad = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		ad.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		System.out.println("rows " + DatabaseHelper.getHelper(board).getDrawDataDao().queryForAll().size() + " list " + list.getAdapter().getCount());
	}
}
