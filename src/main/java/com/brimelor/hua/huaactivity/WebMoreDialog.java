/*
 * A MoreDialog that stores extra delete arguments. On delete it closes itself and asks WebActivity
 * to show its delete confirmation with those arguments.
 */
package com.brimelor.hua.huaactivity;

import android.content.Context;

import com.brimelor.hua.dialog.MoreDialog;

  class WebMoreDialog extends MoreDialog {

    private final int deletePosition;

    private final long workId3;
    private final String workType;
    private final long commentId;

    final WebActivity activity;

    WebMoreDialog(WebActivity activity, Context context, int theme, String id, long productId2, long userId2,
                  String name2, String stype3, int didType2, int position2,
                  boolean isMine2, int deletePosition,long workId3,String workType,long commentId) {

        super(context, theme, id, productId2, userId2, name2, stype3,
                didType2, position2, isMine2);

        this.activity = activity;

        this.deletePosition = deletePosition;
        this.workId3 = workId3;
        this.workType = workType;
        this.commentId = commentId;
    }

    @Override
    public void delete() {
        // Dismissed first so the confirmation dialog is not opened behind this dialog.
        dismiss();
        activity.showDeleteDialog(deletePosition, workId3,workType,commentId);
    }

}
