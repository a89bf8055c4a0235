/*
 * Finishes an upload on the UI thread. On success, the server's pid is stored as the DrawBean's
 * work id, the row is updated through the draw DAO, and message 28 is sent. Otherwise message 29
 * is sent and nothing is saved.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.json.bean.paint.PaintHead;

class SaveWorkIdRunnable implements Runnable
{

    final PaintHeadCallback callback;
    private final PaintHead head;
    private final DrawBean bean;

    SaveWorkIdRunnable(PaintHeadCallback paint_head_callback, PaintHead painthead, DrawBean drawbean)
    {
        callback = paint_head_callback;
        head = painthead;
        bean = drawbean;
    }

    public void run()
    {
        if (head.isSuccess())
        {
            bean.setWorkID(head.getPid());
            // The database write runs on the UI thread and completes before message 28 asks the
            // handler to close the screen.
            DatabaseHelper.getHelper(callback.activity).getDrawDataDao().update(bean);
            callback.activity.handler.sendEmptyMessage(28);
            return;
        } else
        {
            callback.activity.handler.sendEmptyMessage(29);
            return;
        }
    }
}
