/*
 * Page of user profiles from a list response: the rows, a total count and a version value.
 */
package com.brimelor.hua.json.bean.user.like;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

import java.util.List;

public class RowsUserBean extends BaseApi {


    private List<OtherUserInfo> rows;
    private int total;
    /**
     * Boxed Long, so it can be null; unboxing getVer() into a long then throws
     * NullPointerException.
     */
    private Long ver;


    public List<OtherUserInfo> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public Long getVer() {
        return this.ver;
    }

    public void setRows(List<OtherUserInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVer(Long ver) {
        this.ver = ver;
    }

}
