/*
 * Tests cloud backup and restore of drafts through the backup and recover screens, with
 * storedDraft putting a two-page draft into the local database. The main test backs a draft up,
 * deletes it locally, restores it and checks that the pages, files and counts come back. The other
 * tests check that a draft with no pages, or with an altered page file, gets "作品存在异常" and uploads
 * nothing. They also check that the recover screen shows its empty view when there is no backup.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.database.DrawDataManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Back up drafts to the cloud and restore them. */
public class DraftBackUpActivityTest extends AppTestBase {

	/**
	 * Waits for the grid to show its single draft and presses that draft's button. It then waits
	 * for the given toast, which tells which outcome the screen reached.
	 */
	private static void pressFirst(GridView grid, String toast) throws Exception {
		waitFor(() -> grid.getChildCount() == 1);
		grid.getChildAt(0).findViewById(R.id.float_btn).performClick();
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void draftBackedUpAndDeletedComesBackThroughRestoreWithItsPages() throws Exception {
		int uid = loginAs(newUser("画手"));
		DrawBean d = storedDraft(uid);
		RuntimeExceptionDao<DrawBean, Integer> dao = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDrawDataDao();
		DraftActivity drafts = start(DraftActivity.class, new Intent());

		drafts.findViewById(R.id.tv_backup).performClick();
		DraftBackUpActivity backUp = start(DraftBackUpActivity.class, nextStarted());
		pressFirst((GridView) backUp.findViewById(R.id.drawGrid), "备份成功");
		DrawBean saved = dao.queryForId(d.getId());
		// A successful backup writes the cloud id and the backup time onto the local row.
		assertTrue(saved.getCloudPid() > 0 && saved.getBackUpTime() > 0);
		assertEquals(2, backUp.uploadedFloors.size());
		// Each of the two pages is uploaded, and backupUrl equals the last upload URL the server
		// handed out, so the backup itself is uploaded after the pages.
		assertEquals(server.uploadUrls().get(server.uploadUrls().size() - 1), backUp.backupUrl);

		// The local row and its files are deleted directly, so the restore has to rebuild
		// everything from the cloud.
		DrawDataManager.delDataAndFile(dao, saved);
		assertNull(dao.queryForId(d.getId()));
		drafts.findViewById(R.id.tv_recover).performClick();
		DraftRecoverActivity recover = start(DraftRecoverActivity.class, nextStarted());
		pressFirst((GridView) recover.findViewById(R.id.drawGrid), "恢复成功");

		// The restored draft is found by its cloud id and keeps the original vcode and stroke
		// total. Each page keeps its stroke count and gets a local file again.
		DrawBean back = DrawDataManager.queryDrawCloundPid(dao, saved.getCloudPid());
		assertEquals(d.getVcode(), back.getVcode());
		assertEquals(9, back.getNum_syn());
		assertTrue(new File(back.getSynPath()).isFile());
		List<FloorBean> pages = JSON.parseArray(back.getFloorWrok(), FloorBean.class);
		assertEquals(2, pages.size());
		for (FloorBean page : pages) {
			assertEquals(page.getFloorType() * 3, page.getNumStroke());
			assertTrue(new File(page.getLocalPath()).isFile());
		}
		DraftActivity shown = start(DraftActivity.class, new Intent());
		// After restore, the drafts screen lists the draft again.
		assertEquals(1, shown.draftList.getAdapter().getCount());
	}

	@Test
	public void aDraftWithNoPagesIsNotBackedUp() throws Exception {
		DrawBean d = storedDraft(loginAs(newUser("画手")));
		// "[]" leaves the draft with an empty page list, which the backup screen refuses.
		d.setFloorWrok("[]");
		DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDrawDataDao().update(d);
		// The upload count is taken before pressing, to prove afterwards that nothing was
		// uploaded.
		int uploads = server.uploadUrls().size();
		DraftBackUpActivity backUp = start(DraftBackUpActivity.class, new Intent());
		pressFirst((GridView) backUp.findViewById(R.id.drawGrid), "作品存在异常");
		assertEquals(uploads, server.uploadUrls().size());
	}

	@Test
	public void aChangedPageIsNotBackedUpAndNoBackupsShowTheEmptyView() throws Exception {
		DrawBean d = storedDraft(loginAs(newUser("画手")));
		// One byte written over page 1's file makes it differ from what the draft recorded.
		Files.write(Paths.get(JSON.parseArray(d.getFloorWrok(), FloorBean.class).get(1).getLocalPath()), new byte[] { 1 });
		int uploads = server.uploadUrls().size();
		DraftBackUpActivity backUp = start(DraftBackUpActivity.class, new Intent());
		pressFirst((GridView) backUp.findViewById(R.id.drawGrid), "作品存在异常");
		assertEquals(uploads, server.uploadUrls().size());

		// This user never backed anything up, so the recover grid is hidden and the empty view
		// shows.
		DraftRecoverActivity recover = start(DraftRecoverActivity.class, new Intent());
		waitFor(() -> recover.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, recover.drawGrid.getVisibility());
	}
}
