/*
 * Groups a list of WorkContentBean rows with a list of Tag entries under UserApiBean; both lists
 * stay null until their setters run and are returned by reference.
 */
package com.brimelor.hua.bean;

import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.json.bean.work.Tag;

import java.util.List;

public class CommentDetail extends UserApiBean{
	private List<WorkContentBean> rows;
    private List<Tag> tags;

    public List<WorkContentBean> getRows() {
        return rows;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setRows(List<WorkContentBean> rows) {
        this.rows = rows;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
