/*
 * UserApiBean response holding a list of ModuleList rows. The rows field is public, so it can be
 * replaced without going through setRows.
 */
package com.brimelor.hua.bean;

import java.util.List;

/**
 * 作品主题列表
 */
public class UserinfoHot extends UserApiBean {

    public List<ModuleList> rows;

    public List<ModuleList> getRows() {
        return rows;
    }

    public void setRows(List<ModuleList> rows) {
        this.rows = rows;
    }
}
