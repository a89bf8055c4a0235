/*
 * Adds WorkBean rows to UserApiBean's fields; rows is null until setRows runs.
 */
package com.brimelor.hua.bean.work;

import com.brimelor.hua.bean.UserApiBean;

import java.util.List;

public class ListWorkBean extends UserApiBean {
    private List<WorkBean> rows;

    public List<WorkBean> getRows() {
        return rows;
    }

    public void setRows(List<WorkBean> rows) {
        this.rows = rows;
    }
}
