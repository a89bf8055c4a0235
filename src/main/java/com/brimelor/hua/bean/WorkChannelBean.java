/*
 * BaseApi response holding a list of ThemeChannelBean rows together with an int value named over.
 * Nothing here reads over to choose a branch.
 */
package com.brimelor.hua.bean;

import java.util.List;

/**
 * 主题详情作品列表
 */
public class WorkChannelBean extends BaseApi {

    private int over;

    private List<ThemeChannelBean> rows ;

    public int getOver() {
        return over;
    }

    public List<ThemeChannelBean> getRows() {
        return rows;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setRows(List<ThemeChannelBean> rows) {
        this.rows = rows;
    }
}
