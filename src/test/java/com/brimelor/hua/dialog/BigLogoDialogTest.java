/*
 * Opens a new user's page and waits for the nickname to load, then taps the portrait. It checks
 * that a BigLogoDialog shows the avatar, and that a single down touch dismisses it.
 */
package com.brimelor.hua.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.OpusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A user's avatar shown large from their page; a touch closes it. */
public class BigLogoDialogTest extends AppTestBase {

	@Test
	public void showsTheAvatarLargeUntilTouched() throws Exception {
		int painter = newUser("画师乙");
		OpusActivity page = openUserPage(painter);
		TextView name = (TextView) page.findViewById(R.id.opus_nickname);
		// The nickname arriving shows the user's data has loaded before the portrait is tapped.
		waitFor(() -> "画师乙".equals(name.getText().toString()));
		page.findViewById(R.id.opus_portrait_icon).performClick();

		Dialog big = ShadowDialog.getLatestDialog();
		assertTrue(big instanceof BigLogoDialog && big.isShowing());
		ImageView logo = (ImageView) big.findViewById(R.id.logoImageView);
		// Robolectric records the resource a drawable was made from; any value other than bg_draw
		// means the avatar replaced the placeholder.
		waitFor(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.bg_draw); // loaded, no placeholder
		// The touch at (1,1) goes straight to the dialog's onTouchEvent, so any down touch closes
		// it, not only one outside the image.
		big.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(big.isShowing());
	}
}
