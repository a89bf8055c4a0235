package com.brimelor.hua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.util.DialogLauncher;

/**
 * The "more" sheet of a work or a reply. Its owner (ownerUid, or otherUid when not 0, e.g. the
 * author of the work a reply belongs to) gets "删除", which calls delete(); anyone else gets
 * "举报", which calls onComplain(). delete() closes the sheet and calls onDelete(); callers
 * override one of them. onRemove() and onPush() are further hooks for subclasses, with no row
 * here. The last flag is accepted for the callers' shape and does not change the sheet.
 */
public class MoreDialog extends Dialog {

	private final Context context;
	private final long id;
	private final String content;

	public MoreDialog(Context context, int theme, String level, long id, long secondId, String url,
			String content, int ownerUid, int otherUid, boolean confirmable) {
		super(context, theme);
		this.context = context;
		this.id = id;
		this.content = content;
		SheetLayout sheet = new SheetLayout(context);
		boolean mine = UserSession.uid != 0 && (UserSession.uid == ownerUid || UserSession.uid == otherUid);
		if (mine) {
			sheet.addRow("删除", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					delete();
				}
			});
		} else {
			sheet.addRow("举报", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					onComplain();
				}
			});
		}
		sheet.showIn(this);
	}

	public void delete() {
		dismiss();
		onDelete();
	}

	public void onDelete() {
	}

	public void onRemove() {
	}

	/** Opens the report sheet for this item. */
	public void onComplain() {
		DialogLauncher.jubao(UserSession.accessToken, id, "", content, context);
	}

	public void onPush() {
	}
}
