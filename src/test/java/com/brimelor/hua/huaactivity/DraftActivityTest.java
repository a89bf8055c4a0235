/*
 * Covers the local drafts screen. drawnAndSaved draws two pages on the blank board and returns the
 * DrawBean that its save passes on under "draw". firstDraft opens the drafts list and returns its
 * top row. The tests continue, publish, save to the gallery and delete a draft, and resume a
 * tracing draft with its template and ink. They also check that a draft whose stored files were
 * overwritten is neither opened nor published.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.BlankDrawnActivity;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.DrawView;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.database.DatabaseHelper;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Manage local drafts. */
public class DraftActivityTest extends AppTestBase {

	/** A two-page drawing saved by the blank board's save button. */
	static DrawBean drawnAndSaved() throws Exception {
		BlankDrawnActivity board = pickCanvas(20);
		stroke(board, 40, 60, 200, 160);
		// addPageLayout starts a new page between the two strokes. That is why the draft later
		// reads "2笔" and reopens with two canvases.
		board.findViewById(R.id.addPageLayout).performClick();
		stroke(board, 100, 100, 150, 300);
		board.findViewById(R.id.export).performClick();
		// Saving finishes the board, and the intent it starts carries the saved bean.
		waitFor(board::isFinishing);
		return (DrawBean) nextStarted().getSerializableExtra("draw");
	}

	/** The drafts screen as the Mine tab opens it: its first row. */
	static View firstDraft() {
		DraftActivity drafts = start(DraftActivity.class, new Intent(RuntimeEnvironment.getApplication(), DraftActivity.class));
		// getChildAt(0) gives the first visible row, and callers reach the list itself through the
		// row's parent.
		return ((ListView) drafts.findViewById(R.id.draftList)).getChildAt(0);
	}

	@Test
	public void listContinuePublishSaveToTheGalleryAndDeleteADraft() throws Exception {
		loginAs(newUser("草稿"));
		// Gallery writes go to a folder under the app's files dir, so the test can read the saved
		// file back.
		TestMediaStore gallery = TestMediaStore.install(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery"));
		DrawBean saved = drawnAndSaved();
		View row = firstDraft();
		ListView list = (ListView) row.getParent();
		assertEquals(1, list.getCount());
		assertEquals("2笔", ((TextView) row.findViewById(R.id.draft_desc)).getText().toString());

		row.findViewById(R.id.draft_cover).performClick();
		// The cover reopens the blank board with both pages. The second page still has ink, so its
		// stored image was loaded back.
		ViewGroup pages = (ViewGroup) start(BlankDrawnActivity.class, nextStarted(BlankDrawnActivity.class)).findViewById(R.id.canvas_container);
		assertEquals(2, pages.getChildCount());
		assertTrue(inked(((DrawView) pages.getChildAt(1)).getBitmap()));

		row.findViewById(R.id.draft_upload).performClick();
		Intent upload = nextStarted();
		assertEquals(PaintUploadActivity.class.getName(), upload.getComponent().getClassName());
		assertTrue(upload.getBooleanExtra("draft", false));
		// Publishing passes the same draft, with the "draft" flag set, to the upload screen.
		assertEquals(saved.getId(), ((DrawBean) upload.getSerializableExtra("draw")).getId());

		row.findViewById(R.id.save_image).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已成功保存至"));
		// The gallery receives a non-empty file, and the toast starts with the save message.
		assertTrue(gallery.files.get(0).length() > 0);

		row.findViewById(R.id.delete).performClick();
		// The draft is deleted only after the dialog's positive button is pressed. The list hides
		// once it is empty.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getVisibility() == View.GONE);
		// Deletion removes the database row, the combined image at synPath and the page files;
		// page 1's file is checked here.
		assertNull(DatabaseHelper.getHelper(list.getContext()).getDrawDataDao().queryForId(saved.getId()));
		assertFalse(new File(saved.getSynPath()).exists());
		assertFalse(new File(JSON.parseArray(saved.getFloorWrok(), FloorBean.class).get(1).getLocalPath()).exists());
	}

	@Test
	public void aTracingDraftGoesOnOnTheTracingBoardWithItsLayers() throws Exception {
		loginAs(newUser("描草稿"));
		LMDSDrawingBoardActivity board = LMDSDrawingBoardActivityTest.traceTemplate();
		stroke(board, 40, 100, 200, 200);
		// The first save moves the tracing board from lines to colour, and the second stores the
		// draft and finishes it.
		board.findViewById(R.id.btn_save).performClick();
		board.findViewById(R.id.btn_save).performClick();
		waitFor(board::isFinishing);
		// This consumes the intent started by the save, so the next nextStarted call returns the
		// one opened by the draft cover.
		nextStarted();
		firstDraft().findViewById(R.id.draft_cover).performClick();
		LMDSDrawingBoardActivity again = start(LMDSDrawingBoardActivity.class, nextStarted(LMDSDrawingBoardActivity.class));
		// The board hides loadingView once the template is loaded. Only then do the template
		// bitmap and the resumed ink layer get checked.
		waitFor(() -> again.loadingView.getVisibility() == View.INVISIBLE);
		assertTrue(again.scaleView.getBitmap() != null);
		assertTrue(inked(again.strokePaintView.getBitmap()));
	}

	@Test
	public void aDraftWhoseFilesChangedIsNeitherOpenedNorPublished() throws Exception {
		loginAs(newUser("改动"));
		DrawBean saved = drawnAndSaved();
		// This overwrites page 0's file and the combined image. From then on both continue and
		// publish answer "作品存在异常" and start nothing.
		try (FileWriter w = new FileWriter(JSON.parseArray(saved.getFloorWrok(), FloorBean.class).get(0).getLocalPath())) {
			w.write("changed");
		}
		try (FileWriter w = new FileWriter(saved.getSynPath())) {
			w.write("changed");
		}
		View row = firstDraft();
		row.findViewById(R.id.draft_cover).performClick();
		assertEquals("作品存在异常", ShadowToast.getTextOfLatestToast());
		// The reset keeps the publish check from passing on the toast left by the cover tap.
		ShadowToast.reset();
		row.findViewById(R.id.draft_upload).performClick();
		assertEquals("作品存在异常", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
	}
}
