/*
 * Holds a list of FansDetailBean rows and an int total, on top of what UserApiBean carries.
 */
package com.brimelor.hua.json.bean.newdata;

import com.brimelor.hua.bean.UserApiBean;

import java.util.List;

public class FansBean extends UserApiBean {
    private List<FansDetailBean> rows;
    /**
     * total is stored separately from rows, so it need not equal rows.size(). It stays 0 when
     * unset.
     */
    private int total;

    public List<FansDetailBean> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public void setRows(List<FansDetailBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
