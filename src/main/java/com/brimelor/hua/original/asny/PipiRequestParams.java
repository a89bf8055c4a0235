package com.brimelor.hua.original.asny;

/**
 * 帕皮接口用的请求参数，与 RequestParams 相同。
 */
public class PipiRequestParams extends RequestParams {
}
