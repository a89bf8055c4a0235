/*
 * Shows on titleView how many characters the comment box has left. It updates after every edit and
 * switches to a second color once the limit is passed.
 */
package com.brimelor.hua.huaactivity;

import android.text.Editable;
import android.text.TextWatcher;

class AddCommentTextWatcher implements TextWatcher {

    final AddCommentPicActivity activity;

    AddCommentTextWatcher(AddCommentPicActivity paint_upload_activity) {
        activity = paint_upload_activity;
    }

    public void afterTextChanged(Editable editable) {
        // Over the limit the count is shown as a negative number. With maxLength 20, 23 characters
        // show -3, while 15 characters show 5 in the normal color.
        if (editable.length() > activity.maxLength) {
        	activity.titleView.setTextColor(activity.getResources().getColor(0x7f0500b4));
        	activity.titleView.setText((new StringBuilder("-")).append(editable.length() - activity.maxLength).toString());
        } else {
        	activity.titleView.setTextColor(activity.getResources().getColor(0x7f0500ab));
        	activity.titleView.setText((new StringBuilder(String.valueOf(activity.maxLength - editable.length()))).toString());
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {}
}
