package com.brimelor.hua.bean;

import java.util.List;

/**
 * BaseApi plus a list of rows of one type; rows is null until set.
 */
public class ResultSetApi<T> extends BaseApi {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
