/*
 * Tests PaintUploadActivity, which publishes a stored drawing draft with a description and at most
 * eight labels. open builds the intent from the DrawBean plus the caller's extra flags, and
 * addLabel goes through the add-label dialog. The first test publishes a draft, finds the work in
 * the newest feed, in the user's tracing list and as the draft's workID, then reopens the same
 * draft as a republish. The second test tries each input limit and checks its toast.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publish a drawing with text and tags. */
public class PaintUploadActivityTest extends AppTestBase {

	private static void addLabel(PaintUploadActivity a, String text) {
		a.findViewById(R.id.addLabelText).performClick();
		// The dialog opened by the click is the latest one, so its input and confirm button are
		// used.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.input_text)).setText(text);
		d.findViewById(R.id.confirm_button).performClick();
	}

	/** Opened with SaveDrawingTask's extras plus the given ones. */
	private static PaintUploadActivity open(DrawBean d, Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintUploadActivity.class).putExtras(extras);
		// All of the caller's extras are copied before draw is added, so draft flags travel along
		// with the drawing.
		return openScreen(PaintUploadActivity.class, intent.putExtra("draw", d));
	}

	@Test
	public void publishedDrawingShowsInNewestAndMyWorksWithItsTagsAndARepublishKeepsTheWork() throws Exception {
		// appStart runs first; OpusActivityTest relies on it to store the upload keys.
		appStart();
		int uid = loginAs(newUser("画手"));
		DrawBean d = storedDraft(uid);
		PaintUploadActivity a = open(d, new Intent());
		waitFor(() -> a.recommendTagLayout.getChildCount() > 0);
		// The first recommended tag plus the typed one give two labels, and the labels array
		// checked below shows the recommended one as 风景.
		a.recommendTagLayout.getChildAt(0).performClick();
		addLabel(a, "星空");
		assertEquals(2, a.labelTagLayout.getChildCount());
		((EditText) a.findViewById(R.id.descriptionEdit)).setText("夜里的山");
		a.findViewById(R.id.publishButton).performClick();
		waitFor(a::isFinishing);

		// A first publish opens MainActivity; the republish below starts nothing.
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		JSONObject work = JSON.parseObject(api("/huapp/topLatest/dynamic", "uid", uid)).getJSONArray("rows").getJSONObject(0);
		assertEquals("夜里的山", work.getJSONObject("content").getString("word"));
		assertEquals("[\"风景\",\"星空\"]", work.getJSONArray("labels").toJSONString());
		JSONObject mine = JSON.parseObject(api("/dynamic/v2/my/tracing/" + uid, "uid", uid)).getJSONArray("rows").getJSONObject(0);
		// The feed and the user's tracing list must show the same id, and the reloaded draft row
		// must hold that id as its workID.
		assertEquals(work.getIntValue("id"), mine.getIntValue("id"));
		d = DatabaseHelper.getHelper(a).getDrawDataDao().queryForId(d.getId());
		assertEquals(work.getLongValue("id"), (long) d.getWorkID());

		// From the drafts (DraftClickListener's extras): the work's labels come back, and no main screen follows.
		destroyScreens();
		// The draft and form extras match what opening from the drafts passes; waiting for two
		// label children shows that the work's labels were loaded back.
		PaintUploadActivity b = open(d, new Intent().putExtra("draft", true).putExtra("form", "yun_paint"));
		waitFor(() -> b.labelTagLayout.getChildCount() == 2);
		((EditText) b.findViewById(R.id.descriptionEdit)).setText("夜里的山 二稿");
		b.findViewById(R.id.publishButton).performClick();
		waitFor(b::isFinishing);
		assertNull(nextStarted());
		work = JSON.parseObject(api("/huapp/topLatest/dynamic", "uid", uid)).getJSONArray("rows").getJSONObject(0);
		// The newest work keeps the first publish's id, so the republish changed that work instead
		// of adding a new one.
		assertEquals(mine.getIntValue("id"), work.getIntValue("id"));
		assertEquals("夜里的山 二稿", work.getJSONObject("content").getString("word"));
		assertEquals("[\"风景\",\"星空\"]", work.getJSONArray("labels").toJSONString());
	}

	@Test
	public void labelsAndTextOverTheLimitsAreRefused() throws Exception {
		PaintUploadActivity a = open(storedDraft(loginAs(newUser("画手"))), new Intent());
		// A single space is refused as empty.
		addLabel(a, " ");
		assertEquals("文字不能为空", ShadowToast.getTextOfLatestToast());
		// Sixteen characters are refused as too long.
		addLabel(a, "一二三四五六七八九十一二三四五六");
		assertEquals("字数超过限制", ShadowToast.getTextOfLatestToast());
		addLabel(a, "标签1");
		addLabel(a, "标签1");
		assertEquals("该标签已经选择过", ShadowToast.getTextOfLatestToast());
		// Labels 2 to 8 fill the remaining seven places, so the next tap on add is refused at 8
		// and the count stays 8.
		for (int i = 2; i <= 8; i++) {
			addLabel(a, "标签" + i);
		}
		a.findViewById(R.id.addLabelText).performClick();
		assertEquals(8, a.labelTagLayout.getChildCount());
		assertEquals("标签最多能挂8个", ShadowToast.getTextOfLatestToast());
		waitFor(() -> a.recommendTagLayout.getChildCount() > 0);
		// The reset makes sure the next check sees the toast from the recommended tag, which
		// differs from the add-label toast by one character.
		ShadowToast.reset();
		a.recommendTagLayout.getChildAt(0).performClick();
		assertEquals("标签最多能打8个", ShadowToast.getTextOfLatestToast());

		EditText text = (EditText) a.findViewById(R.id.descriptionEdit);
		// 140 copies of 画 leave the counter at 0 and one more makes it -1, so the counter shows
		// 140 minus the length, and a negative value blocks publishing.
		text.setText(new String(new char[140]).replace('\0', '画'));
		assertEquals("0", a.tipText.getText().toString());
		text.append("画");
		assertEquals("-1", a.tipText.getText().toString());
		a.findViewById(R.id.publishButton).performClick();
		assertEquals("文字超过限制字数", ShadowToast.getTextOfLatestToast());
	}
}
