/*
 * Parses JSON responses with fastjson. When the text is blank or parsing throws, it posts a
 * diagnostic report to a monitoring endpoint and returns an object built from a fallback body that
 * holds only status 0. Each report method builds a new async client and parameter set from the
 * static UserSession fields and DeviceInfo, then posts without waiting for the reply.
 */
package com.brimelor.hua.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.AsyncHttpClient;
import com.brimelor.hua.original.asny.RequestParams;

import org.apache.commons.lang3.StringUtils;

public class ApiReporter {
	
	/**
	 * Overload for generic types given as a TypeReference. A null or whitespace-only json is
	 * reported without parsing, and any exception thrown while parsing is reported the same way;
	 * both cases then fall through to the placeholder result below.
	 */
	public static final <T> T parseObject(String json,TypeReference<T> type,String url) {
		try {
			if (StringUtils.isNotBlank(json)) {
				return JSON.parseObject(json, type);
			} else {
				reportApi(url, json);
			}
		} catch (Exception e) {
			reportApi(url, json);
		}
		// Reached only after a report. fastjson maps the status key onto the target type, so the
		// caller gets an object with status 0 instead of the parsed response.
		return JSON.parseObject("{\"status\" : 0}", type);
	}
	
	/**
	 * Same flow as the TypeReference overload, for a plain class.
	 */
	public static final <T> T parseObject(String json,Class<T> type,String url){
		try {
			if(StringUtils.isNotBlank(json)){
				return JSON.parseObject(json,type);
			}else{
				reportApi(url, json);
			}
		} catch (Exception e) {
			reportApi(url, json);
		}
		return JSON.parseObject("{\"status\" : 0}", type);
	}
	
	public static void reportApi(String url,String json){
		// 上报请求
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// The deviceId key carries UserSession.userLevel turned into a string.
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("ver", DeviceInfo.getHuappVer());
		params.put("os", "android");
		params.put("os_ver", DeviceInfo.getMobileVer());
		params.put("brand", DeviceInfo.getMobileBrand());
		params.put("btype", DeviceInfo.getMobileModel());
		params.put("url", url);
		params.put("json", json);
		// The call returns before the request finishes, and ReportCallback adds no handling of its
		// own.
		client.post("http://monitor.example/api/report", params,new ReportCallback());
	}

	/**
	 * Same payload as the two-argument report, plus an ident key, answered by
	 * ReportWithIdentCallback.
	 */
	public static void reportApi(String url,String json,String ident){
		// 上报请求
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("ver", DeviceInfo.getHuappVer());
		params.put("os", "android");
		params.put("os_ver", DeviceInfo.getMobileVer());
		params.put("brand", DeviceInfo.getMobileBrand());
		params.put("btype", DeviceInfo.getMobileModel());
		params.put("url", url);
		params.put("ident",ident);
		params.put("json", json);
		client.post("http://monitor.example/api/report", params,new ReportWithIdentCallback());
	}
	
	/**
	 * Sends an error code and its description to the separate easemob endpoint; the description
	 * travels under the json key.
	 */
	public static void reportEaseMobApi(int errCode,String errDesc){
		
		// 环信上报请求
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("ver", DeviceInfo.getHuappVer());
		params.put("os", "android");
		params.put("os_ver", DeviceInfo.getMobileVer());
		params.put("brand", DeviceInfo.getMobileBrand());
		params.put("btype", DeviceInfo.getMobileModel());
		params.put("code", ""+errCode);
		params.put("json", errDesc);
		client.post("http://monitor.example/easemob/report", params,new EaseMobReportCallback());
	}

}
