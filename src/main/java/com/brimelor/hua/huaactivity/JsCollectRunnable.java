/*
 * On the UI thread, copies the collectIn and bdid values that the page reported into the bridge
 * map over to WebActivity's unusedScript and productId fields.
 */
package com.brimelor.hua.huaactivity;

// JS收藏处理任务
class JsCollectRunnable implements Runnable {
    final JsSourceBridge bridge;

    JsCollectRunnable(final JsSourceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.unusedScript = bridge.activity.jsBridge.sourceMap.get("collectIn");
        bridge.activity.productId = bridge.activity.jsBridge.sourceMap.get("bdid");
    }
}
