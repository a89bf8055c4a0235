/*
 * UserApiBean response whose rows are WorkContentBean items. The inherited user list and uid map
 * travel alongside those rows.
 */
package com.brimelor.hua.bean;

import com.brimelor.hua.json.bean.user.WorkContentBean;

import java.util.List;

/**
 * 作品列表
 */
public class WorkContentBeanList extends UserApiBean {
    private List<WorkContentBean> rows;

    public List<WorkContentBean> getRows() {
        return rows;
    }

    public void setRows(List<WorkContentBean> rows) {
        this.rows = rows;
    }
}
