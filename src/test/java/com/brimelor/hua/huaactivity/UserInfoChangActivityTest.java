/*
 * Tests profile editing reached by tapping the nickname on the Mine tab. The avatar goes through
 * an album pick, CropActivity and a result with code 8; then gender, nickname and sign are set and
 * saved. Results are checked on the user's own OpusActivity page once its basicInfo is loaded. The
 * refusal cases must keep the screen open and leave the stored nickname unchanged.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Edit my profile from the Mine tab. */
public class UserInfoChangActivityTest extends AppTestBase {

	/** Destroyed at the end of each test: a live one would take the next test's UploadEvent. */
	private static ActivityController<UserInfoChangActivity> openFromMine() throws Exception {
		MainActivity main = start(MainActivity.class, new Intent());
		main.findViewById(R.id.main_tab_mine).performClick();
		// Waits until the Mine tab has filled the nickname, so the editor opens with the loaded
		// profile.
		waitFor(() -> main.findViewById(R.id.mine_nickname) != null
				&& ((TextView) main.findViewById(R.id.mine_nickname)).getText().length() > 0);
		main.findViewById(R.id.mine_nickname).performClick();
		return Robolectric.buildActivity(UserInfoChangActivity.class, nextStarted()).setup();
	}

	private static OpusActivity myPage(int me) throws Exception {
		OpusActivity page = openUserPage(me);
		waitFor(() -> page.basicInfo != null);
		return page;
	}

	@Test
	public void editedAvatarNicknameSignAndGenderShowOnMyPage() throws Exception {
		appStart(); // the start stores the upload keys
		int me = loginAs(newUser("旧名"));
		ActivityController<UserInfoChangActivity> screen = openFromMine();
		UserInfoChangActivity edit = screen.get();
		assertEquals("旧名", ((EditText) edit.findViewById(R.id.user_detail_nickname_ed)).getText().toString());

		edit.findViewById(R.id.more_profile_avatar).performClick();
		choose(edit.popupMenu, "相册选择");
		Intent pick = nextStarted();
		// A RESULT_OK reply with the album photo's URI answers the pick request, after which the
		// crop screen is started.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(albumPhotoUri()));
		Intent crop = nextStarted();
		CropActivity cropper = start(CropActivity.class, crop);
		cropper.findViewById(R.id.btn_confirm).performClick();
		// The crop screen's result, taken after its confirm click, is handed back to the edit
		// screen with code 8.
		shadowOf(edit).receiveResult(crop, 8, shadowOf(cropper).getResultIntent());

		edit.findViewById(R.id.user_gender_btn).performClick();
		choose(edit.popupMenu, "女");
		((EditText) edit.findViewById(R.id.user_detail_nickname_ed)).setText("新名");
		((EditText) edit.findViewById(R.id.user_sign_tv)).setText("爱画画");
		// The centre title button saves; on success the screen finishes.
		edit.findViewById(R.id.base_title_center).performClick();
		waitFor(edit::isFinishing);
		// Destroyed before the page checks so this screen cannot take a later UploadEvent.
		screen.destroy();

		OpusActivity page = myPage(me);
		assertEquals("新名", ((TextView) page.findViewById(R.id.opus_nickname)).getText().toString());
		assertEquals("爱画画", ((TextView) page.findViewById(R.id.opus_desc)).getText().toString());
		assertEquals(R.drawable.sex_female, shadowOf(((ImageView) page.findViewById(R.id.gender_icon)).getDrawable()).getCreatedFromResId());
		List<String> uploads = server.uploadUrls();
		// The portrait on the page must be the most recent upload, the cropped avatar.
		assertEquals(uploads.get(uploads.size() - 1), page.basicInfo.getPortrait());
	}

	@Test
	public void emptyOrLongNicknameAndLongSignAreRefused() throws Exception {
		int me = loginAs(newUser("旧名"));
		ActivityController<UserInfoChangActivity> screen = openFromMine();
		UserInfoChangActivity edit = screen.get();
		EditText nick = (EditText) edit.findViewById(R.id.user_detail_nickname_ed);
		EditText sign = (EditText) edit.findViewById(R.id.user_sign_tv);
		// A whitespace-only nickname counts as empty, 11 characters exceed the 10-character limit
		// and 201 sign characters exceed 200.
		String[][] cases = { { "   ", "", "用户名不能为空" }, { "一二三四五六七八九十一", "", "用户名不能超过10个字" },
				{ "新名", new String(new char[201]).replace('\0', '画'), "签名不能超过200个字" } };
		for (String[] c : cases) {
			nick.setText(c[0]);
			sign.setText(c[1]);
			edit.findViewById(R.id.base_title_center).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			// A refused save keeps the screen open.
			assertFalse(edit.isFinishing());
		}
		screen.destroy();
		// The stored nickname is still the old one after all three refusals.
		assertEquals("旧名", ((TextView) myPage(me).findViewById(R.id.opus_nickname)).getText().toString());
	}
}
