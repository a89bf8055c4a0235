/*
 * Response body for tag classes: the BaseApi fields plus a list of TagBean rows.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.bean.TagBean;

import java.util.List;

class TagPageResponse extends BaseApi {

	List<TagBean> rows;

	public List<TagBean> getRows() {
		return rows;
	}

	public void setRows(List<TagBean> rows) {
		this.rows = rows;
	}
}
