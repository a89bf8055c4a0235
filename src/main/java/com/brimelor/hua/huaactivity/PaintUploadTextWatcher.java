/*
 * Keeps tipText showing how many characters the upload text may still take. It turns to a second
 * color and a negative count once maxTextLength is passed.
 */
package com.brimelor.hua.huaactivity;

import android.text.Editable;
import android.text.TextWatcher;

class PaintUploadTextWatcher implements TextWatcher
{

    final PaintUploadActivity activity;

    PaintUploadTextWatcher(PaintUploadActivity paint_upload_activity)
    {
        activity = paint_upload_activity;
    }

    public void afterTextChanged(Editable editable)
    {
        // With maxTextLength 30, 34 characters show -4 and 25 show 5; exactly 30 shows 0 in the
        // normal color.
        if (editable.length() > activity.maxTextLength)
        {
            activity.tipText.setTextColor(activity.getResources().getColor(0x7f0500b4));
            activity.tipText.setText((new StringBuilder("-")).append(editable.length() - activity.maxTextLength).toString());
            return;
        } else
        {
            activity.tipText.setTextColor(activity.getResources().getColor(0x7f0500ab));
            activity.tipText.setText((new StringBuilder(String.valueOf(activity.maxTextLength - editable.length()))).toString());
            return;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
