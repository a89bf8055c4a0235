/*
 * Callback for the paint upload request. A network error sends message 29 at once. Any response,
 * successful or not, is handed with the DrawBean to SaveWorkIdRunnable on the UI thread, which
 * checks success itself.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.json.bean.paint.PaintHead;
import com.squareup.okhttp.Request;

class PaintHeadCallback extends ResponseCallback<PaintHead>
{

    final PaintUploadActivity activity;
    private final DrawBean bean;

    PaintHeadCallback(PaintUploadActivity paint_upload_activity, DrawBean drawbean)
    {
        activity = paint_upload_activity;
        bean = drawbean;
    }

    public void onError(Request request, Exception exception)
    {
        activity.handler.sendEmptyMessage(29);
    }

    public void onResponse(PaintHead painthead)
    {
        activity.runOnUiThread(new SaveWorkIdRunnable(this, painthead, bean));
    }
}
