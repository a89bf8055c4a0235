/*
 * Uploads one local file as a multipart form from a background thread that the constructor starts,
 * then posts the instance itself to the default EventBus. The post happens whether the upload
 * succeeds or fails, so subscribers read getImgeUrl to learn the outcome.
 */
package com.brimelor.hua.upyun;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.net.request.HttpClientHolder;
import com.squareup.okhttp.Response;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 把本地图片上传到图片空间（凭证来自 /initial，见 YPunPrefs），完成后把自己发到 EventBus。
 * 请求：POST {domain}/upload/{space}，multipart：key、time、dir、file；
 * 返回 {"code":200,"url":"/..."}，图片地址为 domain + url。getImgeUrl() 为空表示上传失败。
 */
public class UploadEvent {

	/**
	 * Stays empty unless the response passes the check below, so any failure leaves "".
	 */
	private String imgeUrl = "";

	public UploadEvent(final long time, final String space, final String key, final String domain,
			final String localPath, final String dir) {
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("key", key);
					params.put("time", String.valueOf(time));
					params.put("dir", dir);
					Map<String, File> files = Collections.singletonMap("file", new File(localPath));
					Response response = HttpClientHolder.client()
							.newCall(HttpClientHolder.request(true, domain + "/upload/" + space, params, files))
							.execute();
					JSONObject json = JSON.parseObject(response.body().string());
					// Both a code of 200 and a non-blank url are required; a 200 with an empty url
					// still counts as a failure.
					if (json.getIntValue("code") == 200 && StringUtils.isNotBlank(json.getString("url")))
						imgeUrl = domain + json.getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Outside the try block, so the event is posted even after an exception, and it is
				// posted from the upload thread.
				EventBus.getDefault().post(UploadEvent.this);
			}
		}.start();
	}

	public String getImgeUrl() {
		return imgeUrl;
	}
}
