/*
 * Tests the tracing board. traceTemplate opens the template chooser, taps the second official
 * template and returns the board once loadingView is invisible. The tests trace in the line layer,
 * then save once to switch to the colour layer and again to store the draft. They check the
 * first-run guide steps, and that back in colour mode returns to lines. They also trace a photo
 * from the album or the camera, and check that a cancelled capture starts nothing.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.util.BitmapUtil;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Trace over a template or photo (from the album tab or the camera). */
public class LMDSDrawingBoardActivityTest extends AppTestBase {

	/** The template chooser as MainActivity's send entry opens it; the second official template tapped. */
	static LMDSDrawingBoardActivity traceTemplate() throws Exception {
		SendComicActivity chooser = start(SendComicActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendComicActivity.class));
		waitFor(() -> chooser.comicAdapter != null);
		GridView grid = chooser.refreshGrid.getRefreshableView();
		// Grid position 1 is the second template, which the saved draft records as stencil 2.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		LMDSDrawingBoardActivity board = start(LMDSDrawingBoardActivity.class, nextStarted());
		waitFor(() -> board.loadingView.getVisibility() == View.INVISIBLE);
		return board;
	}

	@Test
	public void traceATemplateInLinesThenColourAndSaveADraft() throws Exception {
		int uid = loginAs(newUser("描画"));
		LMDSDrawingBoardActivity board = traceTemplate();
		ViewGroup layers = (ViewGroup) board.scaleView.getParent();
		assertTrue(board.scaleView.getBitmap() != null && board.scaleView.getVisibility() == View.VISIBLE);
		// The layer order is template below colour below strokes, so lines stay on top of colour.
		assertTrue(layers.indexOfChild(board.scaleView) < layers.indexOfChild(board.colorPaintView));
		assertTrue(layers.indexOfChild(board.colorPaintView) < layers.indexOfChild(board.strokePaintView));
		assertTrue(board.drawBean.getStenicUrl().startsWith(server.baseUrl()));
		stroke(board, 40, 100, 200, 200);
		assertTrue(inked(board.strokePaintView.getBitmap()));

		// The first save makes the colour layer visible, so the next stroke inks colourPaintView;
		// the second save stores the draft and finishes.
		board.findViewById(R.id.btn_save).performClick();
		assertEquals(View.VISIBLE, board.colorPaintView.getVisibility());
		stroke(board, 60, 120, 100, 300);
		assertTrue(inked(board.colorPaintView.getBitmap()));
		board.findViewById(R.id.btn_save).performClick();
		waitFor(board::isFinishing);

		DrawBean saved = savedDraft();
		assertEquals(uid, saved.getUid());
		assertEquals("TRACING", saved.getType());
		assertEquals(2, saved.getStencilID());
		// The draft keeps a local copy of the template and two floors, and the file of floor 1 is
		// non-empty.
		assertTrue(new File(saved.getStenicLocalPath()).length() > 0);
		List<FloorBean> floors = JSON.parseArray(saved.getFloorWrok(), FloorBean.class);
		assertEquals(2, floors.size());
		assertTrue(new File(floors.get(1).getLocalPath()).length() > 0);
	}

	@Test
	public void theGuideShowsZoomDrawAndMoveOnceAndBackInColourGoesToLines() throws Exception {
		loginAs(newUser("新手"));
		LMDSDrawingBoardActivity board = traceTemplate();
		// The guide goes step by step. guide_1 shows on open, a pinch brings guide_2 without
		// inking, a stroke brings guide_3, and a stroke inside wave_view hides it.
		assertEquals(View.VISIBLE, board.findViewById(R.id.guide_1).getVisibility());
		pinch(board);
		assertEquals(View.VISIBLE, board.findViewById(R.id.guide_2).getVisibility());
		assertFalse(inked(board.strokePaintView.getBitmap()));
		stroke(board, 40, 100, 200, 200);
		assertEquals(View.VISIBLE, board.findViewById(R.id.guide_3).getVisibility());
		View wave = board.findViewById(R.id.wave_view);
		int[] at = new int[2];
		// Window coordinates place this stroke inside wave_view.
		wave.getLocationInWindow(at);
		stroke(board, at[0] + 5, at[1] + 5, at[0] + 15, at[1] + 25);
		assertEquals(View.GONE, board.findViewById(R.id.guide_3).getVisibility());

		board.findViewById(R.id.btn_save).performClick();
		// Back in colour mode goes back to lines instead of finishing the board.
		board.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(board.isFinishing());
		assertEquals(View.INVISIBLE, board.colorPaintView.getVisibility());
		// The guide shows only once: a second board opens without guide_1.
		assertEquals(View.GONE, traceTemplate().findViewById(R.id.guide_1).getVisibility());
	}

	@Test
	public void aPhotoFromTheAlbumOrTheCameraIsTracedAndACancelledOneIsNot() throws Exception {
		loginAs(newUser("描照片"));
		// albumPhoto puts the single photo that the album tab then shows.
		albumPhoto();
		SendComicActivity albumChooser = start(SendComicActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendComicActivity.class));
		albumChooser.findViewById(R.id.album_title).performClick();
		GridView album = albumChooser.findViewById(R.id.album_photo_grid);
		waitFor(() -> album.getChildCount() == 1);
		album.performItemClick(album.getChildAt(0), 0, 0);
		// Picking a photo closes the chooser and opens the board on that photo, and the saved
		// draft records its source as "ALBUM".
		assertTrue(albumChooser.isFinishing());
		LMDSDrawingBoardActivity traced = start(LMDSDrawingBoardActivity.class, nextStarted());
		waitFor(() -> traced.loadingView.getVisibility() == View.INVISIBLE);
		assertTrue(traced.scaleView.getBitmap() != null);
		stroke(traced, 40, 100, 200, 200);
		traced.findViewById(R.id.btn_save).performClick();
		traced.findViewById(R.id.btn_save).performClick();
		waitFor(traced::isFinishing);
		assertEquals("ALBUM", savedDraft().getFrom());

		// Camera files go into a test store under handCashDir.
		TestMediaStore.install(new File(AppState.handCashDir));
		SendComicActivity chooser = start(SendComicActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendComicActivity.class));
		chooser.findViewById(R.id.comic_camera_re).performClick();
		Intent camera = nextStarted();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A cancelled capture shows "您取消了操作" and starts nothing.
		shadowOf(chooser).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertEquals("您取消了操作", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		// This writes a bitmap to AppState.pendingTitle before reporting RESULT_OK, standing in
		// for the picture the camera would have saved. The board then loads it, with source
		// "CAMERA".
		BitmapUtil.savaBitmap(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), AppState.pendingTitle);
		shadowOf(chooser).receiveResult(camera, Activity.RESULT_OK, null);
		LMDSDrawingBoardActivity board = start(LMDSDrawingBoardActivity.class, nextStarted());
		waitFor(() -> board.loadingView.getVisibility() == View.INVISIBLE);
		assertEquals("CAMERA", board.drawBean.getFrom());
		assertTrue(board.scaleView.getBitmap() != null);
	}
}
