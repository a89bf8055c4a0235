/*
 * Handler callback that runs the draft backup sequence on the activity's handler thread, reading
 * and changing DraftBackUpActivity's shared fields. Message 28 steps through a chain of uploads:
 * each floor item while floorIndex is below the floor count, then the "syn" file, then sometimes a
 * "temp" stencil, and at last submitBackup. Message 30 writes the finished backup onto the
 * selected draft and saves it. Messages 29 and 31 reset progress, 8 refreshes the list and 40
 * shows an error toast.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.LoadingDialog;

import org.apache.commons.lang3.StringUtils;

class DraftBackUpHandler implements Handler.Callback {

	final DraftBackUpActivity activity;

	DraftBackUpHandler(DraftBackUpActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		case 8:
			activity.backUpAdapter.notifyDataSetChanged();
			break;
		case 28:
			// While floors remain, uploadFile runs again with the current type and an empty path.
			// floorIndex is not changed here, so moving past each floor depends on the upload
			// code.
			if (activity.floorIndex < activity.floorItems.size()) {
				activity.uploadFile(activity.uploadType, "");
			} else {
				if (activity.uploadType.equals("syn")) {

					// A draft with no cloud id and no stencil id that did not come from CREATION
					// also uploads its local stencil as "temp" before submitting. Any other draft
					// submits right after the syn file.
					if (activity.selectedDraw.getCloudPid() == 0 && activity.selectedDraw.getStencilID() == 0
							&& !StringUtils.equals("CREATION", activity.fromType)) {
						activity.uploadType = "temp";
						activity.uploadFile(activity.uploadType, activity.selectedDraw.getStenicLocalPath());
					} else {
						activity.submitBackup();
					}

				} else if (activity.uploadType.equals("floor")) {
					activity.uploadType = "syn";
					activity.uploadFile(activity.uploadType, activity.selectedDraw.getSynPath());
				} else if (activity.uploadType.equals("temp")) {
					activity.submitBackup();
				}
			}
			break;
		case 29:
			if (LoadingDialog.isShowing()) {
				LoadingDialog.dismiss();
			}
			// Clearing floor progress and the uploaded floors means the next attempt starts again
			// at index 0.
			activity.floorIndex = 0;
			activity.uploadedFloors = null;
			break;
		case 30:
			ToastUtils.showToast("备份成功", activity.toast, activity);
			if (LoadingDialog.isShowing()) {
				LoadingDialog.dismiss();
			}

			// The server version becomes the backup time on both the selected draft and its list
			// entry, and the draft is saved. Later version checks compare against this value.
			activity.selectedDraw.setBackUpTime(activity.cloudCheck.getVer());
			activity.selectedDraw.setCloudPid(activity.cloudCheck.getYpid());
			activity.drafts.get(activity.selectedIndex).setNew(false);
			activity.drafts.get(activity.selectedIndex).setBackUpTime(activity.cloudCheck.getVer());
			activity.draftDao.createOrUpdate(activity.selectedDraw);
			activity.backUpAdapter.setList(activity.drafts);
			activity.backUpAdapter.notifyDataSetChanged();

			// Resets the sequence so the next backup starts with an empty type at floor 0.
			activity.selectedIndex = 0;
			activity.uploadType = "";
			activity.floorIndex = 0;
			break;
		case 31:
			if (StringUtils.isNotBlank(activity.errorMessage)) {
				ToastUtils.showToast(activity.errorMessage, activity.toast, activity);
			} else {
				ToastUtils.showToast("备份失败", activity.toast, activity);
			}
			if (LoadingDialog.isShowing()) {
				LoadingDialog.dismiss();
			}
			activity.uploadType = "";
			activity.floorIndex = 0;
			break;
		case 40:
			if (LoadingDialog.isShowing()) {
				LoadingDialog.dismiss();
			}
			ToastUtils.showToast("作品存在异常", activity.toast, activity);
			break;
		default:
			break;

		}
		// Returning false lets the Handler's own handleMessage run after this callback too.
		return false;
	}

}
