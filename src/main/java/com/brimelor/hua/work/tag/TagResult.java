/*
 * An event posted on EventBus with the outcome of a tag request, plus the static calls that start
 * those requests. tagClass and tagRecommend each send a GET with the session's uid and deviceId,
 * and their callbacks post a TagResult when the response or error arrives.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.TagBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagResult {

	private boolean success;
	private List<TagBean> tagClasses;
	private List<String> tagRecommends;
	private String type;
	/**
	 * Tag-class result: tagRecommends and type stay null.
	 */
	public TagResult(boolean success,List<TagBean> tagClasses){
		this.success=success;
		this.tagClasses=tagClasses;
	}
	
	/**
	 * Recommended-tag result: tagClasses stays null, and type marks which kind it is.
	 */
	public TagResult(boolean success,List<String> tagRecommends,String type){
		this.success=success;
		this.tagRecommends=tagRecommends;
		this.type = type;
	}
	
	public static void tagClass() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", String.valueOf(UserSession.uid));
		map.put("deviceId", String.valueOf(UserSession.userLevel));
		// Sends the request to apiHost plus /tracing/type; TagClassCallback posts the result.
		new HttpRequest().url(new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/tracing/type").toString()).params(map).get(new TagClassCallback());
	}

	public static void tagRecommend() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", String.valueOf(UserSession.uid));
		map.put("deviceId", String.valueOf(UserSession.userLevel));
		// Sends the request to apiHost plus /tag/simple/list; TagRecommendCallback posts the
		// result.
		new HttpRequest().url(new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/tag/simple/list").toString()).params(map).get(new TagRecommendCallback());
		
	}

	public List<TagBean> getTagClass() {
		return tagClasses;
	}
	
	public List<String> getTagRecommend(){
		return tagRecommends;
	}
	
	public String getType(){
		return type;
	}
	
	public boolean isSuccess(){
		return success;
	}
}
