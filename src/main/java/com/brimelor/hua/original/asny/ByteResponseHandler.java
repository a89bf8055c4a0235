package com.brimelor.hua.original.asny;

/**
 * 以字节返回响应体（如下载原图）。
 */
public class ByteResponseHandler extends AsyncResponseHandler {

	public void onSuccess(byte[] data) {
	}

	@Override
	void sendSuccess(int statusCode, byte[] body) {
		onSuccess(body);
	}
}
