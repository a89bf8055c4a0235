/*
 * A page of CopyComicRowBean rows on top of BaseApi; total is its own field, not the size of rows,
 * and rows is null until set.
 */
package com.brimelor.hua.bean;

import java.util.List;

public class CopyComicBean extends BaseApi {
    private List<CopyComicRowBean> rows;
    private int total;

    public List<CopyComicRowBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<CopyComicRowBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
