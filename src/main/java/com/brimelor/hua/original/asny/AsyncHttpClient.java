package com.brimelor.hua.original.asny;

/**
 * 与 AsyncHelper 相同（ApiReporter 上报用）。
 */
public class AsyncHttpClient extends AsyncHelper {
}
