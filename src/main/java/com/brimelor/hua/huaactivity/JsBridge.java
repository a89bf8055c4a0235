package com.brimelor.hua.huaactivity;

import android.webkit.JavascriptInterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class JsBridge {

    Map<String, String> sources;

    final AmuseMentActivity activity;

    JsBridge(AmuseMentActivity activity) {
        this.activity = activity;
        // The page calls showSoure on the WebView's bridge thread; the share tap reads on the UI thread.
        sources = Collections.synchronizedMap(new HashMap<String, String>());
    }

    /**
     * Called from page JavaScript and must keep the annotation to be reachable there. Stores html
     * under key w, and a later call with the same key overwrites it.
     */
    @JavascriptInterface
    public void showSoure(String html, String w) {
        sources.put(w, html);
    }

}
