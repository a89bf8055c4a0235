/*
 * Receives the label list for the upload screen. Each label becomes an unselected, non-custom
 * TagItem appended to activity.labels, and updateLabels is then posted to the UI thread. Errors,
 * failed replies and empty lists leave the labels unchanged.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class LabelsCallback extends ResponseCallback<LabelsResponse>
{

    final PaintUploadActivity activity;

    LabelsCallback(PaintUploadActivity paint_upload_activity)
    {
        activity = paint_upload_activity;
    }

    public void onError(Request request, Exception exception)
    {
    }

    public void onResponse(LabelsResponse labelsresponse)
    {
        if (!labelsresponse.isSuccess() || !CollectionUtils.isNotEmpty(labelsresponse.getLabels()))
            return;
        // Every item is appended before the refresh is posted, so a single redraw shows them all.
        for (int i = 0; i < labelsresponse.getLabels().size(); i++)
            activity.labels.add(new TagItem(activity, false, labelsresponse.getLabels().get(i), false));

        activity.runOnUiThread(new LabelsRefreshRunnable(this));
    }
}
