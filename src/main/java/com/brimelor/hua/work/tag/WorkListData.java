/*
 * An event carrying one page of works, the users they refer to and a status code. The two static
 * calls request a page, and their callbacks post this event.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkListData {

	/**
	 * The constructor always assigns both fields, so these empty defaults are replaced; events
	 * with status 4 and 67 arrive with works and userMap both null.
	 */
	private List<WorkBean> works = Collections.emptyList();
	private Map<Integer, OtherUserInfo> userMap = Collections.emptyMap();
	private int status;

	public WorkListData(int status, List<WorkBean> works, Map<Integer, OtherUserInfo> userMap) {
		this.works = works;
		this.userMap = userMap;
		this.status = status;
	}

	/**
	 * auId is used as the full URL; page is sent as ver, along with the tag and the screen size
	 * from ScreenHolder.
	 */
	public static void getWork(String auId, long page, long tagId) {

		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", String.valueOf(UserSession.uid));
		map.put("deviceId", String.valueOf(UserSession.userLevel));
		map.put("ver", page + "");
		map.put("tagId", tagId + "");
		map.put("w", ScreenHolder.screenSize.width + "");
		map.put("h", ScreenHolder.screenSize.height + "");

		new HttpRequest().url(auId).params(map).get(new WorkFeedCallback(page));

	}
	
	
	/**
	 * Here tagId comes before page. The URL is built from apiHost and auId, a null tracingType is
	 * sent as the text "null", and WorkPageCallback posts the result.
	 */
	public static void getWork(String auId,String tracingType, long tagId, long page) {

		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", String.valueOf(UserSession.uid));
		map.put("deviceId", String.valueOf(UserSession.userLevel));
		map.put("tracingType", String.valueOf(tracingType));
		map.put("tagId", tagId + "");
		map.put("ver", page + "");
		new HttpRequest().url(EnvConfig.apiHost+"/huapp/"+auId+"/dynamic").params(map).get(new WorkPageCallback(page));

	}

	public int getCurrentStatus() {
		return status;
	}

	public Map<Integer, OtherUserInfo> getUserMap() {
		return userMap;
	}

	public List<WorkBean> getWorkBeans() {
		return works;
	}

	public void setUserMap(Map<Integer, OtherUserInfo> userMap) {
		this.userMap = userMap;
	}
}
