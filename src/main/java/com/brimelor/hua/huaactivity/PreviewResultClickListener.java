/*
 * Closes the preview with result code 10. finish only schedules the close, so the adapter notify
 * after it still runs.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class PreviewResultClickListener implements android.view.View.OnClickListener
{

    final PreViewPicActivity activity;

    PreviewResultClickListener(PreViewPicActivity pre_view_pic_activity)
    {
        activity = pre_view_pic_activity;
    }

    public void onClick(View view)
    {
        activity.setResult(10);
        activity.finish();
        activity.pageAdapter.notifyDataSetChanged();
    }
}
