package com.brimelor.hua.huaactivity;

import android.webkit.JavascriptInterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class JsSourceBridge {
    final WebActivity activity;
    Map<String, String> sourceMap;

    JsSourceBridge(final WebActivity activity) {
        this.activity = activity;
        // The page calls showSoure on the WebView's bridge thread; the share tap reads on the UI thread.
        sourceMap = Collections.synchronizedMap(new HashMap<String, String>());
    }

    @JavascriptInterface
    public void showSoure(String source, String key) {
        sourceMap.put(key, source);
        if (StringUtils.isNotBlank(activity.jsBridge.sourceMap.get("collectIn"))) {
            activity.runOnUiThread(new JsCollectRunnable(this));
        }
    }
}
