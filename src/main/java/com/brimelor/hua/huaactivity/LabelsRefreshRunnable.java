/*
 * Posted by LabelsCallback so that updateLabels runs on the UI thread after the labels list is
 * filled.
 */
package com.brimelor.hua.huaactivity;

class LabelsRefreshRunnable implements Runnable
{

    final LabelsCallback callback;

    LabelsRefreshRunnable(LabelsCallback labels_callback)
    {
        callback = labels_callback;
    }

    public void run()
    {
        callback.activity.updateLabels();
    }
}
