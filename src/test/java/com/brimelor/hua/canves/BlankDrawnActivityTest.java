package com.brimelor.hua.canves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.huaactivity.ColorPanelActivity;
import com.brimelor.hua.huaactivity.OriginalActivity;
import com.brimelor.hua.huaactivity.PaintUploadActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J26: draw on a blank or four-box canvas and save a draft. */
public class BlankDrawnActivityTest extends AppTestBase {

	/** A finger stroke as the app receives it, in window coordinates. */
	public static void stroke(Activity a, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** Two fingers spread from 180 to 230 to 300 pixels apart: a zoom in. */
	public static void pinch(Activity a) {
		MotionEvent.PointerProperties[] pp = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		pp[1].id = 1;
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | 1 << 8, MotionEvent.ACTION_UP };
		float[] spans = { 180, 180, 230, 300, 300, 300 };
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < actions.length; i++) {
			MotionEvent.PointerCoords[] pc = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			pc[0].x = 160 - spans[i] / 2;
			pc[1].x = 160 + spans[i] / 2;
			pc[0].y = pc[1].y = 250;
			a.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], i % 5 == 0 ? 1 : 2, pp, pc, 0, 0, 1, 1, 0, 0,
					InputDevice.SOURCE_TOUCHSCREEN, 0));
		}
	}

	/** Whether a page holds ink: its pixels (native graphics) or what was drawn on it (legacy). */
	public static boolean inked(Bitmap b) {
		try {
			return !shadowOf(b).getDescription().replaceFirst("^Bitmap \\(\\d+ x \\d+\\)", "").trim().isEmpty();
		} catch (UnsupportedOperationException nativeGraphics) {
			return !b.sameAs(Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig()));
		}
	}

	/** The canvas picker as MainActivity's send entry opens it; the page at item (20 白布, 21 四格) tapped. */
	public static BlankDrawnActivity board(int item) {
		OriginalActivity picker = start(OriginalActivity.class, new Intent(RuntimeEnvironment.getApplication(), OriginalActivity.class));
		ViewPager pager = (ViewPager) picker.findViewById(R.id.spin_view_pager);
		pager.setCurrentItem(item, false);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).performClick();
			}
		}
		assertTrue(picker.isFinishing());
		return start(BlankDrawnActivity.class, nextStarted());
	}

	@Test
	public void drawUndoAddHideAndDeleteAPageAndSaveADraft() throws Exception {
		int uid = loginAs(newUser("画手"));
		BlankDrawnActivity board = board(20);
		assertEquals(View.GONE, board.boxView.getVisibility());
		DrawView page = board.canvasView;
		stroke(board, 40, 60, 200, 160);
		assertTrue(inked(page.getBitmap()));
		board.findViewById(R.id.drawUndo).performClick();
		assertFalse(inked(page.getBitmap()));
		board.findViewById(R.id.drawColor).performClick();
		Intent pick = nextStarted();
		ColorPanelActivity panel = start(ColorPanelActivity.class, pick);
		View colours = panel.findViewById(R.id.color_view);
		colours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, colours.getWidth() - 9, 9, 0));
		panel.findViewById(R.id.btn_confirm).performClick();
		Intent colour = shadowOf(panel).getResultIntent();
		shadowOf(board).receiveResult(pick, shadowOf(panel).getResultCode(), colour);
		int chosen = colour.getIntExtra("color_value", Color.BLACK);
		assertTrue(chosen != Color.BLACK && chosen == page.getmBrushColor());
		stroke(board, 40, 60, 200, 160);

		board.findViewById(R.id.addPageLayout).performClick();
		DrawView second = board.canvasView;
		stroke(board, 100, 100, 150, 300);
		assertTrue(inked(second.getBitmap()));
		board.findViewById(R.id.toolToggle).performClick();
		ListView pages = (ListView) board.findViewById(R.id.listView1);
		waitFor(() -> pages.getChildCount() == 2);
		pages.getChildAt(1).findViewById(R.id.page_thumbnail_bg).performClick();
		assertEquals(View.GONE, second.getVisibility());
		board.findViewById(R.id.deletePageLayout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.Save).performClick();
		assertEquals(1, board.canvasContainer.getChildCount());
		assertSame(page, board.canvasView);

		board.findViewById(R.id.export).performClick();
		waitFor(board::isFinishing);
		Intent upload = nextStarted();
		assertEquals(PaintUploadActivity.class.getName(), upload.getComponent().getClassName());
		DrawBean saved = DatabaseHelper.getHelper(board).getDrawDataDao()
				.queryForId(((DrawBean) upload.getSerializableExtra("draw")).getId());
		assertEquals(uid, saved.getUid());
		assertEquals(1, saved.getNum_syn());
		assertTrue(new File(saved.getSynPath()).length() > 0);
		FloorBean floor = JSON.parseArray(saved.getFloorWrok(), FloorBean.class).get(0);
		assertTrue(new File(floor.getLocalPath()).length() > 0);
	}

	@Test
	public void fourBoxesZoomAndMoveWithThePageUndoOnAFreshPageAndPageLimits() {
		BlankDrawnActivity board = board(21);
		assertEquals(View.VISIBLE, board.boxView.getVisibility());
		pinch(board);
		DrawView page = board.canvasView;
		assertTrue(page.scale > 1 && page.scale == board.whiteScaleView.scale && page.scale == board.boxView.scale);
		float x = page.transX;
		int[] at = new int[2];
		board.findViewById(R.id.colorWave).getLocationInWindow(at);
		stroke(board, at[0] + 5, at[1] + 5, at[0] + 15, at[1] + 15);
		assertTrue(page.transX != x && page.transX == board.whiteScaleView.focusX && page.transX == board.boxView.focusX);

		board.findViewById(R.id.drawUndo).performClick();
		assertFalse(inked(page.getBitmap()));
		board.findViewById(R.id.deletePageLayout).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		for (int i = 0; i < 3; i++) {
			board.findViewById(R.id.addPageLayout).performClick();
		}
		assertEquals(3, board.canvasContainer.getChildCount());
	}
}
