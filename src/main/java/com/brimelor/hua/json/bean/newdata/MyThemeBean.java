/*
 * Holds a list of ThemeBean rows together with a separate list of Integer follows, on top of what
 * UserApiBean carries.
 */
package com.brimelor.hua.json.bean.newdata;

import com.brimelor.hua.bean.UserApiBean;

import java.util.List;

/**
 * 我关注的主题
 */
public class MyThemeBean extends UserApiBean {
    /**
     * follows holds boxed Integer values, so its elements may be null, and no method here links
     * its entries to rows by position or id.
     */
    private List<Integer> follows;
    private List<ThemeBean> rows;

    public List<Integer> getFollows() {
        return this.follows;
    }

    public List<ThemeBean> getRows() {
        return this.rows;
    }

    public void setFollows(List<Integer> follows) {
        this.follows = follows;
    }

    public void setRows(List<ThemeBean> rows) {
        this.rows = rows;
    }
}
