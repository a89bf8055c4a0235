/*
 * Response handler for easemob error reports; it adds nothing to AsyncResponseHandler.
 */
package com.brimelor.hua.util;

import com.brimelor.hua.original.asny.AsyncResponseHandler;

class EaseMobReportCallback extends AsyncResponseHandler {
}
