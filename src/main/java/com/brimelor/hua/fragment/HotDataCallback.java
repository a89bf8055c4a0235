/*
 * Handles the hot-page reply for a HotFragment. It stores new banner and module lists and the
 * module user map on the fragment, and takes the module whose type is "pph" out of the list into
 * tagModule. It then posts 28 if the reply succeeded and 29 otherwise; a request error posts 29.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.BannerBean;
import com.brimelor.hua.bean.HotBean;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

class HotDataCallback extends ResponseCallback<HotBean> {

	HotDataCallback(HotFragment outer) {
		this.outer = outer;
	}

	final HotFragment outer;

	@Override
	public void onError(Request request, Exception e) {
		outer.handler.sendEmptyMessage(29);
	}

	@Override
	public void onResponse(HotBean response) {

		// banners is replaced with a new list on every reply, and that list is empty when the
		// reply has no banners, so the handler then hides the banner area.
		if (CollectionUtils.isNotEmpty(response.getBannerList())) {
			outer.banners = new ArrayList<BannerBean>();
			outer.banners.addAll(response.getBannerList());
		} else {
			outer.banners = new ArrayList<BannerBean>();
			if (CollectionUtils.isEmpty(outer.banners)) {
				outer.banners.clear();
			}
		}

		// When the reply has no user map, the previous moduleUserMap stays in place.
		if (response.getUserMap() != null) {
			outer.moduleUserMap = new HashMap<Integer, OtherUserInfo>();
			outer.moduleUserMap.putAll(response.getUserMap());
		}

		// When the module list is empty, modules and tagModule keep their values from the previous
		// load.
		if (CollectionUtils.isNotEmpty(response.getModuleList())) {
			outer.modules = new ArrayList<ModuleList>();
			for (ModuleList module : response.getModuleList()) {

				if (StringUtils.equals("pph", module.getType())) {

					// Only id, url and name are copied; if several modules have this type, the
					// last one wins.
					outer.tagModule = new ModuleList();

					outer.tagModule.setId(module.getId());
					outer.tagModule.setUrl(module.getUrl());
					outer.tagModule.setName(module.getName());

				} else {

					outer.modules.add(module);

				}
			}

		}
		// The fields are updated before isSuccess is checked, so data from a failed reply is
		// stored as well.
		outer.handler.sendEmptyMessage(response.isSuccess() ? 28 : 29);

	}

}
