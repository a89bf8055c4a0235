/*
 * Response handler for API reports; it adds nothing to AsyncResponseHandler.
 */
package com.brimelor.hua.util;

import com.brimelor.hua.original.asny.AsyncResponseHandler;

class ReportCallback extends AsyncResponseHandler {
}
