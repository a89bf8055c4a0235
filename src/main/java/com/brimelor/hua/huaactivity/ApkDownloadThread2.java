/*
 * Downloads an APK on a background thread into AppState.apkFilePath and reports each stage to the
 * activity's updateHandler by message code: 0 when writing starts, 1 after each chunk, 2 once the
 * file is written and closed, and -1 on any exception. Two activity fields carry the progress the
 * handler needs. retryCount holds the response's content length, and checkState holds the bytes
 * written so far, so the handler can divide one by the other to get a percentage.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// APK下载线程
class ApkDownloadThread2 extends Thread {
    final VersionCheckActivity activity;
    private final String apkUrl;

    ApkDownloadThread2(VersionCheckActivity activity, String apkUrl) {
        this.activity = activity;
        this.apkUrl = apkUrl;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = conn.getInputStream();
                // Set before any bytes are counted, so the total is in place before the first
                // message 1 reaches the handler.
                activity.retryCount = conn.getContentLength();
                File file = new File(AppState.apkFilePath);
                // The target folder is created if needed before the file inside it is created.
                File directory = new File(AppState.apkDir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // Any file already at the path is deleted and created again, so the download
                // always starts from an empty file.
                if (file.exists()) {
                    file.delete();
                    file.createNewFile();
                } else {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                // The counter is reset before message 0 so progress starts from zero.
                activity.checkState = 0;
                activity.updateHandler.sendEmptyMessage(0);
                int ch = -1;
                // read returns how many bytes it put in buf, up to 1024, and only that many are
                // written and counted; a final 300-byte read adds 300 to checkState.
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                    activity.checkState += ch;
                    activity.updateHandler.sendEmptyMessage(1);
                }
            } finally {
                // Nested finally blocks let the output stream close and the connection disconnect
                // even if closing the input stream throws.
                try {
                    if (is != null) {
                        is.close();
                    }
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            // Sent only after both streams are closed, so the APK file is complete when the
            // install begins.
            activity.updateHandler.sendEmptyMessage(2);
        } catch (Exception e) {
            // Covers failures from the URL, the connection, file creation and the stream reads
            // alike.
            e.printStackTrace();
            activity.updateHandler.sendEmptyMessage(-1);
        }
    }
}
