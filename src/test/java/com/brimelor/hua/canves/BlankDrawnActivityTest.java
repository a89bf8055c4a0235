/*
 * Drives BlankDrawnActivity as a user would: strokes, undo, colour picking through
 * ColorPanelActivity, adding, hiding and deleting pages, then export. The first test uses canvas
 * 20, which hides the four-box guide, and ends by reading the saved DrawBean and its JSON list of
 * pages. The second uses canvas 21, where the guide shows, and zoom and pan must stay equal across
 * the page, whiteScaleView and boxView.
 */
package com.brimelor.hua.canves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.ColorPanelActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Draw on a blank or four-box canvas and save a draft. */
public class BlankDrawnActivityTest extends AppTestBase {

	@Test
	public void drawUndoAddHideAndDeleteAPageAndSaveADraft() throws Exception {
		int uid = loginAs(newUser("画手"));
		BlankDrawnActivity board = pickCanvas(20);
		assertEquals(View.GONE, board.boxView.getVisibility());
		DrawView page = board.canvasView;
		stroke(board, 40, 60, 200, 160);
		assertTrue(inked(page.getBitmap()));
		// With one stroke on the page, a single undo leaves the bitmap with no ink, so inked goes
		// from true to false.
		board.findViewById(R.id.drawUndo).performClick();
		assertFalse(inked(page.getBitmap()));
		board.findViewById(R.id.drawColor).performClick();
		Intent pick = nextStarted();
		ColorPanelActivity panel = start(ColorPanelActivity.class, pick);
		View colours = panel.findViewById(R.id.color_view);
		// A down touch 9 px in from the top-right corner of the colour view picks a colour; the
		// test only requires it to differ from black, the default passed to getIntExtra below.
		colours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, colours.getWidth() - 9, 9, 0));
		panel.findViewById(R.id.btn_confirm).performClick();
		Intent colour = shadowOf(panel).getResultIntent();
		// The panel's result code and intent are fed back to the board against the original pick
		// intent, which is how the board learns the chosen brush colour.
		shadowOf(board).receiveResult(pick, shadowOf(panel).getResultCode(), colour);
		int chosen = colour.getIntExtra("color_value", Color.BLACK);
		assertTrue(chosen != Color.BLACK && chosen == page.getmBrushColor());
		stroke(board, 40, 60, 200, 160);

		// Adding a page puts a new DrawView in canvasView, so the first page stays referenced by
		// page for the later identity check.
		board.findViewById(R.id.addPageLayout).performClick();
		DrawView second = board.canvasView;
		stroke(board, 100, 100, 150, 300);
		assertTrue(inked(second.getBitmap()));
		board.findViewById(R.id.toolToggle).performClick();
		ListView pages = (ListView) board.findViewById(R.id.listView1);
		// The thumbnail list fills asynchronously; waiting for two rows ensures both pages are
		// listed before the second is tapped.
		waitFor(() -> pages.getChildCount() == 2);
		// Tapping the second thumbnail hides that page; the delete below needs the dialog's Save
		// button to confirm, and leaves one child with the first page current again.
		pages.getChildAt(1).findViewById(R.id.page_thumbnail_bg).performClick();
		assertEquals(View.GONE, second.getVisibility());
		board.findViewById(R.id.deletePageLayout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.Save).performClick();
		assertEquals(1, board.canvasContainer.getChildCount());
		assertSame(page, board.canvasView);

		board.findViewById(R.id.export).performClick();
		waitFor(board::isFinishing);
		DrawBean saved = savedDraft();
		assertEquals(uid, saved.getUid());
		// One page remains after the delete, so the draft records 1 and its composite file must be
		// non-empty.
		assertEquals(1, saved.getNum_syn());
		assertTrue(new File(saved.getSynPath()).length() > 0);
		// getFloorWrok holds the pages as a JSON array of FloorBean; the first entry's local image
		// file must exist with content.
		FloorBean floor = JSON.parseArray(saved.getFloorWrok(), FloorBean.class).get(0);
		assertTrue(new File(floor.getLocalPath()).length() > 0);
	}

	@Test
	public void fourBoxesZoomAndMoveWithThePageUndoOnAFreshPageAndPageLimits() {
		BlankDrawnActivity board = pickCanvas(21);
		assertEquals(View.VISIBLE, board.boxView.getVisibility());
		pinch(board);
		DrawView page = board.canvasView;
		// After a pinch, the same scale above 1 must hold on the page and on both overlay views.
		assertTrue(page.scale > 1 && page.scale == board.whiteScaleView.scale && page.scale == board.boxView.scale);
		float x = page.transX;
		int[] at = new int[2];
		board.findViewById(R.id.colorWave).getLocationInWindow(at);
		// A drag starting at the colorWave control's window position moves the page: transX
		// changes and both overlays' focusX take the same value.
		stroke(board, at[0] + 5, at[1] + 5, at[0] + 15, at[1] + 15);
		assertTrue(page.transX != x && page.transX == board.whiteScaleView.focusX && page.transX == board.boxView.focusX);

		// Undo on a page with nothing drawn still leaves it blank.
		board.findViewById(R.id.drawUndo).performClick();
		assertFalse(inked(page.getBitmap()));
		board.findViewById(R.id.deletePageLayout).performClick();
		// With only one page, delete shows no confirmation dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
		// Three adds from one page leave three children, so the third add is refused and three
		// pages is the limit.
		for (int i = 0; i < 3; i++) {
			board.findViewById(R.id.addPageLayout).performClick();
		}
		assertEquals(3, board.canvasContainer.getChildCount());
	}
}
