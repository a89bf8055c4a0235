/*
 * Runs AppManager's exit on its own thread after preparing a Looper there, then blocks that thread
 * in Looper.loop.
 */
package com.brimelor.hua;

import android.os.Looper;

import com.brimelor.hua.manager.AppManager;

class ExitThread extends Thread {
    final CrashApplication owner;

    ExitThread(CrashApplication appContext) {
        super();
        owner = appContext;
    }

    @Override
    public void run() {
        Looper.prepare();
        AppManager.getInstance().exit();
        Looper.loop();
    }
}
